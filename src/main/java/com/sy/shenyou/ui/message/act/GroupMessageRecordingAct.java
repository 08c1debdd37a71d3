/*
 * Shows a group's chat-record settings screen with two actions: clearing the local team chat
 * history after a confirmation dialog, and letting the group owner pick an automatic clear
 * interval. actionStart packs the group id, owner flag, member and team into a Bundle, and
 * initData reads them back. initWidget then reads the team's server extension to label the current
 * interval and builds the picker. Choosing an option computes an expiry timestamp, sends it
 * through XPGroupModuleUtil and, on success, posts a MessageEvent. When a non-owner taps the
 * interval row, they get a notice dialog instead of the picker.
 */
package com.sy.shenyou.ui.message.act;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.api.widget.MySpecificDialog;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.CountdownBean;
import com.sy.shenyou.bean.GroupDetailsBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.message.util.XPGroupModuleUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/*
 *
 *聊天记录和定时清除
 */
public class GroupMessageRecordingAct extends MyTitleBarActivity {

    @BindView(R.id.tv_clear_chat_record)
    TextView tvClearChatRecord;
    @BindView(R.id.tv_regularly_clear_chat_history)
    TextView tvRegularlyClearChatHistory;
    @BindView(R.id.ll_regularly_clear_chat_history)
    LinearLayout llRegularlyClearChatHistory;

    /**
     * Team session id, used both for the interval update request and for clearing local history.
     */
    private String groupId;
    /**
     * Gates the interval picker; when false, the row only shows a notice dialog.
     */
    private boolean isLord;
    /**
     * Built once in initOptionsPicker; the click handler calls show() on it directly.
     */
    private OptionsPickerView pvOptions;
    private TeamMember myMember;
    private Team team;
    /**
     * Expiry sent with the update: empty for "never", otherwise an epoch-millisecond time as a
     * decimal string built by expriredDate.
     */
    private String expirationTime;
    private GroupDetailsBean groupDetailsBean;
    /**
     * Picker rows; each id is the option's index as a string and is parsed back into the integer
     * sent as the clear type.
     */
    private ArrayList<CountdownBean> countdownBeans;
    private int[] typeId;
    /**
     * Labels indexed by the timeType stored in the team extension, so position 0 must stay the
     * "never" option.
     */
    private String[] typeStr;
    private XPGroupModuleUtil xpGroupModuleUtil;

    @Override
    public void initViewAndUtil() {
        StatusBarManager.newInstance().initStatusBar(((AppCompatActivity) getActivity()), false, R.color.colorF6F6F6);
        // Must exist before any picker selection, because the select handler sends the update
        // through it.
        xpGroupModuleUtil = new XPGroupModuleUtil(getActivity());
        initWidget();
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.groupmessagerecording_act_title));
    }

    @Override
    public void initNetLink() {
    }

    /**
     * Reads team, so initData must already have filled it; any failure in the outer block is only
     * printed, leaving the label and picker unset.
     */
    private void initWidget() {
        try {
            typeId = new int[]{0, 1, 2, 3, 4};
            typeStr = new String[]{"永不", "24小时", "36小时", "48小时", "72小时"};

            // The extension is read as JSON holding a timeType index; for example, {"timeType":2}
            // shows "36小时". optInt returns 0 when the key is missing, so the label falls back to
            // the "never" text.
            if (!TextUtils.isEmpty(team.getExtServer())) {
                try {
                    JSONObject jsonObject = new JSONObject(team.getExtServer());
                    int timeType = jsonObject.optInt("timeType");
                    // An index outside 0..4, or text that is not JSON, throws inside the inner
                    // try; the label keeps its layout text and the rest of setup continues.
                    tvRegularlyClearChatHistory.setText(typeStr[timeType]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                tvRegularlyClearChatHistory.setText(typeStr[0]);
            }

            // Ids "0".."4" match the typeStr positions and the cases in the select handler, so all
            // three must change together when an option is added.
            countdownBeans = new ArrayList<>();
            CountdownBean bean0 = new CountdownBean();
            bean0.setId("0");
            bean0.setName("永不");
            CountdownBean bean1 = new CountdownBean();
            bean1.setId("1");
            bean1.setName("24小时");
            CountdownBean bean2 = new CountdownBean();
            bean2.setId("2");
            bean2.setName("36小时");
            CountdownBean bean3 = new CountdownBean();
            bean3.setId("3");
            bean3.setName("48小时");
            CountdownBean bean4 = new CountdownBean();
            bean4.setId("4");
            bean4.setName("72小时");
            countdownBeans.add(bean0);
            countdownBeans.add(bean1);
            countdownBeans.add(bean2);
            countdownBeans.add(bean3);
            countdownBeans.add(bean4);

            // If anything above other than reading the extension throws, pvOptions stays null and
            // a later tap on the timed-clear row fails in pvOptions.show().
            initOptionsPicker(countdownBeans);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Team and TeamMember go into the bundle as Serializable, and initData casts them back;
     * groupId is used as the team session id.
     */
    public static void actionStart(Context context, String groupId, boolean isLord, TeamMember myMember, Team team) {
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        bundle.putBoolean("isLord", isLord);
        bundle.putSerializable("myMember", myMember);
        bundle.putSerializable("team", team);
        IntentUtil.intentToActivity(context, GroupMessageRecordingAct.class, bundle);
    }

    @Override
    protected void initData(Bundle data) {
        super.initData(data);
        groupId = data.getString("groupId");
        isLord = data.getBoolean("isLord");
        myMember = (TeamMember) data.getSerializable("myMember");
        team = (Team) data.getSerializable("team");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_group_message_recording;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler through
        // GroupMessageRecordingAct_ViewBinding; the bound views are null until this runs.
        ButterKnife.bind(this);
    }

    /**
     * 选择时间
     */
    private void initOptionsPicker(final List<CountdownBean> optionsItems) {//条件选择器初始化

        // setPicker below gets a single list, so only options1 matters and it indexes optionsItems
        // directly.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String id = optionsItems.get(options1).getId();
                String name = optionsItems.get(options1).getName();

                // The label changes immediately, before the request below completes, so it shows
                // the new choice whether or not the update succeeds.
                tvRegularlyClearChatHistory.setText(name);
                // Each branch adds the interval in milliseconds to the current time; for example,
                // id "1" adds 86,400,000 and id "4" adds 259,200,000. The products are int
                // arithmetic, and the 72-hour value stays well under Integer.MAX_VALUE.
                switch (id) {
                    case "0":
                        expirationTime = "";
                        break;
                    case "1":
                        expirationTime = expriredDate(System.currentTimeMillis(), 1000 * 60 * 60 * 24);
                        break;
                    case "2":
                        expirationTime = expriredDate(System.currentTimeMillis(), 1000 * 60 * 60 * 36);
                        break;
                    case "3":
                        expirationTime = expriredDate(System.currentTimeMillis(), 1000 * 60 * 60 * 48);
                        break;
                    case "4":
                        expirationTime = expriredDate(System.currentTimeMillis(), 1000 * 60 * 60 * 72);
                        break;
                }

                // The clear type is sent as the integer id; for type 0, null is sent instead of
                // the empty expiry string. The other three positional arguments are passed as
                // null.
                xpGroupModuleUtil.httpUpDateGroupMessage(getSessionId(), groupId, null, null, null, Integer.valueOf(id),
                        Integer.valueOf(id) == 0 ? null : expirationTime, new RequestCallBack() {
                            @Override
                            public void success(Object result) {
                                // The chosen type and expiry travel as the event's message
                                // arguments, in that order, and onEventBusListener reads them back
                                // at indexes 0 and 1.
                                postEvent(MessageEvent.MY_SET_GROUP_CLEAN_CHAT_RECORD, Integer.valueOf(id), expirationTime);
                            }
                        });
            }
        })
                .setTitleText("选择倒计时")
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(ContextCompat.getColor(getActivity(), R.color.colorEEEEEE))//设置分割线的颜色
                .setSelectOptions(0)//默认选中项
                .setBgColor(ContextCompat.getColor(getActivity(), R.color.white))
                .setTitleBgColor(ContextCompat.getColor(getActivity(), R.color.white))
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.color333333))
                .setCancelColor(ContextCompat.getColor(getActivity(), R.color.colorCCCCCC))
                .setSubmitColor(ContextCompat.getColor(getActivity(), R.color.color1C91FF))
                .setTextColorCenter(ContextCompat.getColor(getActivity(), R.color.color333333))
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .build();

        // Because setSelectOptions(0) was given, the wheel opens on the "never" entry even when
        // the label shows another interval.
        pvOptions.setPicker(optionsItems);


    }

    /**
     * Returns the sum of date and until as a decimal string; for example, (1,000, 86,400,000)
     * gives "86401000".
     */
    public static String expriredDate(long date, long until) {
        String expired = null;
        try {
            expired = String.valueOf(date + until);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return expired;
    }

    /**
     * Formats an epoch-millisecond value with the given pattern in the default locale and time
     * zone; a new SimpleDateFormat is created on each call.
     */
    public static String getDate2String(long timeStamp, String format) {
        Date d = new Date(timeStamp);
        SimpleDateFormat sf = new SimpleDateFormat(format, Locale.getDefault());
        return sf.format(d);
    }

    /**
     * The left button confirms and the right one cancels. Confirming clears only the locally
     * stored Team history through the NIM SDK, with no request to the app server.
     */
    private void clickChatRecord() {
        new MySpecificDialog.Builder(getActivity())
                .strTitle("消息通知")
                .strMessage("确定清除聊天记录")
                .strLeft("确定")
                .strRight("取消")
                .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                    @Override
                    public void onLeftBtnFun(Dialog dialog) {
                        dialog.dismiss();
                        NIMClient.getService(MsgService.class).clearChattingHistory(groupId, SessionTypeEnum.Team);
                        // Notifies the message list panel helper about the clear for the same id,
                        // so message lists tied to it can drop the messages they show.
                        MessageListPanelHelper.getInstance().notifyClearMessages(groupId);
                        showToast("清理聊天记录成功");
                    }

                    @Override
                    public void onRightBtnFun(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .buildDialog()
                .show();
    }

    /**
     * Delivered on the main thread; the payload is cast to int and String to match the order
     * posted by the select handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent event) {
        switch (event.getId()) {
            case MessageEvent.MY_SET_GROUP_CLEAN_CHAT_RECORD:
                int timeType = (int) event.getMessage()[0];
                String expiration = (String) event.getMessage()[1];
                break;

        }
    }

    @OnClick({R.id.ll_regularly_clear_chat_history, R.id.tv_clear_chat_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_regularly_clear_chat_history:// 定时清除聊天记录
                // Only the owner flag passed at launch decides this; the team data is not
                // rechecked here.
                if (isLord) {
                    pvOptions.show();
                } else {
                    new MySpecificDialog.Builder(getActivity())
                            .strTitle("消息通知")
                            .strMessage("只有群主可以设置")
                            .strCenter("确定")
                            .myDialogCenterCallBack(new MySpecificDialog.MyDialogCenterCallBack() {
                                @Override
                                public void onCenterBtnFun(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .buildDialog()
                            .show();
                }

                break;
            // Clearing the record is open to every member, unlike the timed setting above.
            case R.id.tv_clear_chat_record:// 清除聊天记录
                clickChatRecord();
                break;
        }
    }
}
