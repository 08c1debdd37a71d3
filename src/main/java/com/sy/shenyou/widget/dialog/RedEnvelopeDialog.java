/*
 * Opens a red packet from a chat message. showDialog records the session, the packet number and
 * the wallet type, shows a loading dialog and requests the packet's preview details. The shared
 * requestCallBack fills in the sender's avatar, name and greeting. showRedDialog then chooses by
 * packet state: show the open button, jump straight to the private or group detail screen, or show
 * an ended or expired notice. Tapping open spins the button and sends the private or group receive
 * request, chosen by conversationType and isNewWallet; on success a tip message goes into the
 * session and the detail screen opens.
 */
package com.sy.shenyou.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.base.PixelsTools;
import com.sy.core.common.tools.base.SharedPreferencesTool;
import com.sy.core.common.tools.tools.GsonUtil;
import com.sy.core.common.widget.dialog.LoadingDialog;
import com.sy.core.common.widget.toast.MyToast;
import com.sy.shenyou.DemoCache;
import com.sy.shenyou.R;
import com.sy.shenyou.anim.AwardRotateAnimation;
import com.sy.shenyou.bean.RedDetailBean;
import com.sy.shenyou.config.preference.Preferences;
import com.sy.shenyou.m_enum.RedModeEnum;
import com.sy.shenyou.m_enum.RedStateEnum;
import com.sy.shenyou.ui.radPacket.CheckGroupRedEnvelopeAct;
import com.sy.shenyou.ui.radPacket.CheckPrivateRedEnvelopeAct;
import com.sy.shenyou.ui.radPacket.util.RedUtil;
import com.sy.shenyou.ui.session.extension.RedPacketAttachment;
import com.sy.shenyou.ui.session.extension.RedPacketTipAttachment;
import com.sy.shenyou.utils.VideoUtil;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;

import org.json.JSONObject;

/**
 * 打开红包弹框
 */

public class RedEnvelopeDialog extends BaseCustomDialog implements View.OnClickListener {

    private TextView tvName, tvName2, tvTip;
    private TextView tvTip2;
    private TextView tvContent, tvRecord;
    private ImageView ivHead, ivOpen;

    private String redOrderNo;
    /**
     * Field initializers run after the superclass constructor, so getContext() here sees whatever
     * that constructor set up.
     */
    private RedUtil redUtil = new RedUtil(getContext());
    private String sessionId;
    private SessionTypeEnum conversationType;
    /**
     * Set by setUserInfo from the preview response. The private receive callback reads the sender
     * and order number from it, and showRedDialog only shows the dialog after setUserInfo has run.
     */
    private RedDetailBean redDetailBean;
    /**
     * A new loading indicator is created for each preview request, and both branches of
     * requestCallBack dismiss it.
     */
    private LoadingDialog myDialog;

    /**
     * Chooses between RedUtil's two request families: every preview and receive call has a
     * new-wallet variant and a regular variant.
     */
    private boolean isNewWallet;

    public RedEnvelopeDialog(Context context) {
        super(context);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_red_envelope;
    }

    @Override
    public int requestDialogWidth() {
        // Full screen width in pixels, so the dialog spans edge to edge.
        return PixelsTools.getWidthPixels(getContext());
    }

    @Override
    public void initDialogView(View view) {
        view.findViewById(R.id.iv_close).setOnClickListener(this);

        ivHead = view.findViewById(R.id.iv_head);
        tvName = view.findViewById(R.id.tv_name);
        tvName2 = view.findViewById(R.id.tv_name2);
        tvTip = view.findViewById(R.id.tv_tip);
        tvTip2 = view.findViewById(R.id.tv_tip2);
        tvContent = view.findViewById(R.id.tv_content);
        ivOpen = view.findViewById(R.id.iv_open);
        tvRecord = view.findViewById(R.id.tv_record);

        // This dialog is the single click handler for close, open and record; onClick dispatches
        // on the view id.
        ivOpen.setOnClickListener(this);
        tvRecord.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close :
                dismiss();
                break;

            case R.id.iv_open :
                // The rotation repeats forever until clearAnimation is called, so each success and
                // error path below clears it.
                AwardRotateAnimation mAnimation = new AwardRotateAnimation();
                mAnimation.setRepeatCount(Animation.INFINITE);
                ivOpen.startAnimation(mAnimation);
                // Only P2P and Team sessions send a receive request.
                if (conversationType == SessionTypeEnum.P2P) {
                    //私聊红包
                     RequestCallBack callBack = new RequestCallBack() {
                            @Override
                            public void success(Object result) {
                                ivOpen.clearAnimation();
                                //发送领取红包的提示消息
                                RedPacketTipAttachment attachment = RedPacketTipAttachment.obtain(false,
                                        NimUIKit.getAccount(),
                                        MyRongIMUtil.getInstance(getActivity()).getUserShowName(NimUIKit.getAccount()),
                                        redDetailBean.getSendAccid(),
                                        MyRongIMUtil.getInstance(getActivity()).getUserShowName(redDetailBean.getSendAccid()),
                                        redDetailBean.getRedOrderNo(), isNewWallet);
                                // Sender and order number come from the redDetailBean saved by
                                // setUserInfo. The first argument to obtain, which the group path
                                // uses as the all-taken flag, is always false here.
                                IMMessage message = MessageBuilder.createCustomMessage(sessionId, conversationType, attachment);
                                // The tip is added to the open message list so it appears at once,
                                // then saved locally and sent to the session.
                                MessageListPanelHelper.getInstance().notifyAddMessage(message);
                                NIMClient.getService(MsgService.class).saveMessageToLocal(message, false);
                                NIMClient.getService(MsgService.class).sendMessage(message, true);

                                VideoUtil.playSound(getContext());
                                // Opens the private detail screen using this dialog's redOrderNo
                                // rather than a number from the response.
                                CheckPrivateRedEnvelopeAct.actionStart(getContext(), redOrderNo, isNewWallet);
                                dismiss();
                            }

                            @Override
                            public void error(Object result) {
                                // The error payload is cast to JSONObject and its desc field
                                // becomes the toast text. The open button is hidden so it cannot
                                // be tapped again.
                                JSONObject responseObject = (JSONObject) result;
                                ivOpen.clearAnimation();
                                ivOpen.setVisibility(View.GONE);
                                showToast(responseObject.optString("desc"));
                            }
                     };

                    // Both variants share the same callback; only the RedUtil request differs.
                    if (isNewWallet) {
                        redUtil.requestNewWalletRedReceiptOne(redOrderNo, callBack);
                    } else {
                        redUtil.requestRedReceiptOne(redOrderNo, callBack);
                    }

                } else if (conversationType == SessionTypeEnum.Team) {
                    //群聊红包
                    RequestCallBack callback = new RequestCallBack() {

                            @Override
                            public void success(Object result) {
                                JSONObject obj = (JSONObject) result;
                                // The full response is kept as a string and passed on to the group
                                // detail screen.
                                String jsonObject = obj.toString();
                                // The detail fields are read from the response's data object, not
                                // from the earlier preview.
                                RedDetailBean redNums = GsonUtil.gsonToBean(obj.optJSONObject("data"), RedDetailBean.class);
                                //发送领取红包的提示消息，剩余为0时标记已抢完
                                RedPacketTipAttachment attachment;
                                // Example: if this grab took the last share, surplus is 0 and the
                                // tip is marked as all taken.
                                attachment = RedPacketTipAttachment.obtain(redNums.getSurplus() == 0, NimUIKit.getAccount(),
                                        MyRongIMUtil.getInstance(getActivity()).getUserShowName(NimUIKit.getAccount()),
                                        redNums.getSendAccid(),
                                        MyRongIMUtil.getInstance(getActivity()).getUserShowName(redNums.getSendAccid()),
                                        redNums.getRedOrderNo(), isNewWallet);
                                // No tip is sent when the response state is RECEIVE_END; that case
                                // re-renders this dialog below instead of closing it.
                                if (redNums.getState() != RedStateEnum.RECEIVE_END.getValue()) {
                                    IMMessage message = MessageBuilder.createCustomMessage(sessionId, conversationType, attachment);
                                    MessageListPanelHelper.getInstance().notifyAddMessage(message);
                                    NIMClient.getService(MsgService.class).saveMessageToLocal(message, false);
                                    NIMClient.getService(MsgService.class).sendMessage(message, true);
                                }
                                // The remaining-time timestamp is forwarded to the group detail
                                // screen.
                                Long timestamp = redNums.getSurplusTimestamp();

                                ivOpen.clearAnimation();
                                // For RECEIVE_END the dialog stays open and showRedDialog switches
                                // it to the ended notice with the record link.
                                if (redNums.getState() == RedStateEnum.RECEIVE_END.getValue()) {
                                    ivOpen.setVisibility(View.GONE);
                                    showRedDialog(redNums, conversationType);
                                } else {
                                    VideoUtil.playSound(getContext());
                                    CheckGroupRedEnvelopeAct.actionStart(getContext(), redOrderNo, jsonObject,
                                            timestamp, isNewWallet);
                                    dismiss();
                                }
                            }

                            @Override
                            public void error(Object result) {
                                JSONObject responseObject = (JSONObject) result;
                                ivOpen.clearAnimation();
                                ivOpen.setVisibility(View.GONE);
                                showToast(responseObject.optString("desc"));
                            }
                    };

                    if (isNewWallet) {
                        // Both group variants pass null as the second argument and share one
                        // callback.
                        redUtil.requestNewWalletReceiptFromGroup(redOrderNo, null, callback);
                    } else {
                        redUtil.requestReceiptFromGroup(redOrderNo, null, callback);
                    }
                }
                break;

            case R.id.tv_record :
                // The record link opens the detail screen that matches the session type, and the
                // dialog closes either way.
                if (conversationType == SessionTypeEnum.P2P) {
                    CheckPrivateRedEnvelopeAct.actionStart(getContext(), redOrderNo, isNewWallet);
                } else if (conversationType == SessionTypeEnum.Team) {
                    CheckGroupRedEnvelopeAct.actionStart(getContext(), redOrderNo, isNewWallet);
                }
                dismiss();
                break;
        }
    }

    /**
     * Shared by both preview requests in requestPrivateRedDetailByRedNo. Its success result
     * arrives already typed as RedDetailBean, unlike the receive callbacks, which get raw JSON.
     */
    private RequestCallBack requestCallBack = new RequestCallBack() {
                @Override
                public void success(Object result) {
                    myDialog.dismiss();
                    RedDetailBean redNums = (RedDetailBean) result;
                    // Replaces redOrderNo with the number returned by the server, which the later
                    // receive and detail calls use.
                    redOrderNo = redNums.getRedOrderNo();
                    // setUserInfo must run before showRedDialog, because it stores redDetailBean,
                    // which the private receive callback reads.
                    setUserInfo(redNums, conversationType);
                    showRedDialog(redNums, conversationType);
                }

                @Override
                public void error(Object result) {
                    // On failure the dialog is dismissed without having been shown, and the toast
                    // uses DemoCache's context rather than this dialog's.
                    super.error(result);
                    myDialog.dismiss();
                    JSONObject responseObject = (JSONObject) result;
                    MyToast.showToast(DemoCache.getContext(), responseObject.optString("desc"));
                    dismiss();
                }
            };

    /**
     * 查看红包详情
     */
    public void showDialog(RedPacketAttachment attachment, String sessionId,
                           SessionTypeEnum conversationType, boolean isNewWallet) {

        // The luck tip stays hidden unless showRedDialog finds a LUCKY packet.
        tvTip.setVisibility(View.INVISIBLE);
        String redNo = attachment.getRedOrderNo();
        this.conversationType = conversationType;
        this.sessionId = sessionId;
        this.isNewWallet = isNewWallet;
        // These fields are stored before the request because the shared callback and the click
        // handlers read them.
        this.redOrderNo = redNo;

        requestPrivateRedDetailByRedNo(redOrderNo);
    }

    /**
     * 以下方法会返回红包详情类RedDetailBean
     */
    private void requestPrivateRedDetailByRedNo(String redOrderNo) {
        // requestCallBack dismisses this loading dialog on both success and error.
        myDialog = new LoadingDialog(getActivity(), "", "loading");
        myDialog.showDialogOutSildeNoClose();

        if (isNewWallet) {
            String uid = Preferences.getWalletId();
            // New-wallet packets need a wallet id in Preferences. Without one, the user is told to
            // open a wallet, the loading dialog closes and no request is made, so this dialog is
            // never shown.
            if (TextUtils.isEmpty(uid)) {
                showToast("请开通零钱钱包");
                myDialog.dismiss();
                return;
            }
            redUtil.requestNewWalletRedPrereadRedByRedNo(redOrderNo, requestCallBack);
        } else {
            redUtil.requestRedPrereadRedByRedNo(redOrderNo, requestCallBack);
        }

    }

    /**
     * 展示红包
     * @param redDetailBean
     * @param conversationType
     */
    private void showRedDialog(RedDetailBean redDetailBean, SessionTypeEnum conversationType) {
        // For a LUCKY packet the sender name goes into tvName2 instead of tvName and the luck tip
        // is shown; group sessions append the red_package_name_suffix string to the name.
        if (redDetailBean.getMode()== RedModeEnum.LUCKY.getValue()){
            if (conversationType ==SessionTypeEnum.P2P) {
                MyRongIMUtil.getInstance(getActivity()).getUserShowNameAsync(redDetailBean.getSendAccid(), tvName2);
            } else {
                MyRongIMUtil.getInstance(getActivity()).getUserShowNameAsync(redDetailBean.getSendAccid(), tvName2, tvName2.getResources().getString(R.string.red_package_name_suffix));
            }
            // 手气红包
            tvTip.setVisibility(View.VISIBLE);
            tvName2.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
        }

        String remark = redDetailBean.getDesc();
        // A null desc becomes an empty string, so the ended branch can fall back to its default
        // text.
        remark = remark == null ? "" : remark;

        int state = redDetailBean.getState();
        // Only CAN_RECEIVE, RECEIVE_END and OUT_24HOUR show this dialog. HAD_RECEIVE and
        // MY_SELF_RED jump straight to a detail screen, and UN_KNOW only toasts. HAD_RECEIVE
        // treats every session that is not P2P as a group, while MY_SELF_RED opens the group
        // screen only for Team.
        if (RedStateEnum.CAN_RECEIVE.getValue() == state) {
            //有红包，还可以抢
            ivOpen.setVisibility(View.VISIBLE);
            // The record link is offered only when the current account sent the packet.
            if (redDetailBean.getSendAccid().equals(NimUIKit.getAccount())) {
                tvRecord.setVisibility(View.VISIBLE);
            }
            show();
        } else if (RedStateEnum.HAD_RECEIVE.getValue() == state) {
            //该红包已抢过
            //通过判断显示不同界面
            if (conversationType == SessionTypeEnum.P2P) {
                //私聊
                CheckPrivateRedEnvelopeAct.actionStart(getContext(), redOrderNo, isNewWallet);
            } else {
                //群聊
                CheckGroupRedEnvelopeAct.actionStart(getContext(), redOrderNo, isNewWallet);
            }
        }else if (RedStateEnum.MY_SELF_RED.getValue() == state) {
            //我发的
            if (conversationType == SessionTypeEnum.P2P) {
                //私聊
                CheckPrivateRedEnvelopeAct.actionStart(getContext(), redOrderNo, isNewWallet);
            } else if (conversationType == SessionTypeEnum.Team) {
                //群聊
                CheckGroupRedEnvelopeAct.actionStart(getContext(), redOrderNo, isNewWallet);
            }
        } else if (RedStateEnum.RECEIVE_END.getValue() == state){
            // Ended packet: the greeting is hidden and tvTip2 shows desc, or the default ended
            // text when desc is empty.
            tvContent.setVisibility(View.GONE);
            tvTip2.setVisibility(View.VISIBLE);
            tvTip2.setTextSize(15);
            tvTip2.setText(TextUtils.isEmpty(remark) ? tvTip2.getContext().getString(R.string.text_red_package_end) : remark);
            tvRecord.setVisibility(View.VISIBLE);
            show();
        } else if (RedStateEnum.OUT_24HOUR.getValue() == state) {
            tvContent.setVisibility(View.GONE);
            tvTip2.setVisibility(View.VISIBLE);
            tvTip2.setTextSize(15);
            tvTip2.setText(String.format(tvTip2.getResources().getString(R.string.red_package_system_expired2)));
            SharedPreferencesTool sharedPreferencesTool = new SharedPreferencesTool(getContext(), "RedEnvelopeId");
            // Records in the RedEnvelopeId preferences file that this packet timed out; for order
            // number 123 the key is timeOut123.
            sharedPreferencesTool.setParam("timeOut" + redOrderNo, true);
            tvRecord.setVisibility(View.VISIBLE);
            show();
        } else if (RedStateEnum.UN_KNOW.getValue() == state){
            // Unknown state: desc is shown as a toast and the dialog is not shown.
            showToast(remark);
        }
    }

    private void setUserInfo(RedDetailBean redDetailBean, SessionTypeEnum conversationType) {
        this.redDetailBean = redDetailBean;
        // The sender's remark is shown when present; otherwise the default greeting string is
        // used.
        if (!TextUtils.isEmpty(redDetailBean.getRemark())){
            //有备注内容
            tvContent.setText(redDetailBean.getRemark());
        }else{
            // 默认祝福语
            tvContent.setText(getContext().getString(R.string.text_red_packet_default_message));
        }

        MyRongIMUtil.getInstance(getContext()).setUserIcon(getActivity(), redDetailBean.getSendAccid(), ivHead);

        // Names are loaded asynchronously into the given TextView, and group sessions get the
        // red_package_name_suffix string appended.
        if (conversationType == SessionTypeEnum.P2P) {
            MyRongIMUtil.getInstance(getActivity()).getUserShowNameAsync(redDetailBean.getSendAccid(), tvName);
        } else {
            MyRongIMUtil.getInstance(getActivity()).getUserShowNameAsync(redDetailBean.getSendAccid(), tvName, tvName.getResources().getString(R.string.red_package_name_suffix));
        }
    }
}
