/*
 * Shows the signed-in user's profile screen (avatar, blurred header, nickname, number, birthday
 * and a nice-number badge) and routes taps to the related account, wallet, order and photo
 * screens. The profile comes from MineUtil.requestUserInfo. On success it is cached in
 * mineInfoBean, copied to the shared MyRongIMUtil instance, pushed into NimUIKitImpl.encryption
 * and the stored login-user record, and then drawn by fillView. Event-bus messages from other
 * screens either patch the cached bean and the matching view in place, or trigger a fresh request.
 * The view fields exist only between ButterKnife binding in onCreateView and unbinding in
 * onDestroyView.
 */
package com.sy.shenyou.ui.main.fgm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.bar.compat.StatusBarCompat;
import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarFragment;
import com.sy.shenyou.bean.MineInfoBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.config.preference.Preferences;
import com.sy.shenyou.database.MyRongLoginUserInfoManager;
import com.sy.shenyou.ui.main.util.MineUtil;
import com.sy.shenyou.ui.mine.act.AccountSettingAct;
import com.sy.shenyou.ui.mine.act.CreateWalletAct;
import com.sy.shenyou.ui.mine.act.MineInfoAct;
import com.sy.shenyou.ui.mine.act.MyNewWalletAct;
import com.sy.shenyou.ui.mine.act.MyOrderAct;
import com.sy.shenyou.ui.mine.act.MyPhotoAct;
import com.sy.shenyou.ui.mine.act.MyQRcodeAct;
import com.sy.shenyou.ui.mine.act.MyWalletAct;
import com.sy.shenyou.ui.mine.act.StarAct;
import com.sy.shenyou.ui.setting.act.InviteRewardAct;
import com.sy.shenyou.ui.shop.act.LianghaoWebViewAct;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;

public class MineFgm extends MyTitleBarFragment {


    /**
     * Binding handle returned by ButterKnife.bind in onCreateView; onDestroyView releases it,
     * after which the bound view fields below are null.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_back_head)
    ImageView ivBackHead;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.rl_lianghao)
    RelativeLayout rlLianghao;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.iv_liang)
    ImageView ivLiang;
    /**
     * Created in initViewAndUtil; until then requestUserInfo does nothing at all.
     */
    private MineUtil mineUtil;
    /**
     * Latest profile from a successful request, null before the first one arrives; click handlers
     * and event callbacks read it and patch it in place.
     */
    private MineInfoBean mineInfoBean;


    @Override
    public void initViewAndUtil(View v) {
        hideTitleBar();
        StatusBarCompat.translucentStatusBar(getActivity(), true);
        mineUtil = new MineUtil(getActivity());
    }

    @Override
    public void initNetLink() {
        requestUserInfo("initNetLink");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume because the nice-number shop flag lives in the shared
        // MyRongIMUtil profile, which requestUserInfo replaces on each load. If no profile is
        // stored there yet, the exception is caught and logged and the row keeps its previous
        // visibility.
        try {
            if(MyRongIMUtil.getInstance(getContext()).mineInfoBean.isNiceNumbersShopIsOpen()){
                rlLianghao.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE keeps the row's space in the layout, unlike GONE.
                rlLianghao.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * str is handed unchanged to MineUtil.requestUserInfo, and each caller supplies its own label,
     * such as "initNetLink" or "MY_BIRTHDAY". Only success is overridden, so nothing in this class
     * reacts to a failed request and the cached bean and views stay as they were.
     */
    private void requestUserInfo(String str) {
        if (mineUtil != null) {
            mineUtil.requestUserInfo(str, new RequestCallBack() {
                @Override
                public void success(Object obj) {
                    mineInfoBean = (MineInfoBean) obj;
                    //保存我所用的
                    MyRongIMUtil.getInstance(getContext()).mineInfoBean = mineInfoBean;
                    // Keeps the static NimUIKitImpl.encryption flag in step with the loaded
                    // profile; onEventCallBack sets it again when index 5 changes.
                    NimUIKitImpl.encryption = mineInfoBean.getIsEnableEncryption();
                    fillView();

                    // Writes the nickname and then the avatar into the stored login-user record
                    // keyed by the account id, one field per call.
                    MyRongLoginUserInfoManager.getInstance().updateLoginUserBeanOneField(mineInfoBean.getUserAccid()
                            , "nickName", mineInfoBean.getNick());
                    MyRongLoginUserInfoManager.getInstance().updateLoginUserBeanOneField(mineInfoBean.getUserAccid()
                            , "headUrl", mineInfoBean.getAvatar());
                }
            });
        }
    }

    /**
     * Copies the cached profile into the views and returns at once when nothing has loaded yet.
     * Each section has its own try block, so a failure in the image loads still lets the name,
     * number and birthday be set.
     */
    private void fillView() {
        if (mineInfoBean == null) {
            return;
        }
        try {
            GlideUtil.loadImageAppUrl(getActivity(), mineInfoBean.getAvatar(), ivHead);
            GlideUtil.loadBlurImageAppUrl(getActivity(), mineInfoBean.getAvatar(), ivBackHead);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            tvName.setText(mineInfoBean.getNick());
            tvId.setText(String.format(getResources().getString(R.string.mine_fgm_id), mineInfoBean.getSyNumber()));
            // A null birthday is passed as an empty string rather than letting String.format print
            // the text "null".
            tvBirthday.setText(String.format(getResources().getString(R.string.mine_birthday_id)
                    , mineInfoBean.getBirth() != null ? mineInfoBean.getBirth() : ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //靓号
        try {
            // Hidden first so that a refreshed profile whose nice-number flag is now false removes
            // a badge shown earlier.
            ivLiang.setVisibility(View.GONE);
            if (mineInfoBean.isNiceNumbers()) {
                ivLiang.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void initTitle() {
        setTitle("我的");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // super.onCreateView must run first so the root exists; binding then fills the annotated
        // fields and wires the @OnClick handler to that root.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields and detaches every click listener, so the view fields
        // must not be touched after this point.
        unbinder.unbind();
    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_mine;
    }

    /**
     * A text label and its surrounding row share one case below, so tapping either opens the same
     * screen.
     */
    @OnClick({R.id.tv_my_info, R.id.ibtn_QRcode, R.id.iv_head, R.id.tv_my_photo, R.id.iv_setting, R.id.tv_wallet, R.id.rl_lianghao
            , R.id.tv_my_order, R.id.tv_my_star, R.id.rl_my_order,R.id.rl_wallet,R.id.rl_new_wallet,R.id.rl_my_info,R.id.rl_my_photo,R.id.rl_my_star
        ,R.id.tv_invite_reward
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my_info://我的信息
            case R.id.rl_my_info://我的信息
                // Without a loaded profile the tap starts a request instead of opening the screen,
                // and the user has to tap again once it arrives.
                if (mineInfoBean != null) {
                    MineInfoAct.actionStart(getActivity(), mineInfoBean);
                } else {
                    requestUserInfo("tv_my_info");
                }
                break;
            case R.id.ibtn_QRcode: //二维码
                MyQRcodeAct.actionStart(getActivity(), MyQRcodeAct.QR_CODE_TYPE_CARD);
                break;
            case R.id.iv_head: //头像中心页面
                if (mineInfoBean != null) {
                    MineInfoAct.actionStart(getActivity(), mineInfoBean);
                } else {
                    requestUserInfo("iv_head");
                }
                break;
            case R.id.tv_my_photo://相册
            case R.id.rl_my_photo://相册
                MyPhotoAct.actionStart(getActivity());
                break;
            case R.id.iv_setting: //设置
                // Opens settings with whatever profile is cached, which may still be null.
                AccountSettingAct.actionStart(getActivity(), mineInfoBean);
                break;
            case R.id.tv_wallet: //钱包
            case R.id.rl_wallet: //钱包
                MyWalletAct.actionStart(getActivity());
                break;
            case R.id.rl_lianghao: //靓号购买
                LianghaoWebViewAct.actionStart(getActivity());
                break;
            case R.id.tv_my_order: //我的订单
            case R.id.rl_my_order: //我的订单
                MyOrderAct.actionStart(getActivity());
                break;
            case R.id.tv_my_star: //点赞
            case R.id.rl_my_star: //点赞
                StarAct.actionStart(getActivity(), 0);
                break;
            case R.id.rl_new_wallet: //新钱包
                // With no stored wallet id (null or empty), the user goes to wallet creation and
                // the method returns; otherwise the existing wallet screen opens.
                if (TextUtils.isEmpty(Preferences.getWalletId())) {
                    CreateWalletAct.actionStart(getActivity());
                    return;
                }
                MyNewWalletAct.actionStart(getActivity());
                break;
            case R.id.tv_invite_reward://邀请奖励
                InviteRewardAct.actionStart(getContext());
                break;
        }
    }

    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
        super.onEventCallBack(messageEvent);
        //修改昵称
        if (messageEvent.getId() == MessageEvent.ALTER_NICK) {
            String nick = (String) messageEvent.getMessage()[0];
            tvName.setText(nick);
            mineInfoBean.setNick(nick);
        }
        //判断用户是否可以被搜索
        if (messageEvent.getId() == MessageEvent.ALTER_SEARCH) {
            // index picks the flag to change: 1 number search, 2 mobile search, 3 card search, 4
            // QR-code search, 5 encryption, 6 identify; any other value changes nothing. For
            // example, index 5 with true sets the encryption flag and copies it to
            // NimUIKitImpl.encryption.
            int index = (int) messageEvent.getMessage()[0];
            boolean isTrue = (boolean) messageEvent.getMessage()[1];
            if (index == 1) {
                mineInfoBean.setIsEnableSyNumberSearch(isTrue);
            } else if (index == 2) {
                mineInfoBean.setIsEnableMobileSearch(isTrue);

            } else if (index == 3) {
                mineInfoBean.setIsEnableCardSearch(isTrue);

            } else if (index == 4) {
                mineInfoBean.setIsEnableQrcodeSearch(isTrue);

            } else if (index == 5) {
                mineInfoBean.setIsEnableEncryption(isTrue);
                NimUIKitImpl.encryption = mineInfoBean.getIsEnableEncryption();

            } else if (index == 6) {
                mineInfoBean.setIsIdentify(isTrue);

            }

        }
        //替换头像
        if (messageEvent.getId() == MessageEvent.ALTER_AVATAR) {
            String avatarUrl = (String) messageEvent.getMessage()[0];
            // Only the round avatar is reloaded here; the blurred header keeps the old image until
            // the next fillView.
            mineInfoBean.setAvatar(avatarUrl);
            GlideUtil.loadImageAppUrl(getActivity(),avatarUrl,ivHead);

        }
        //改syNumber
        if (messageEvent.getId() == MessageEvent.MY_SET_NO) {
            String no = (String) messageEvent.getMessage()[0];
            // The number is shown with the same R.string.mine_fgm_id format that fillView
            // applies.
            tvId.setText(String.format(getResources().getString(R.string.mine_fgm_id), no));
            mineInfoBean.setSyNumber(no);
        }
        // Sex, birthday, address, bank card and general updates are not patched locally; each
        // triggers a full reload that redraws every view through fillView.
        if (messageEvent.getId() == MessageEvent.MY_SET_SEX) {
            requestUserInfo("MY_SET_SEX");
        }

        if (messageEvent.getId() == MessageEvent.MY_BIRTHDAY) {
            requestUserInfo("MY_BIRTHDAY");
        }

        if (messageEvent.getId() == MessageEvent.MY_ADDRESS) {
            requestUserInfo("MY_ADDRESS");
        }

        if (messageEvent.getId() == MessageEvent.MY_ADD_BANK_CARD) { //个人信息编辑：如果添加了银行卡，就更新用户信息
            requestUserInfo("MY_ADD_BANK_CARD");
        }
        if (messageEvent.getId() == MessageEvent.UPDATE_USERINFO) {
            requestUserInfo("UPDATE_USERINFO");
        }
    }
}
