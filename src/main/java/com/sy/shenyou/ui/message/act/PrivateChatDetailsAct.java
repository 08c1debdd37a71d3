/*
 * Screen that shows and changes the settings of a one-to-one chat with the user whose id arrives
 * under the "userId" extra set by actionStart. On load it reads the blacklist, notification and
 * pinned state from the NIM SDK services, and it asks the server for the friend record that fills
 * the timed-clear label and the burn-after-reading switch. Notification and pinning are changed in
 * the SDK and then redrawn from what the SDK reports. Blacklist, burn-after-reading, timed
 * clearing and friend deletion go through FriendInfoUtil and touch the UI only in its success
 * callback. Results reach other screens as MessageEvent posts, and remark changes come back
 * through the EventBus subscriber.
 */
package com.sy.shenyou.ui.message.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.sy.api.appupdater.updater.SpUtils;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.api.widget.MySpecificDialog;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.CountdownBean;
import com.sy.shenyou.bean.SelectFriendListBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.common.util.FriendInfoUtil;
import com.sy.shenyou.ui.contact.act.AlterRemarkAct;
import com.sy.shenyou.ui.message.util.XPFansModuleUtil;
import com.sy.shenyou.ui.message.util.XPGroupModuleUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;
import com.sy.shenyou.widget.dialog.SelectItemDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 类描述：私聊详情
 */
public class PrivateChatDetailsAct extends MyTitleBarActivity {

    /**
     * Account id of the other chat member, read from the bundle in initIntent; every SDK and
     * server call on this screen is keyed by it.
     */
    private String userId;
    /**
     * Code returned by the friend-password request, kept so the dialog's center button can format
     * it into the copied text.
     */
    private String  qrCode;
    /**
     * Built on first use in showDelDialog and reused after that.
     */
    private SelectItemDialog delDialog;//底部弹出dialog
    /**
     * Stays null until httpUserData succeeds, so every reader checks for null first.
     */
    private SelectFriendListBean friendDataBean;

    @BindView(R.id.iv_liang)
    ImageView ivLiang;//靓号
    @BindView(R.id.iv_head)
    CircleImageView ivHead;//头像
    @BindView(R.id.tv_name)
    TextView tvName;//昵称
    @BindView(R.id.tv_search)
    TextView tvSearch;//查找聊天内容
    @BindView(R.id.tv_is_hint)
    TextView tvIsHint;//新消息通知
    @BindView(R.id.ll_regularly_clear_chat_history)
    LinearLayout llRegularlyClearChatHistory;//定时清除聊天记录
    @BindView(R.id.tv_regularly_clear_chat_history)
    TextView tvRegularlyClearChatHistory;//定时清除聊天记录
    @BindView(R.id.tv_is_top)
    TextView tvIsTop;//聊天置顶
    @BindView(R.id.tv_black)
    TextView tvBlack;//拉黑
    @BindView(R.id.tv_report_complaints)
    TextView tvReportComplaints;//举报投诉
    @BindView(R.id.tv_clear_chat_record)
    TextView tvClearChatRecord;//清除聊天记录
    @BindView(R.id.tv_burning_after_reading)
    TextView tvBurningAfterReading;//阅后即焚
    private Intent intent;
    /**
     * Cached switch states that decide which way a tap toggles; updateHintUI, updateTopUI and
     * updateBlackUI overwrite them from the SDK.
     */
    private boolean isHint = false;
    private boolean isTop = false;
    /**
     * Tells the picker callback which row opened it: -1 is idle, the timed-clear row sets 1 just
     * before show(), and the callback resets it to -1 after every selection.
     */
    private int state = -1;
    private boolean isBlack = false;

    private Bundle bundle;
    private XPGroupModuleUtil xpGroupModuleUtil;
    private XPFansModuleUtil xpFansModuleUtil;
    //清除聊天记录时间
    private ArrayList<CountdownBean> countdownBeans;
    /**
     * One picker shared by every row that opens it; state picks which row a selection applies to.
     */
    private OptionsPickerView pvOptions;
    /**
     * Expiry text from the last timed-clear selection, in yyyy-MM-dd HH:mm:ss form; the request,
     * the cached bean and the posted event all use it.
     */
    String expirationTime = "";

    //清除聊天记录
    private MySpecificDialog mySpecificDialog;
    /**
     * Mirrors the server's isDestruction flag: 0 gives false, any other value gives true. Each tap
     * sends the opposite value.
     */
    private boolean isBurningAfterReading;

    private FriendInfoUtil friendInfoUtil;
    /**
     * Entry point that puts userId into a bundle under "userId", the same key initIntent reads
     * back.
     */
    public static void actionStart(Context context, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        IntentUtil.intentToActivity(context, PrivateChatDetailsAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_private_chat_details;
    }

    /**
     * userId must be set first, because the dialog, the picker callbacks and initData all read it.
     * xpFansModuleUtil is also created here, and initData needs it.
     */
    @Override
    public void initViewAndUtil() {
        initIntent();
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(), true, R.color.color0092F1);
        setTitleBarBackgroundColor(R.color.color0092F1);
        setLeftImageResource(R.drawable.back);
        getTitleView().setTextColor(getResources().getColor(R.color.white));

        xpGroupModuleUtil = new XPGroupModuleUtil(this);
        xpFansModuleUtil = new XPFansModuleUtil(this);
        friendInfoUtil = new FriendInfoUtil(getActivity());
        initDialog();
        initWidget();
    }



    /**
     * Builds the clear-history confirmation once. Here the left button confirms and the right
     * button only dismisses.
     */
    private void initDialog() {
        mySpecificDialog = new MySpecificDialog.Builder(getActivity()).strTitle("消息通知").strMessage("确定清除聊天记录").strLeft("确定").strRight("取消").myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
            @Override
            public void onLeftBtnFun(Dialog dialog) {
                dialog.dismiss();
                //清空聊天记录
                NIMClient.getService(MsgService.class).clearChattingHistory(userId, SessionTypeEnum.P2P,false);
                //清空界面
                MessageListPanelHelper.getInstance().notifyClearMessages(userId);
                showToast("清理聊天记录成功");
            }

            @Override
            public void onRightBtnFun(Dialog dialog) {
                dialog.dismiss();
            }
        }).buildDialog();
    }

    /**
     * Fills the timed-clear options with ids "0" to "9", in order, so an item's list index equals
     * its id. setCleanText and the picker callback both depend on that match.
     */
    private void initWidget() {
        //定时清除聊天记录
        countdownBeans = new ArrayList<>();

        CountdownBean liveArea = new CountdownBean();
        liveArea.setId("0");
        liveArea.setName(getString(R.string.time_0));

        CountdownBean liveArea1 = new CountdownBean();
        liveArea1.setId("1");
        liveArea1.setName(getString(R.string.time_1));

        CountdownBean liveArea2 = new CountdownBean();
        liveArea2.setId("2");
        liveArea2.setName(getString(R.string.time_2));

        CountdownBean liveArea3 = new CountdownBean();
        liveArea3.setId("3");
        liveArea3.setName(getString(R.string.time_3));

        CountdownBean liveArea4 = new CountdownBean();
        liveArea4.setId("4");
        liveArea4.setName(getString(R.string.time_4));

        CountdownBean liveArea5 = new CountdownBean();
        liveArea5.setId("5");
        liveArea5.setName(getString(R.string.time_5));

        CountdownBean liveArea6 = new CountdownBean();
        liveArea6.setId("6");
        liveArea6.setName(getString(R.string.time_6));

        CountdownBean liveArea7 = new CountdownBean();
        liveArea7.setId("7");
        liveArea7.setName(getString(R.string.time_7));

        CountdownBean liveArea8 = new CountdownBean();
        liveArea8.setId("8");
        liveArea8.setName(getString(R.string.time_8));

        CountdownBean liveArea9 = new CountdownBean();
        liveArea9.setId("9");
        liveArea9.setName(getString(R.string.time_9));

        countdownBeans.add(liveArea);
        countdownBeans.add(liveArea1);
        countdownBeans.add(liveArea2);
        countdownBeans.add(liveArea3);
        countdownBeans.add(liveArea4);
        countdownBeans.add(liveArea5);
        countdownBeans.add(liveArea6);
        countdownBeans.add(liveArea7);
        countdownBeans.add(liveArea8);
        countdownBeans.add(liveArea9);

        initOptionsPicker(countdownBeans);
    }

    /**
     * 初始化选择器
     */
    private void initOptionsPicker(List<CountdownBean> optionsItems) {
        // options1 is the index into optionsItems. Only the first column is used, because
        // setPicker gets a single list.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = optionsItems.get(options1).getName();

                switch (state) {
                    case 0:
                        tvBurningAfterReading.setText(tx);
                        break;
                    case 1:
                        //定时清除好友消息
                        String id = optionsItems.get(options1).getId();
                        // Gets the current time as a formatted string, which expriredDate then
                        // parses back; both use the yyyy-MM-dd HH:mm:ss pattern, so the round trip
                        // drops only the milliseconds.
                        long second = System.currentTimeMillis();
                        String cteate = getDate2String(second,"yyyy-MM-dd HH:mm:ss");
                        switch (id){
                            case "0":
                                break;
                            case "1":
                                // Adds the offset in milliseconds; 3600000 ms is one hour, so a
                                // 10:00:00 start gives 11:00:00 on the same day.
                                expirationTime = expriredDate(cteate,3600000l);
                                break;
                            case "2":
                                expirationTime = expriredDate(cteate,21600000l);
                                break;
                            case "3":
                                expirationTime = expriredDate(cteate,43200000l);
                                break;
                            case "4":
                                expirationTime = expriredDate(cteate,86400000l);
                                break;
                            case "5":
                                expirationTime = expriredDate(cteate,604800000l);
                                break;
                            case "6":
                                // Offsets this large are past the int range, so they need the L
                                // suffix to stay long literals.
                                expirationTime = expriredDate(cteate,2592000000L);
                                break;
                            case "7":
                                expirationTime = expriredDate(cteate,5184000000L);
                                break;
                            case "8":
                                expirationTime = expriredDate(cteate,15552000000L);
                                break;
                            case "9":
                                expirationTime = expriredDate(cteate,31536000000L);
                                break;
                        }
                        // Sends the time type and expiry and passes -1 in the slot the
                        // burn-after-reading call uses. The label, the cached bean and the event
                        // change only on success.
                        friendInfoUtil.setRemark(null, userId, - 1, Integer.valueOf(optionsItems.get(options1).getId()), expirationTime, new RequestCallBack() {
                            @Override
                            public void success(Object data) {
                                tvRegularlyClearChatHistory.setText(tx);
                                if (friendDataBean != null) {
                                    friendDataBean.setTimeType(Integer.valueOf(optionsItems.get(options1).getId()));
                                    friendDataBean.setExpirationTime(expirationTime);
                                }
                                // The event carries the time type and the expiry string, in that
                                // order.
                                postEvent(MessageEvent.MY_SET_PRIVATE_CLEAN_CHAT_RECORD,Integer.valueOf(optionsItems.get(options1).getId()),expirationTime);
                            }
                        });
                        break;
                }

                // Resets state after any selection, so a later selection does nothing until a row
                // sets state again.
                state = -1;
            }
        }).setTitleText("选择倒计时").setContentTextSize(20).setDividerColor(ContextCompat.getColor(getActivity(), R.color.colorEEEEEE)).setSelectOptions(0).setBgColor(ContextCompat.getColor(getActivity(), R.color.white)).setTitleBgColor(ContextCompat.getColor(getActivity(), R.color.white)).setTitleColor(ContextCompat.getColor(getActivity(), R.color.color333333)).setCancelColor(ContextCompat.getColor(getActivity(), R.color.colorCCCCCC)).setSubmitColor(ContextCompat.getColor(getActivity(), R.color.color1C91FF)).setTextColorCenter(ContextCompat.getColor(getActivity(), R.color.color333333)).isRestoreItem(true).isCenterLabel(false)  //是否只显示中间选中项的Label文字，false则每项item全部都带有label。
                .setOutSideColor(0x00000000).build();

        // Loads the options into the picker. setSelectOptions(0) above makes it open on the first
        // item.
        pvOptions.setPicker(optionsItems);
    }
    /**
     * Parses originTime with yyyy-MM-dd HH:mm:ss, moves it forward by durationLong milliseconds
     * and formats it again. If the text fails to parse, it returns null.
     */
    public static String expriredDate(String originTime, long durationLong) {
        String expriredDate  = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date              = simpleDateFormat.parse(originTime);
            date.setTime(date.getTime() + durationLong);
            expriredDate = simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return expriredDate;
    }

    /**
     * Formats an epoch-millisecond timestamp with the given pattern in the device's default
     * locale.
     */
    public static String getDate2String(long timeStamp, String format) {
        Date d = new Date(timeStamp);
        SimpleDateFormat sf = new SimpleDateFormat(format, Locale.getDefault());
        return sf.format(d);
    }
    /**
     * Reads the bundle that actionStart built; userId is null if the extra is missing.
     */
    private void initIntent() {
        intent = getIntent();
        bundle = IntentUtil.getBundle(intent);
        userId = bundle.getString("userId");
    }

    /**
     * Takes the blacklist state from the SDK, not from the tap, so the icon shows whatever the SDK
     * holds once a change has been applied.
     */
    private void updateBlackUI() {
        isBlack = NIMClient.getService(FriendService.class).isInBlackList(userId);
        if (isBlack) {
            setChangeTvRightDrawable(R.drawable.slxq_sel, tvBlack);
        } else {
            setChangeTvRightDrawable(R.drawable.slxq_unsel, tvBlack);
        }
    }

    private void updateHintUI() {
        // Reads the per-user notify flag from the SDK; a selected icon means notifications are on.
        isHint = NIMClient.getService(FriendService.class).isNeedMessageNotify(userId);
        if (isHint) {
            setChangeTvRightDrawable(R.drawable.slxq_sel, tvIsHint);
        } else {
            setChangeTvRightDrawable(R.drawable.slxq_unsel, tvIsHint);
        }
    }

    private void updateTopUI() {
        // Asks the SDK whether this P2P session is pinned; the tap handler reads the cached isTop
        // to decide whether to pin or unpin.
        isTop = NIMClient.getService(MsgService.class).isStickTopSession(userId, SessionTypeEnum.P2P);
        if (isTop) {
            setChangeTvRightDrawable(R.drawable.slxq_sel, tvIsTop);
        } else {
            setChangeTvRightDrawable(R.drawable.slxq_unsel, tvIsTop);
        }
    }

    /**
     * If the provider has the user cached, the view is drawn at once. Otherwise it is drawn after
     * the async fetch, whatever that fetch returns.
     */
    private void updateUserInfo() {
        if (NimUIKit.getUserInfoProvider().getUserInfo(userId) != null) {
            updateUserInfoView();
        } else {
            // The callback ignores success and code; updateUserInfoView looks the user up again
            // and stops after the name if it is still missing.
            NimUIKit.getUserInfoProvider().getUserInfoAsync(userId, (success, result, code) -> updateUserInfoView());
        }
    }

    private void updateUserInfoView() {
        // The name is set before the null check, so it shows even when no NimUserInfo is
        // available.
        tvName.setText(MyRongIMUtil.getInstance(this).getUserShowName(userId));
        NimUserInfo userInfo = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(userId);
        if (userInfo == null) {
            return;
        }
        Log.e("zxd","userInfo.getAvatar()="+userInfo.getAvatar());

        GlideUtil.loadImageAppUrl(this, userInfo.getAvatar(), ivHead);
        // Starts from the plain state, a hidden badge and white name, so a redraw for a user
        // without the flag clears an earlier highlight.
        ivLiang.setVisibility(View.GONE);
        tvName.setTextColor(tvName.getContext().getResources().getColor(R.color.white));
        try {
            Log.e("RecentViewHolder","userInfo.getExtension()="+userInfo.getExtension());
            // The extension is a JSON string. With isNiceNumbers true the badge shows and the name
            // turns red; a missing key reads as false. Bad JSON is caught and the plain state
            // stays.
            if(!TextUtils.isEmpty(userInfo.getExtension())){
                JSONObject jsonObject = new JSONObject(userInfo.getExtension());
                boolean isNiceNumbers = jsonObject.optBoolean("isNiceNumbers");
                jsonObject.optInt("niceNumbersLevel");
                if(isNiceNumbers){
                    ivLiang.setVisibility(View.VISIBLE);
                    tvName.setTextColor(tvName.getContext().getResources().getColor(R.color.colorFB4226));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void initNetLink() {
        initData();
    }

    /**
     * The SDK-backed switches and the profile update right away; the friend record arrives later
     * from the server.
     */
    private void initData() {
        updateBlackUI();
        updateHintUI();
        updateTopUI();
        updateUserInfo();

        xpFansModuleUtil.httpUserData(getSessionId(), userId,new RequestCallBack() {
            @Override
            public void success(Object data) {
                friendDataBean = (SelectFriendListBean) data;
                // The timed clear label and the burn-after-reading state are set only when the
                // response has a fans list. Until the response arrives, friendDataBean stays null.
                if(friendDataBean.getFansList() != null){
                    setCleanText(friendDataBean.getTimeType());
                    setBurnDownText(friendDataBean.getFansList().getIsDestruction());
                }
            }
        });
    }

    /**
     * Only 0 counts as off; any other status, negative values included, turns the switch on.
     */
    private void setBurnDownText(int status) {
        if (status == 0) {
            isBurningAfterReading = false;
            setChangeTvRightDrawable(R.drawable.slxq_unsel, tvBurningAfterReading);
        } else {
            isBurningAfterReading = true;
            setChangeTvRightDrawable(R.drawable.slxq_sel, tvBurningAfterReading);
        }
    }

    /**
     * Looks up the label whose index equals status; for example, status 3 shows R.string.time_3. A
     * status outside 0 to 9 leaves the label unchanged.
     */
    private void setCleanText(int status) {
        int [] strings = new int[]{R.string.time_0,R.string.time_1,R.string.time_2,R.string.time_3,R.string.time_4,R.string.time_5,R.string.time_6,
                R.string.time_7,R.string.time_8,R.string.time_9};
        for(int i=0;i< strings.length;i++){
            if(status == i){
                tvRegularlyClearChatHistory.setText(getString(strings[i]));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate, so the @BindView fields are null until this line
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        // The right-hand title text opens the same delete dialog as showDelDialog.
        setTitle(true, getString(R.string.privatechatdetails_act_title),getString(R.string.text_del_friend));
        getRightTextView().setTextColor(Color.WHITE);
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDelDialog();
            }
        });
    }
    @OnClick({R.id.tv_search, R.id.tv_clear_chat_record, R.id.tv_burning_after_reading, R.id.tv_is_top, R.id.tv_black, R.id.tv_report_complaints, R.id.tv_is_hint, R.id.ll_regularly_clear_chat_history,R.id.tv_copy_friend_password,R.id.tv_alter_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                //查找聊天内容
                SearchAct.actionStart(this,1,userId);
                break;
            case R.id.tv_is_hint:
                //新消息通知
                isHint = !isHint;
                NIMClient.getService(FriendService.class)
                        .setMessageNotify(userId, isHint)
                        .setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void param) {
                                if (isHint) {
                                    ToastHelper.showToast(PrivateChatDetailsAct.this, "开启消息提醒");
                                } else {
                                    ToastHelper.showToast(PrivateChatDetailsAct.this, "关闭消息提醒");
                                }
                                updateHintUI();
                            }

                            @Override
                            public void onFailed(int code) {
                                // Code 408 shows the network-unavailable string; any other code is
                                // shown raw in the toast.
                                if (code == 408) {
                                    ToastHelper.showToast(PrivateChatDetailsAct.this, R.string.network_is_not_available);
                                } else {
                                    ToastHelper.showToast(PrivateChatDetailsAct.this, "on failed:" + code);
                                }
                                isHint = !isHint;
                            }

                            @Override
                            public void onException(Throwable exception) {
                                ToastHelper.showToast(PrivateChatDetailsAct.this, "on exception:" + exception);
                                isHint = !isHint;
                            }
                        });

                break;
            case R.id.ll_regularly_clear_chat_history:
                //定时清除聊天记录
                state = 1;
                pvOptions.show();
                break;
            case R.id.tv_is_top:
                //聊天置顶
                boolean top = isTop;
                final MsgService msgService = NIMClient.getService(MsgService.class);
                // Looks up the stored recent contact so the recent list can be told to refresh
                // after the pin changes.
                final RecentContact recentContactFromDB = msgService.queryRecentContact(userId, SessionTypeEnum.P2P);
                if (top) {
                    msgService.removeStickTopSession(userId, SessionTypeEnum.P2P, "")
                            .setCallback(new RequestCallbackWrapper<Void>() {
                                @Override
                                public void onResult(int code, Void result, Throwable exception) {
                                    if (ResponseCode.RES_SUCCESS == code) {
                                        // An unpinned session may have no recent contact; the
                                        // refresh is then skipped, but the switch is still
                                        // redrawn.
                                        if (recentContactFromDB != null) {
                                            //重新通知最近联系人列表更新
                                            msgService.updateRecentAndNotify(recentContactFromDB);
                                        }
                                        updateTopUI();
                                    }
                                }
                            });
                } else {
                    // Pinning a session with no stored recent contact creates an empty one, so the
                    // recent list has an entry to refresh.
                    final RecentContact recent = recentContactFromDB == null
                            ? msgService.createEmptyRecentContact(userId, SessionTypeEnum.P2P, 0, System.currentTimeMillis(), true)
                            : recentContactFromDB;
                    msgService.addStickTopSession(userId, SessionTypeEnum.P2P, "")
                            .setCallback(new RequestCallbackWrapper<StickTopSessionInfo>() {
                                @Override
                                public void onResult(int code, StickTopSessionInfo result, Throwable exception) {
                                    Log.e("zxd", "RES_FORBIDDEN=" + code);
                                    if (ResponseCode.RES_SUCCESS == code) {
                                        //重新通知最近联系人列表更新
                                        msgService.updateRecentAndNotify(recent);
                                        updateTopUI();

                                    }
                                }
                            });
                }
                break;
            case R.id.tv_black:
                //拉黑
                friendInfoUtil.setBlack(userId, isBlack ? 0 : 1, new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        updateBlackUI();
                    }
                });


                break;



            case R.id.tv_report_complaints:
                //举报投诉
                PrivateReportAct.actionStart(getActivity(),userId);
                break;
            case R.id.tv_clear_chat_record:
                //清除聊天记录
                mySpecificDialog.show();
                break;
            case R.id.tv_burning_after_reading:
                //阅后即焚
                friendInfoUtil.setRemark(null, userId, isBurningAfterReading ? 0 : 1, - 1, null, new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        if (isBurningAfterReading) {
                            isBurningAfterReading = false;
                            setChangeTvRightDrawable(R.drawable.slxq_unsel, tvBurningAfterReading);
                        } else {
                            isBurningAfterReading = true;
                            setChangeTvRightDrawable(R.drawable.slxq_sel, tvBurningAfterReading);
                        }
                    }
                });

                break;
            case R.id.tv_copy_friend_password:
                // Asks for a code for this user with type 3. The dialog appears only when the
                // request succeeds.
                xpGroupModuleUtil.httpGetGroupQRCode(getSessionId(),  String.valueOf(userId), 3, new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        qrCode = (String) data;
                        new MySpecificDialog.Builder(getActivity()).strTitle("口令提醒").strMessage("【深友提醒】好友口令已生成，请粘贴发送或打开其他聊天工具粘贴发送给好友").strLeft("粘贴给好友").myDialogCenterCallBack(new MySpecificDialog.MyDialogCenterCallBack() {
                            @Override
                            public void onCenterBtnFun(Dialog dialog) {
                                // Fills the share text from the string resource with the code and
                                // removes every space. It then copies the text and saves it under
                                // "MyInvitationPassword".
                                String msg = getString(R.string.t_share_private_password, qrCode).replace(" ","");
                                StringUtil.copy(getActivity(), msg);

                                SpUtils.getInstance(getActivity()).putString("MyInvitationPassword", msg);

                                dialog.dismiss();
                            }


                        }).buildDialog().show();

                    }
                });
                break;
            case R.id.tv_alter_remark:
                //修改备注
                if (friendDataBean == null) {
                    showDataErrorToast();
                    return;
                }
                AlterRemarkAct.actionStart(getActivity(), friendDataBean.getFriendBean());
                break;
            case R.id.tv_del_friend:
                //删除好友
                showDelDialog();
                break;

        }
    }

    /**
     * setCompoundDrawables draws nothing for a drawable with empty bounds, so the bounds are set
     * to its minimum size first. Only the right-hand drawable is kept.
     */
    private void setChangeTvRightDrawable(int resId, TextView tv) {
        Drawable right = ContextCompat.getDrawable(getActivity(), resId);
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        tv.setCompoundDrawables(null, null, right, null);
    }

    /**
     * The second item confirms the deletion; the first only dismisses.
     */
    private void showDelDialog() {
        if (delDialog == null) {
            delDialog = new SelectItemDialog(getActivity());
            delDialog.setSelectItemClickListener(new SelectItemDialog.SelectItemClickListener() {
                @Override
                public void one(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void two(Dialog dialog) {
                    dialog.dismiss();
                    delFans();
                }
            });
            delDialog.setText("删除联系人，同时删除与该联系人的聊天记录", "删除联系人");
            delDialog.setTextColor(R.color.color999999, R.color.colorFE5455);
        }
        delDialog.show();
    }

    /**
     * All local steps run only after the server confirms the deletion.
     */
    private void delFans() {
        Log.e("zxd","delFans1");
        friendInfoUtil.delFans(userId, new RequestCallBack() {
            @Override
            public void success(Object data) {
                Log.e("zxd","delFans2");

                IMMessage message;
                // Builds a local tip message for the P2P session, shows it in the open message
                // list, and passes it to sendMessage with false.
                message = MessageBuilder.createTipMessage(userId, SessionTypeEnum.P2P);
                message.setContent(getString(R.string.msg_friendship_is_broken));
                MessageListPanelHelper.getInstance().notifyAddMessage(message);
                NIMClient.getService(MsgService.class).sendMessage(message, false);
                Log.e("zxd","delFans3");

                // Removes the session from the recent contacts, posts DEL_FRIEND with the user id
                // and closes the screen.
                NIMClient.getService(MsgService.class).deleteRecentContact2(userId, SessionTypeEnum.P2P);

                postEvent(MessageEvent.DEL_FRIEND, userId);
                finish();
            }
        });
    }

    /**
     * Runs on the main thread, so the view update below needs no thread switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent event) {
        if (event.getId() == MessageEvent.MY_ADD_BLACK) {


        } else if (event.getId() == MessageEvent.UPDATE_REMARK) {
            // An UPDATE_REMARK payload is [accid, remark]. It applies only when the friend bean is
            // loaded and its accid matches, and then it redraws the name.
            String userAccid = (String) event.getMessage()[0];
            String remark = (String) event.getMessage()[1];
            if (friendDataBean!=null && userAccid.equals(friendDataBean.getUserAccid()))
            {
                friendDataBean.setRemark(remark);
                updateUserInfoView();
            }
        }
    }

}
