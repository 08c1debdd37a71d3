/*
 * Shows a full-width share dialog for the invite reward flow, built on BaseCustomDialog through
 * overrides that supply the layout and the width and wire up the inflated view. The caller sets
 * the share link and the callback before the user taps. The WeChat button shares that link through
 * ShareUtil and leaves the dialog open. The bill button closes the dialog and reports to the
 * callback.
 */
package com.sy.shenyou.widget.dialog;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.sy.api.util.ShareUtil;
import com.sy.core.common.tools.base.PixelsTools;
import com.sy.shenyou.R;
import com.sy.shenyou.ui.radPacket.util.RedUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 邀请有礼分享
 */
public class InviteRewardShareDialog extends BaseCustomDialog implements View.OnClickListener{

    private Activity activity;
    private RedUtil redUtil;
    private InviteRewardRedPacketDialog.InviteDialogCallBack inviteCallBack;
    /**
     * Read only when the WeChat button is tapped, so it stays null unless setShareLink was called
     * before that tap.
     */
    private String shareLink;
    private String qrCode;
    private ShareUtil shareUtil;

    public InviteRewardShareDialog(Activity context) {
        super(context);
        this.activity = context;
        shareUtil=new ShareUtil(activity);
    }
    public void setInviteCallBack(InviteRewardRedPacketDialog.InviteDialogCallBack inviteCallBack) {
        this.inviteCallBack = inviteCallBack;
    }


    @Override
    public int requestLayoutId() {
        return R.layout.dialog_invite_reward_share;
    }

    @Override
    public int requestDialogWidth() {
        // The width is the full screen width in pixels, as PixelsTools reports it.
        return PixelsTools.getWidthPixels(getContext());
    }

    @Override
    public void initDialogView(View view) {
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.awardAnimationLayout).setOnClickListener(this);
        view.findViewById(R.id.ll_bill).setOnClickListener(this);
        view.findViewById(R.id.ll_wx_but).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_bill: {//查看详单
                dismiss();
                // The callback gets null as its argument and is called without a null check, so
                // setInviteCallBack must run before the user can tap this button.
                inviteCallBack.onSuccess(null);

            }
            break;
            case R.id.ll_wx_but: {//微信好友
                // Uses a fixed title, logo and description. Only the link varies between shares.
                shareUtil.shareUrl(SHARE_MEDIA.WEIXIN,shareLink,"邀请您加入深友",R.drawable.share_logo, "针对社群电商、私域流量运营社群打造的社交软件");
            }
            break;
        }
    }

    public void setShareLink(String shareLink){
        this.shareLink=shareLink;
    }
    public void setQrCode(String qrCode){
        this.qrCode=qrCode;
    }

    public void showDialog() {
        Log.e("zxd","redEnvelopeMessage");
        show();
    }
}
