/*
 * Runs a registration screen. It checks the mobile, code and password fields, asks the shared user
 * HTTP tool to send a verification code, and submits the registration. A successful code request
 * sets a flag and starts a 60-step countdown on the button, and registration is refused until that
 * flag is set. After a successful registration it shows the server's desc text, posts the mobile
 * number on the event bus and calls finish.
 */
package com.sy.shenyou.ui.login.util;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.core.common.tools.base.ReciprocalUtil;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class XPRegisterUtil extends XPBaseUtil{

	/**
	 * Set only after a code request succeeds and never reset here.
	 */
	private boolean clickCode;
	private ReciprocalUtil util;
	
	public XPRegisterUtil(Context context) {
		super(context);
		util=new ReciprocalUtil();
		clickCode=false;
	} 
	
	
	/**
	 * 注册用户
	 */
	public void httpRegister(EditText editMobile,EditText editCode,EditText editPsw
			,EditText editPswConfirm,String codeStr){
		// A null result stops here; otherwise entries follow argument order: 0 mobile, 1 code, 2
		// password.
		String[] userStr=EditUtil.getEditsStringAutoTip(getContext(), editMobile,editCode,editPsw,editPswConfirm);
		if(userStr==null){
			return ;
		}
		if(!EditUtil.checkSamePsw(getContext(), editPsw, editPswConfirm,6)){
			return ;
		}
		if(!clickCode){
			showToast("请先发送验证码");
			return ;
		}
		// Index 2 (password) is passed before index 1 (code).
		HttpCenter.getInstance(getContext()).getUserHttpTool().httpRegister("", userStr[0], userStr[2],userStr[1], getContext(),codeStr,new SimpleErrorResultListener(getContext()) {
			@Override
			public void normal(int errorCode, JSONObject contentObj, Object[] otherParams) {
				XPRegisterUtil.this.showToast(contentObj.optString("desc"));
				// The mobile number is read again from the field rather than taken from userStr.
				EventBus.getDefault().post(new MessageEvent(MessageEvent.REGISTER_SUCCESS,editMobile.getText().toString()));
				XPRegisterUtil.this.finish();
			}

		});
	}
	
	/**
	 * 获取验证码
	 */
	public void httpGetCode(EditText editMobile,Button btnGetCode){
		String[] userStr=EditUtil.getEditsStringAutoTip(getContext(), editMobile);
		if(userStr==null){
			return ;
		}
		HttpCenter.getInstance(getContext()).getUserHttpTool().httpGetCode(userStr[0],0, new SimpleErrorResultListener(getContext()) {
			@Override
			public void normal(int errorCode, JSONObject contentObj, Object[] otherParams) {
				XPRegisterUtil.this.showToast("发送验证码成功");
				XPRegisterUtil.this.clickCode=true;
				XPRegisterUtil.this.getCode(btnGetCode);
			}
		});
	}
	
	private void getCode(Button button){
		// 60 is the countdown length shown on the button.
		util.getCode(60, button);
	}

	public void closeReciprocal(){
		if(util!=null){
			util.closeReciprocal();
		}
	}
	
}
