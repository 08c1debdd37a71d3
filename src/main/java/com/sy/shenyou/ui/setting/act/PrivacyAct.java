/*
 * Privacy settings screen that mirrors six switches from the MineInfoBean passed in the launching
 * Bundle and pushes each change to the server. Five switches call requestUpdateUserSearch directly
 * with a type code from 1 to 5. The verify switch first requests a code for the account's mobile
 * number, shows InputCodeDialog, and only on confirm flips itself and sends type 6 with that code.
 * On success the bean is updated and an ALTER_SEARCH event is posted; on error the matching switch
 * is inverted. Two text links open the black list and device list screens.
 */
package com.sy.shenyou.ui.setting.act;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.widget.imageview.SwitchButton;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.MineInfoBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.mine.act.BlackListAct;
import com.sy.shenyou.ui.mine.act.DeviceListAct;
import com.sy.shenyou.ui.setting.util.XPSettingUtil;
import com.sy.shenyou.widget.dialog.InputCodeDialog;

/**
 * 隐私
 */
public class PrivacyAct extends MyTitleBarActivity {

    @BindView(R.id.sb_is_search_qianxun)
    SwitchButton sbIsSearchQianxun;
    @BindView(R.id.sb_is_search_phone)
    SwitchButton sbIsSearchPhone;
    @BindView(R.id.sb_is_search_card)
    SwitchButton sbIsSearchCard;
    @BindView(R.id.sb_is_search_qrcode)
    SwitchButton sbIsSearchQrcode;
    @BindView(R.id.sb_is_encrypt)
    SwitchButton sbIsEncrypt;
    @BindView(R.id.sb_is_verify)
    SwitchButton sbIsVerify;
    /**
     * Snapshot from the launching Bundle; success callbacks write new values back into it, so it
     * stays in step with confirmed changes.
     */
    private MineInfoBean mineInfoBean;
    XPSettingUtil xpSettingUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_privacy;
    }

    @Override
    public void initViewAndUtil() {
        xpSettingUtil = new XPSettingUtil(this);
        // Initial states come from the bean, so initData must have stored it before this runs.
        sbIsSearchQianxun.setSelected(mineInfoBean.getIsEnableSyNumberSearch());
        sbIsSearchPhone.setSelected(mineInfoBean.getIsEnableMobileSearch());
        sbIsSearchCard.setSelected(mineInfoBean.getIsEnableCardSearch());
        sbIsSearchQrcode.setSelected(mineInfoBean.getIsEnableQrcodeSearch());
        Log.e("zxd", "mineInfoBean.getEncryption()=" + mineInfoBean.getIsEnableEncryption());
        sbIsEncrypt.setSelected(mineInfoBean.getIsEnableEncryption());
        sbIsVerify.setSelected(mineInfoBean.getIsIdentify());
        // Each of these five listeners passes its switch's new state with an empty code; only type
        // 6 uses a code.
        sbIsSearchQianxun.setOnSwitchButtonClick(new SwitchButton.OnSwitchButtonClick() {
            @Override
            public void onClick(boolean isChecked) {
                requestUpdateUserSearch(1, isChecked, "");
            }
        });
        sbIsSearchPhone.setOnSwitchButtonClick(new SwitchButton.OnSwitchButtonClick() {
            @Override
            public void onClick(boolean isChecked) {
                requestUpdateUserSearch(2, isChecked, "");
            }
        });
        sbIsSearchCard.setOnSwitchButtonClick(new SwitchButton.OnSwitchButtonClick() {
            @Override
            public void onClick(boolean isChecked) {
                requestUpdateUserSearch(3, isChecked, "");
            }
        });
        sbIsSearchQrcode.setOnSwitchButtonClick(new SwitchButton.OnSwitchButtonClick() {
            @Override
            public void onClick(boolean isChecked) {
                requestUpdateUserSearch(4, isChecked, "");
            }
        });
        sbIsEncrypt.setOnSwitchButtonClick(new SwitchButton.OnSwitchButtonClick() {
            @Override
            public void onClick(boolean isChecked) {
                requestUpdateUserSearch(5, isChecked, "");
            }
        });
        // The verify switch takes a plain click rather than OnSwitchButtonClick; its state changes
        // only after a code is confirmed.
        sbIsVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input dialog appears only once the code request for the stored mobile number
                // succeeds.
                xpSettingUtil.httpGetCode(mineInfoBean.getMobile(), new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        inputCodeDialog.getDialog().show();
                    }
                });
            }
        });
        // The dialog is created here, synchronously, so it exists by the time the asynchronous
        // code request succeeds and shows it.
        initDialog();
    }

    private InputCodeDialog inputCodeDialog;

    private void initDialog() {
        inputCodeDialog = new InputCodeDialog(getActivity(), new InputCodeDialog.OnInputCodeListener() {

            @Override
            public void onConfirm(String string) {
                // Flips the switch before the request so the new state is what gets sent; the
                // error path flips it back.
                sbIsVerify.setSelected(!sbIsVerify.isSelected());
                requestUpdateUserSearch(6,sbIsVerify.isSelected(), string);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * The type picks the setting: 1 SyNumber search, 2 mobile search, 3 card search, 4 QR code
     * search, 5 encryption, 6 identify. For example, turning off card search sends type 3 with
     * false; on success setIsEnableCardSearch(false) runs and ALTER_SEARCH is posted with 3 and
     * false.
     */
    private void requestUpdateUserSearch(final int type,final boolean selected, String code) {
        xpSettingUtil.httpUpdateUserSearch(getSessionId(), type, selected, code, new RequestCallBack() {
            @Override
            public void success(Object result) {
                if (type == 1) {
                    mineInfoBean.setIsEnableSyNumberSearch(selected);
                } else if (type == 2) {
                    mineInfoBean.setIsEnableMobileSearch(selected);
                } else if (type == 3) {
                    mineInfoBean.setIsEnableCardSearch(selected);
                } else if (type == 4) {
                    mineInfoBean.setIsEnableQrcodeSearch(selected);
                } else if (type == 5) {
                    mineInfoBean.setIsEnableEncryption(selected);
                } else if (type == 6) {
                    mineInfoBean.setIsIdentify(selected);
                }
                // Posted for any type, even one outside 1-6, after the bean update.
                postEvent(MessageEvent.ALTER_SEARCH, type, selected);
            }

            @Override
            public void error(Object result) {
                // The bean keeps its old value; only the matching switch is inverted, and types
                // outside 1-6 change nothing.
                if (type == 1) {
                    sbIsSearchQianxun.setSelected(!sbIsSearchQianxun.isSelected());
                } else if (type == 2) {
                    sbIsSearchPhone.setSelected(!sbIsSearchPhone.isSelected());
                } else if (type == 3) {
                    sbIsSearchCard.setSelected(!sbIsSearchCard.isSelected());
                } else if (type == 4) {
                    sbIsSearchQrcode.setSelected(!sbIsSearchQrcode.isSelected());
                } else if (type == 5) {
                    sbIsEncrypt.setSelected(!sbIsEncrypt.isSelected());
                } else if (type == 6) {
                    sbIsVerify.setSelected(!sbIsVerify.isSelected());
                }
            }
        });
    }

    /**
     * No request on load, because all data comes from the Bundle.
     */
    @Override
    public void initNetLink() {

    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Reads the bean under the key actionStart writes; a Bundle without that entry leaves
        // mineInfoBean null.
        mineInfoBean = bundle.getParcelable("mineInfoBean");
    }

    @Override
    protected void initTitle() {
        setTitle(true, "隐私");
    }

    /**
     * The key must match the one initData reads.
     */
    public static void actionStart(Context context, MineInfoBean mineInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("mineInfoBean", mineInfoBean);
        IntentUtil.intentToActivity(context, PrivacyAct.class, bundle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated switch fields and the onViewClicked handler to this activity's
        // views.
        ButterKnife.bind(this);
    }

    /**
     * Opens the black list or device list screen; no data is passed.
     */
    @OnClick({R.id.tv_black_list, R.id.tv_device_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_black_list:
                BlackListAct.actionStart(getActivity());
                break;
            case R.id.tv_device_list:
                DeviceListAct.actionStart(getActivity());
                break;
        }
    }
}
