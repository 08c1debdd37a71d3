/*
 * Screen for entering a new shipping address or editing one that already exists, chosen by the int
 * type from the launch bundle. Types 0 and 2 create an address; any other value edits the passed
 * AddressBean. For an edit, initWidget fills the form from the bean. For a new address, the save
 * button is enabled only when name, mobile, street address and a picked region are all present. A
 * region picked in SelectAddressDialog goes into the now* fields when creating, or straight into
 * the bean when editing. Saving passes these to AddressUtil, which on success posts a MessageEvent
 * and closes the screen.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.widget.edittext.ContainsEmojiEditText;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.AddressBean;
import com.sy.shenyou.bean.StateAreaBean;
import com.sy.shenyou.bean.StateCityBean;
import com.sy.shenyou.bean.StateProvinceBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.shop.util.AddressUtil;
import com.sy.shenyou.widget.dialog.SelectAddressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增和编辑地址的界面
 */
public class AddAddressAct extends MyTitleBarActivity {

    @BindView(R.id.edit_name)
    EditText editName;

    @BindView(R.id.edit_mobile)
    EditText editMobile;

    @BindView(R.id.tv_state)
    TextView tvState;

    @BindView(R.id.edit_address)
    ContainsEmojiEditText editAddress;

    @BindView(R.id.btn_save)
    Button btnSave;
    //    0、2 新增地址，其余为编辑传入的地址
    private int type=0;
    /**
     * Sends the add and edit requests; it is built with this activity.
     */
    private AddressUtil addressUtil;
    /**
     * The address passed in. It is read only when type is neither 0 nor 2, and in that mode the
     * region dialog overwrites its region fields.
     */
    private AddressBean address;
    /**
     * nowState is the shown "province city area" text; while it is empty the save button stays off
     * in create mode. nowSheng, nowShi, nowQu and nowQuId are set from the dialog and sent by
     * addAddress.
     */
    private String nowState,nowSheng,nowShi,nowQu,nowShengId,nowShiId,nowQuId;
    private SelectAddressDialog selectAddressDialog;

    private OptionsPickerView pvOptions;
    private List<StateProvinceBean> options1Items = new ArrayList<>();
    private List<List<StateCityBean>> options2Items = new ArrayList<>();
    private List<List<List<StateAreaBean>>> options3Items = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.addaddress_act_title));
    }

    @Override
    public void initViewAndUtil() {
        addressUtil = new AddressUtil(getActivity());
        initWidget();
    }

    @Override
    public void initNetLink() {

    }

    private void initWidget() {
        // Edit mode only: the form starts with the bean's values, and each null value leaves its
        // field untouched.
        if (type!=0&&type!=2){
            if (address.getName()!=null){
                editName.setText(address.getName());
            }
            if (address.getMobile()!=null){
                editMobile.setText(address.getMobile());
            }
            if (address.getAddress()!=null){
                editAddress.setText(address.getAddress());
            }
            // If only some parts are non-null, the missing ones are left empty.
            if (address.getSheng()!=null||address.getShi()!=null||address.getQu()!=null){
                // Missing parts become empty strings but the spaces stay. For example, sheng "A",
                // shi null and qu "C" gives "A  C", with two spaces.
                StringBuilder isAddr = new StringBuilder();
                isAddr.append(address.getSheng()!=null?address.getSheng():"");
                isAddr.append(" ");
                isAddr.append(address.getShi()!=null?address.getShi():"");
                isAddr.append(" ");
                isAddr.append(address.getQu()!=null?address.getQu():"");
                tvState.setText(isAddr);
                // The text colour is switched to color333333 once a real region is shown, the same
                // as after a pick in the dialog.
                tvState.setTextColor(ContextCompat.getColor(getActivity(), R.color.color333333));
                // Recording the text here makes the edit form's region count as filled, just as a
                // pick in the dialog does.
                nowState = isAddr.toString();
            }
        }
        // The dialog is created in both modes because tapping tv_state shows it in either mode.
        initState();
        // Only create mode watches the three edit fields; in edit mode the save button keeps its
        // state until a region is picked.
        if (type==0||type==2){
            EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
                @Override
                public void haveNull(EditText editText) {
                    // Any empty field among name, mobile and street address turns saving off.
                    btnSave.setEnabled(false);
                }

                @Override
                public void allFill() {
                    // All three texts may be filled while no region has been picked yet; for
                    // example, nowState null still leaves the button disabled.
                    if (StringUtil.isEmpty(nowState)){
                        btnSave.setEnabled(false);
                    }else {
                        btnSave.setEnabled(true);
                    }
                }
            },editName,editMobile,editAddress);
        }



    }

    private void initState() {
        selectAddressDialog = new SelectAddressDialog(getActivity());
    }

    @Override
    protected void initData(Bundle intentB) {
        super.initData(intentB);
        // A missing "type" key reads as 0, which opens the create form; "address" is null when it
        // was not put in the bundle.
        address = intentB.getParcelable("address");
        type = intentB.getInt("type");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Wires the @BindView fields and the @OnClick handler; those fields stay null until this
        // call.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_save, R.id.tv_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Create mode sends the region names and only the area id, nowQuId, taken from the
                // last dialog pick.
                if (type==0||type==2){
                    addressUtil.addAddress(editName,editMobile,nowSheng,nowShi,nowQu,editAddress, nowQuId, new RequestCallBack() {
                        @Override
                        public void success(Object t) {
                            // Both create types save the same way; only the event posted
                            // afterwards differs, 0 giving MY_ADD_ADDRESS and 2 giving
                            // MY_ADD_ADDRESS_NULL.
                            if (type == 0) {
                                postEvent(MessageEvent.MY_ADD_ADDRESS);
                            } else if (type == 2) {
                                postEvent(MessageEvent.MY_ADD_ADDRESS_NULL);

                            }
                            // finish is called only from success, so the form stays open whenever
                            // the request does not succeed.
                            finish();
                        }
                    });
                }else {
                    // Edit mode takes the region from the bean, which the dialog updates in place.
                    // The id, isChoice and areaId pass through from the bean as well.
                    addressUtil.editAddress(address.getId(),editName,editMobile,address.getSheng(),address.getShi(),address.getQu(),editAddress,address.getIsChoice(),address.getAreaId(), new RequestCallBack() {
                        @Override
                        public void success(Object t) {
                            postEvent(MessageEvent.MY_EDIT_ADDRESS);
                            finish();
                        }
                    });
                }

                break;
            case R.id.tv_state:
                selectAddressDialog.showDialog(new SelectAddressDialog.OnSelectStateListener() {
                    @Override
                    public void onSelect(String provinceId, String province, String cityId, String city, String areaId, String area) {
                        // Create mode keeps the pick in the activity's own fields; edit mode
                        // writes it into the bean that editAddress sends.
                        if (type==0||type==2){
                            nowState = province+" "+city+" "+area;
                            tvState.setText(nowState);
                            tvState.setTextColor(ContextCompat.getColor(getActivity(),R.color.color333333));
                            nowSheng = province;
                            nowShi = city;
                            nowQu = area;
                            nowShengId = provinceId;
                            nowShiId = cityId;
                            nowQuId = areaId;
                        }else {
                            nowState = province+" "+city+" "+area;
                            tvState.setText(nowState);
                            tvState.setTextColor(ContextCompat.getColor(getActivity(),R.color.color333333));
                            address.setSheng(province);
                            address.setShi(city);
                            address.setQu(area);
                            address.setAreaId(areaId);
                        }
                        // Picking a region fires none of the edit-field listeners, so the three
                        // texts are checked again here, in both modes.
                        if (StringUtil.isEmpty(EditUtil.getEditString(editName))||StringUtil.isEmpty(EditUtil.getEditString(editMobile))||StringUtil.isEmpty(EditUtil.getEditString(editAddress))){
                            btnSave.setEnabled(false);
                        }else {
                            btnSave.setEnabled(true);
                        }
                    }
                });
                break;
        }
    }

    /**
     * A type of 0 or 2 opens the create form, where address may be null; any other type opens the
     * edit form and needs a bean.
     */
    public static void actionStart(Context context, AddressBean address, int type){
        Bundle intent = new Bundle();
        intent.putParcelable("address",address);
        intent.putInt("type",type);
        IntentUtil.intentToActivity(context, AddAddressAct.class,intent);
    }

}
