/*
 * Wraps the address-book and region requests for a logged-in user. Each method may validate form
 * input first, then calls the address HTTP tool from HttpCenter with the current session id.
 * Results reach the caller only from the listener's normal callback, and a null RequestCallBack is
 * tolerated everywhere. Add, edit and delete show the server's description. Choice changes and
 * deletions also post a MessageEvent so other screens can update. The region lookups form a chain:
 * ids from the province list feed the city request, and city ids feed the district request.
 */
package com.sy.shenyou.ui.shop.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.tools.tools.GsonUtil;
import com.sy.shenyou.bean.AddressBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import java.util.List;

import org.json.JSONObject;

public class AddressUtil extends XPBaseUtil
{

    public AddressUtil(Context context) {
        super(context);
    }

    public void addAddress(EditText nameEdit, EditText mobile, String provinceId, String townId, String cityId, EditText detailAddress, String address, RequestCallBack requestCallBack) {

        // A null result stops the method with no toast of its own. Otherwise indices 0, 1 and 2
        // follow the order of the EditTexts passed: name, mobile, detail.
        String[] addressData = EditUtil.getEditsStringAutoTip(getContext(),nameEdit,mobile,detailAddress);
        if(addressData == null) return;
        // Only adding checks the mobile format; editAddress accepts whatever text was entered.
        if (!StringUtil.isMobile(addressData[1])){
            showToast("请输入正确的手机号格式");
            return;
        }
        // Note the parameter order: this method takes provinceId, townId, cityId and forwards them
        // in that same order, while editAddress uses provinceId, cityId, areaId.
        if(TextUtils.isEmpty(provinceId)||TextUtils.isEmpty(townId)||TextUtils.isEmpty(cityId)){
            showToast("请选择地区");
            return;
        }
        // The fourth field is always null and choice is fixed at 0 for new addresses; the
        // free-form address string is passed even if empty.
        HttpCenter.getInstance(getActivity()).getAddressHttpTool().httpAddressAdd(getSessionId(), addressData[0], addressData[1], null, provinceId, townId, cityId, addressData[2], 0, address, new SimpleErrorResultListener(getContext())
        {
            @Override
            public void normal(int errorCode, JSONObject data, Object[] reserved) {
                showDesc(data);
                if (null!=requestCallBack){
                    requestCallBack.success(data);
                }
            }
        });
    }

    public void editAddress(long id,EditText nameEdit, EditText mobile, String provinceId, String cityId, String areaId, EditText detailAddress, int choice, String address, RequestCallBack requestCallBack) {
        String[] addressData = EditUtil.getEditsStringAutoTip(getContext(),nameEdit,mobile,detailAddress);
        if(addressData == null) return;
        // Unlike adding, editing also requires the address string to be non-empty and reuses the
        // region toast for it.
        if(TextUtils.isEmpty(provinceId) || TextUtils.isEmpty(cityId) || TextUtils.isEmpty(areaId) || TextUtils.isEmpty(address)){
            showToast("请选择地区");
            return;
        }
        HttpCenter.getInstance(getActivity()).getAddressHttpTool().httpAddressEdit(getSessionId(),id,addressData[0],addressData[1],null,provinceId,cityId,areaId,addressData[2],choice,address,new SimpleErrorResultListener(getContext())
        {
            @Override
            public void normal(int errorCode, JSONObject data, Object[] reserved) {
                showDesc(data);
                if (null!=requestCallBack){
                    requestCallBack.success(data);
                }
            }
        });
    }

    public void editDefaultAddress(long id,int choice, String address, RequestCallBack requestCallBack){
        // Passes null for name, mobile, the fourth field, the three region ids and detail, so only
        // id, choice and address are supplied.
        HttpCenter.getInstance(getActivity()).getAddressHttpTool().httpAddressEdit(getSessionId(), id, null, null, null, null, null, null, null, choice, address, new SimpleErrorResultListener(getContext())
        {
            @Override
            public void normal(int errorCode, JSONObject data, Object[] reserved) {
                showDesc(data);
                if (null!=requestCallBack){
                    requestCallBack.success(data);
                }
            }
        });
    }

    public void alterAddressChoice(long id, int choice,RequestCallBack requestCallBack){
        // Same call as editDefaultAddress but with the address also null and no description shown.
        HttpCenter.getInstance(getActivity()).getAddressHttpTool().httpAddressEdit(getSessionId(), id, null, null, null, null, null, null, null, choice, null, new SimpleErrorResultListener(getContext())
        {
            @Override
            public void normal(int errorCode, JSONObject data, Object[] reserved) {
                if (null!=requestCallBack){
                    requestCallBack.success(data);
                }
                // Posted after the callback and even when the callback is null, carrying id and
                // choice so listeners can update their lists.
                postEvent(MessageEvent.MY_CHANGE_DEFAULT_ADDRESS,id,choice);
            }
        });
    }

    public void requestAddressList(RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getAddressHttpTool().httpAddressList(getSessionId(), new SimpleErrorResultListener(getContext())
        {
            @Override
            public void normal(int errorCode, JSONObject data, Object[] reserved) {
                // With no callback the response is not parsed at all.
                if (null==requestCallBack){
                    return;
                }
                // Parses the "data" array into AddressBean items as a raw List.
                List addressBeans = GsonUtil.gsonToList(data.optJSONArray("data"), AddressBean.class);

                // Both a null and an empty list are delivered as success(null), so callers only
                // need a null check to show an empty state.
                if (addressBeans!=null && addressBeans.size() > 0){
                    requestCallBack.success(addressBeans);
                }else{
                    requestCallBack.success(null);
                }

            }
        });
    }

    public void delAddress(long id, RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getAddressHttpTool().httpAddressDel(getSessionId(),id, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                showDesc(jsonObject);
                if (null!=requestCallBack){
                    requestCallBack.success(jsonObject);
                }
                // Fires even without a callback, so other screens holding this address can remove
                // it by id.
                postEvent(MessageEvent.MY_DEL_ADDRESS,id);
            }
        });
    }

    /*** 获取省列表 ***/
    public void httpAreaGetByShengList(RequestCallBack callBack) {
        // The raw JSONObject is handed over unparsed; callers extract province ids from it for
        // httpAreaGetByShiList.
        HttpCenter.getInstance(getContext()).getAddressHttpTool().httpAreaGetByShengList(new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                if(callBack != null){
                    callBack.success(jsonObject);
                }
            }
        });
    }

    /**** 获取市列表 ****/
    public void httpAreaGetByShiList(String shengId, RequestCallBack callBack) {
        // shengId should come from the province list response; the result feeds the ids for
        // httpAreaGetByQuList.
        HttpCenter.getInstance(getContext()).getAddressHttpTool().httpAreaGetByShiList(shengId, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                if(callBack != null){
                    callBack.success(jsonObject);
                }
            }
        });
    }

    /**** 获取区列表 ****/
    public void httpAreaGetByQuList(String shiId, RequestCallBack callBack) {
        // shiId should come from the city list response, completing the province, city and
        // district chain.
        HttpCenter.getInstance(getContext()).getAddressHttpTool().httpAreaGetByQuList(shiId, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                if(callBack != null){
                    callBack.success(jsonObject);
                }
            }
        });
    }
}
