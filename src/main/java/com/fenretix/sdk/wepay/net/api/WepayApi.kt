/*
 * Declares the wallet backend's HTTP calls as a Retrofit service, so a Retrofit instance can
 * generate an implementation whose methods build and send each request. Callers pass most methods
 * an untyped body, which the registered converter serializes as the POST body. Each call returns a
 * Flowable that emits the converted response bean from Beans or ResponseData. Each Flowable is
 * cold: nothing is sent until it is subscribed, and every subscription sends the request again.
 * The calls cover token checks, identity and real-name steps, bank card binding, trade passwords,
 * certificates, payments and a raw file download.
 */
package com.fenretix.sdk.wepay.net.api

import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.bean.ResponseData

import io.reactivex.Flowable
import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface WepayApi {

    /*客户端令牌验证**/
    @POST("clientToken/validate")
    fun validateToken(@Body bodyRequestBean: Any): Flowable<Beans.ValidateTokenResult>

    /*支付登录*/
    @POST("clientToken/validateAndAuth")
    fun newValidateToken(@Body bodyRequestBean: Any): Flowable<Beans.ValidateTokenResult>

    /*业务系统令牌校验*/
    @POST("valueAdded/validateToken")
    fun serviceValidateToken(@Body bodyRequestBean: Any): Flowable<Beans.ValidateTokenResult>

    /*校验令牌并查询身份信息*/
    @POST("clientToken/validateAndQueryInfo")
    fun validateAndQueryInfo(@Body bodyRequestBean: Any): Flowable<Beans.ValidateAndQueryInfoResult>

    /*钱包信息查询*/
    @POST("wallet/query")
    fun walletQuery(@Body bodyRequestBean: Any): Flowable<Beans.WalletResult>

    /*手机验证码*/
    @POST("wallet/auth/sendCaptcha")
    fun sendCaptcha(@Body bodyRequestBean: Any): Flowable<Beans.Captcha>

    /*手机验证码验证*/
    @POST("wallet/cert/authSms")
    fun authSms(@Body bodyRequestBean: Any): Flowable<Beans.AuthSmsResult>

    /**
     * 认证信息提交
     */
    @POST("wallet/auth/authUser")
    fun authUser(@Body bodyRequestBean: Any): Flowable<Beans.AuthUser>

    /*实名信息提交*/
    @POST("wallet/auth/authPerson")
    fun authPerson(@Body bodyRequestBean: Any): Flowable<Beans.AuthUser>

    /**
     * 绑定银行卡
     */
    @POST("wallet/bindcard/submit")
    fun bindCardSubmit(@Body bodyRequestBean: Any): Flowable<Beans.BindCard>

    /**
     * 绑定银行卡查询接口
     */
    @POST("wallet/bindcard/queryResult")
    fun bindQueryResult(@Body bodyRequestBean: Any): Flowable<Beans.BindQueryResultInfo>

    /**
     * 重新绑卡短信验证
     */
    @POST("bindcard/bindSendSms")
    fun bindSendSms(@Body bodyRequestBean: Any): Flowable<Beans.BindCard>

    /**
     * 绑定银行卡确认
     */
    @POST("wallet/bindcard/confirm")
    fun bindCardConfirm(@Body bodyRequestBean: Any): Flowable<Beans.BindCard>

    //清空证书
    @POST("wallet/cert/deleteCert")
    fun deleteCert(@Body bodyRequestBean: Any): Flowable<ResponseData<Any>>

    /**
     * 获取短信验证码接口
     */
    @POST("wallet/auth/sendBindCardPhoneSms")
    fun sendBindCardPhoneSms(@Body bodyRequestBean: Any): Flowable<Beans.Captcha>

    /**
     * 绑定银行卡短信验证接口
     */
    @POST("wallet/auth/authBindCardPhoneSms")
    fun authBindCardPhoneSms(@Body bodyRequestBean: Any): Flowable<Beans.AuthUser>

    /**
     * 查询用户绑定卡列表
     */
    @POST("wallet/bindcard/queryList")
    fun getAllBankCards(@Body bodyRequestBean: Any): Flowable<Beans.BindList>
    //查询支付方式
    @POST("wallet/bindcard/queryPaymentModelList")
    fun queryPaymentModelList(@Body bodyRequestBean: Any): Flowable<Beans.BindList>

    /**
     * 解绑接口
     */
    @POST("wallet/bindcard/unbind")
    fun unbind(@Body bodyRequestBean: Any): Flowable<Beans.BindCard>

    /**
     * 查询实名信息
     */
    @POST("wallet/realNameInfo")
    fun realNameInfo(@Body bodyRequestBean: Any): Flowable<Beans.UserInfoResult>

    /**
     * 设置交易密码接口
     */
    @POST("wallet/safe/setPayPassWord")
    fun setTradePassword(@Body m: RequestBean.SetTradePasswordRequest): Flowable<Beans.CheckPassword>

    /**
     * 校验交易密码接口
     */
    @POST("wallet/safe/validatePassWord")
    fun checkTradePassword(@Body m: RequestBean.CheckTradePasswordRequest): Flowable<Beans.CheckPassword>

    /**
     * 新建证书
     */
    @POST("wallet/cert/generateCert")
    fun generateCert(@Body bodyRequestBean: Any): Flowable<Beans.GenerateCertResult>

    /**
     * 通过密钥新建证书
     */
    @POST("wallet/cert/generateCertBySecretKey")
    fun generateCertBySecretKey(@Body bodyRequestBean: Any): Flowable<Beans.GenerateCertResult>

    /**
     * 忘记交易密码接口-验证原留预留信息
     */
    @POST("wallet/safe/setPayPassWordValidOriginal")
    fun setPayPassWordValidOriginal(@Body bodyRequestBean: RequestBean.PayPassWordValidOriginal): Flowable<Beans.CheckPassword>

    /**
     * 重置交易密码接口
     */
    @POST("wallet/safe/setPayPassWordForForgetPassword")
    fun setPayPassWordForForgetPassword(@Body bodyRequestBean: RequestBean.PayPassWordForForgetPassword): Flowable<Beans.CheckPassword>

    /**
     * 身份证号认证接口
     */
    @POST("wallet/auth/authSingleIdCardNo")
    fun authSingleIdCardNo(@Body bodyRequestBean: Any): Flowable<Beans.AuthUser>

    /**
     * 图片上传
     */
    @Multipart
    @POST("auth/imgUpload")
    fun uploadImage(@Part partList: List<MultipartBody.Part>, @Header("decryptKey") deKey: String, @Header("tokenId") tokenId: String): Flowable<ResponseData<String>>

    /**
     * OCR识别(身份证)
     */
    @POST("wallet/ocr/identify")
    fun ocrIdentify(@Body bodyRequestBean: Any): Flowable<Beans.OcrResult>

    /**
     * 认证来源查询接口
     */
    @POST("wallet/auth/authSource")
    fun authSource(@Body bodyRequestBean: Any): Flowable<Beans.AuthSource>

    /**
     * 身份证信息比对接口
     */
    @POST("wallet/auth/idCardPicSubmit")
    fun idCardPicSubmit(@Body bodyRequestBean: Any): Flowable<Beans.IdCardPicSubmitResult>


    /*******************************  充值  **********************************/

    /**
     * 充值接口
     */
    @POST( "wallet/recharge/confirm")
    fun deposit(@Body bodyRequestBean: Any): Flowable<Beans.DepositResult>


    /********************************* 提现 **************************************/

    /**
     * 提现代扣
     */
    @POST("wallet/withholding/confirm")
    fun withdraw(@Body bodyRequestBean: Any): Flowable<Beans.WithdrawResult>

    /********************************* 钱包支付 **********************************/

    /**
     * 钱包支付
     */
    @POST("wallet/transfer/confirmTransfer")
    fun transfer(@Body bodyRequestBean: Any): Flowable<Beans.TransferResult>

    //红包确认
    @POST("wallet/redpacket/confirm")
    fun redEnvelope(@Body bodyRequestBean: Any) :Flowable<Beans.RedEnvelopeResult>
    //在线支付确认
    @POST("wallet/onlinepay/confirm")
    fun onlinePayConfirm(@Body bodyRequestBean: Any) :Flowable<Beans.OlinePayResult>


    /**
     * Checks the payment password on the merchant path. Unlike checkTradePassword, it takes an
     * untyped body instead of RequestBean.CheckTradePasswordRequest and emits Beans.CheckPwdResult
     * instead of Beans.CheckPassword, so the caller builds the body fields itself and reads a
     * different result bean. As with the other POST calls, a non-success HTTP status reaches
     * subscribers as an error rather than as a result bean.
     */
    @POST("wallet/payPassword/validateForMerchant")
    fun validateForMerchant(@Body bodyRequestBean: Any): Flowable<Beans.CheckPwdResult>

    /********************************* 应用支付 **********************************/

    /**
     * 应用支付确认
     */
    @POST("wallet/apppay/confirm")
    fun onAppPayConfirm(@Body bodyRequestBean: Any): Flowable<Beans.AppPayResult>


    /*绑定银行卡*/
    @POST("app/bankcard/bind")
    fun bind(@Body bodyRequestBean: Any): Flowable<ResponseData<String>>



    /*修改交易密码接口*/
    @POST("updateTradePassword")
    fun updateTradePassword(@Body m: RequestBean.UpdateTradePasswordRequest): Flowable<ResponseData<String>>


    /*忘记交易密码接口*/
    @POST("forgetTradePassword")
    fun retrieveTradePassword(@Body m: RequestBean.RetrieveTradePasswordRequest): Flowable<ResponseData<String>>

    /*人脸识别功能接口-开通*/
    @POST("wallet/faceScanConfig/open")
    fun faceScanConfigOpen(@Body m: Any): Flowable<Beans.FaceSwitchResultInfo>

    /*人脸识别功能接口-关闭*/
    @POST("wallet/faceScanConfig/close")
    fun faceScanConfigClose(@Body m: Any): Flowable<Beans.FaceSwitchResultInfo>

    /*文件下载*/
    @GET
    fun downloadByStore(@Url fileUrl: String): Observable<ResponseBody>
}
