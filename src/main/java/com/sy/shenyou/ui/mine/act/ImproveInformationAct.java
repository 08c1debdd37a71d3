/*
 * Collects a user's profile on one screen and submits it before moving to the main screen: head
 * image, nickname, birthday, sex, region and real-name certification. Each row opens another
 * screen or a picker or dialog. The picker and dialog callbacks post a MessageEvent instead of
 * writing state directly. onEventBusListener, on the main thread, copies each event's payload into
 * informationBean and the result labels, then runs checkInformationBean, which enables the next
 * button once a nickname is set. The next button sends the collected fields through MineInfoUtil
 * and, on success, copies them into the UserData singleton and its saved JSON copy.
 */
package com.sy.shenyou.ui.mine.act;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.api.util.SharedAccount;
import com.sy.core.common.tools.base.DateUtil;
import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.ImproveInformationBean;
import com.sy.shenyou.bean.StateAreaBean;
import com.sy.shenyou.bean.StateCityBean;
import com.sy.shenyou.bean.StateProvinceBean;
import com.sy.shenyou.bean.UserData;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.config.change.DataConfig;
import com.sy.shenyou.ui.mine.util.MineInfoUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.widget.dialog.SelectAddressDialog;
import com.sy.shenyou.widget.dialog.SelectSexDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImproveInformationAct extends MyTitleBarActivity {
    /**
     * Bound in onCreate; the tv rows are the tappable entries, and the *Result labels show the
     * values chosen so far.
     */
    @BindView(R.id.tv_head) TextView tvHead;
    @BindView(R.id.tv_nick) TextView tvNick;
    @BindView(R.id.tv_birthday) TextView tvBirthday;
    @BindView(R.id.tv_sex) TextView tvSex;
    @BindView(R.id.tv_state) TextView tvState;
    @BindView(R.id.tv_certification) TextView tvCertification;
    @BindView(R.id.btn_next) Button btnNext;
    @BindView(R.id.iv_head) CircleImageView ivHead;
    @BindView(R.id.tv_nick_result) TextView tvNickResult;
    @BindView(R.id.tv_birthday_result) TextView tvBirthdayResult;
    @BindView(R.id.tv_sex_result) TextView tvSexResult;

    /**
     * Working copy of what the user has entered. onEventBusListener fills it and the next button
     * reads it.
     */
    private ImproveInformationBean informationBean;

    /**
     * Birthday picker, built once in initPickerView and reused for every tap on the birthday row.
     */
    private TimePickerView pvTime;

    private SelectAddressDialog selectAddressDialog;
    private List<StateProvinceBean> options1Items = new ArrayList<>();
    private List<List<StateCityBean>> options2Items = new ArrayList<>();
    private List<List<List<StateAreaBean>>> options3Items = new ArrayList<>();
    /**
     * Region ids from the last address selection. They stay null until a region is picked, and are
     * then sent as null.
     */
    private String nowShengId, nowShiId, nowQuId;

    private MineInfoUtil mineInfoUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_improve_information;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.improveinformation_act_title));
    }

    @Override
    public void initViewAndUtil() {
        informationBean = new ImproveInformationBean();
        mineInfoUtil = new MineInfoUtil(this);

        // Must run before any row is tapped, because the birthday and region rows use pvTime and
        // selectAddressDialog without null checks.
        initWidget();
        // Applies the next-button rule once, before any event has arrived.
        checkInformationBean();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate returns; until then every @BindView field is
        // null.
        ButterKnife.bind(this);
    }

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, ImproveInformationAct.class, bundle);
    }

    @OnClick({R.id.tv_head, R.id.tv_nick, R.id.tv_birthday, R.id.tv_sex, R.id.tv_state, R.id.tv_certification, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_head:
                // Passes the stored local head path, which stays null until a MY_INFORMATION_HEAD
                // event has arrived.
                InformationHeadAct.actionStart(getActivity(), informationBean.getHead(), 0);
                break;
            case R.id.tv_nick:
                // A null nickname is replaced by an empty string, so the edit screen always
                // receives a non-null value.
                AlterNameAct.actionStart(getActivity(), informationBean.getNick() != null ? informationBean.getNick() : "", 1);
                break;
            case R.id.tv_birthday:
                pvTime.show();
                break;
            case R.id.tv_sex:
                // The choice is not written here. It is posted as MY_INFORMATION_SEX, 0 for man
                // and 1 for woman, and onEventBusListener applies it like any other event.
                SelectSexDialog sexDialog = new SelectSexDialog(getActivity(), new SelectSexDialog.OnSelectPhotoClickListener() {
                    @Override
                    public void onMan(View view) {
                        postEvent(MessageEvent.MY_INFORMATION_SEX, 0);
                    }

                    @Override
                    public void onWoman(View view) {
                        postEvent(MessageEvent.MY_INFORMATION_SEX, 1);
                    }
                });
                // Preselects whatever sex value the bean currently holds.
                sexDialog.setSex(informationBean.getSex());
                sexDialog.show();
                break;
            case R.id.tv_state:
                selectAddressDialog.showDialog(new SelectAddressDialog.OnSelectStateListener() {
                    @Override
                    public void onSelect(String shengId, String shengStr, String shiId, String shiStr, String quId, String quStr) {
                        // Joins the three names with single spaces; for example, names A, B and C
                        // give "A B C".
                        StringBuilder strBuilder = new StringBuilder();
                        strBuilder.append(shengStr).append(" ").append(shiStr).append(" ").append(quStr);
                        // The ids are kept in fields before the event is posted, so they are ready
                        // when next is pressed; the event carries only the display text.
                        nowShengId = shengId;
                        nowShiId = shiId;
                        nowQuId = quId;
                        postEvent(MessageEvent.MY_INFORMATION_STATE, String.valueOf(strBuilder));
                    }
                });
                break;
            case R.id.tv_certification:
                // Unset certification values are passed as empty strings, the same as on the
                // nickname row.
                VerifiedAct.actionStart(getActivity(), informationBean.getRealName() != null ? informationBean.getRealName() : "",
                        informationBean.getNumber() != null ? informationBean.getNumber() : "");
                break;
            case R.id.btn_next:
                showLoading();
                // An empty birthday is sent as null rather than as an empty string. The other
                // fields, region ids included, are sent as they stand.
                mineInfoUtil.upDataUserInfo(informationBean.getNick(), informationBean.getSex(), informationBean.getHeadUrl(),
                        TextUtils.isEmpty(informationBean.getBirthday()) ? null : informationBean.getBirthday(),
                        informationBean.getNumber(), informationBean.getRealName(), nowShengId, nowShiId, nowQuId,
                        new RequestCallBack() {
                            @Override
                            public void success(Object result) {
                                hiddenLoading();
                                if (!TextUtils.isEmpty(informationBean.getNick())) {
                                    UserData.getInstance().setNick(informationBean.getNick());
                                }
                                // A sex of -1 counts as unset and leaves the stored sex unchanged;
                                // nick and birthday are likewise copied only when non-empty.
                                if (informationBean.getSex() != -1) {
                                    UserData.getInstance().setSex(informationBean.getSex());
                                }
                                if (!TextUtils.isEmpty(informationBean.getBirthday())) {
                                    UserData.getInstance().setBirth(informationBean.getBirthday());
                                }

                                // The whole UserData object, not just the changed fields, is
                                // serialized with Gson and saved, so the stored JSON matches
                                // memory after the update.
                                String jsonStr = new Gson().toJson(UserData.getInstance());
                                SharedAccount.getInstance(getActivity()).saveUserInfo(jsonStr);
                                // Moves to the main screen first, then posts UPDATE_USERINFO so
                                // subscribers can refresh.
                                DataConfig.turnToMain(getActivity(), false);
                                ImproveInformationAct.this.postEvent(MessageEvent.UPDATE_USERINFO);
                            }
                        });
                break;
        }
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        initBirthday();
        selectAddressDialog = new SelectAddressDialog(this);
    }

    /**
     * 初始化生日
     */
    private void initBirthday() {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int year_now = DateUtil.getYear();
        // Calendar months are zero-based, so DateUtil's month is shifted down by one; a value of
        // 3, for example, becomes index 2.
        int month_now = DateUtil.getMonth() - 1;
        int maxDay = DateUtil.getCurrentMonthDay();
        // Earliest selectable birthday; the month argument here is also a zero-based index.
        startDate.set(1949, 9, 1);
        // The range ends in the current month, so no later date can be chosen. setDate below also
        // opens the picker on this end date.
        endDate.set(year_now, month_now, maxDay);
        //时间选择器
        initPickerView(startDate, endDate);
    }

    /**
     * 时间初始化
     */
    private void initPickerView(Calendar startDate, Calendar endDate) {
        //时间选择器
        pvTime = new TimePickerBuilder(ImproveInformationAct.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only formats and posts the date as MY_INFORMATION_BIRTHDAY; the event handler,
                // not this callback, updates the bean and the label.
                postEvent(MessageEvent.MY_INFORMATION_BIRTHDAY, getRequestTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.tv_cancel))//取消按钮文字
                .setSubmitText(getString(R.string.tv_confirm))//确认按钮文字
                .setContentTextSize(17)//滚轮文字大小
                .setTitleSize(16)//标题文字大小
                .setTitleText(getString(R.string.text_select_birthday))//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.color333333))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(getActivity(), R.color.color1C91FF))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(getActivity(), R.color.colorCCCCCC))//取消按钮文字颜色
                .setTitleBgColor(ContextCompat.getColor(getActivity(), R.color.white))//标题背景颜色
                .setDividerColor(ContextCompat.getColor(getActivity(), R.color.colorEEEEEE))//分割线颜色
                .setTextColorCenter(ContextCompat.getColor(getActivity(), R.color.color333333))//设置选中项文字颜色
                .setOutSideColor(0)//设置外部遮罩颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel(getString(R.string.date_year), getString(R.string.date_month), getString(R.string.date_day),
                        getString(R.string.date_hour), getString(R.string.date_minute), getString(R.string.date_second))
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .setDate(endDate)
                .build();

        // Guarded because getDialog can return null. With a dialog, the content container is
        // stretched to full width and anchored at the bottom, with a slide animation.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0F);
            }
        }

    }

    /**
     * Formats as a four-digit year, two-digit month and two-digit day joined by hyphens, in the
     * default time zone.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 请求时间格式化
     */
    private String getRequestTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // A new SimpleDateFormat is made on each call, so no instance is shared; the class is not
        // thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 检验个人信息
     */
    private void checkInformationBean() {
        // Only a null nickname disables next, so even an empty string enables it. All other fields
        // are optional for this check.
        if (informationBean == null || informationBean.getNick() == null) {
            btnNext.setEnabled(false);
        } else {
            btnNext.setEnabled(true);
        }
    }

    // 事件回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent msg) {
        // Each event id matches at most one of these independent branches, and every event falls
        // through to the check at the end.
        if (msg.getId() == MessageEvent.MY_INFORMATION_HEAD) {         // 头像
            // HEAD payload: index 0 is the local file path, loaded into ivHead; index 1 is kept as
            // the head URL sent on submit.
            String saveHead = (String) msg.getMessage()[0], headUrl = (String) msg.getMessage()[1];
            informationBean.setHead(saveHead);
            informationBean.setHeadUrl(headUrl);
            GlideUtil.loadImage(getActivity(), new File(saveHead), ivHead);
        }
        if (msg.getId() == MessageEvent.MY_INFORMATION_NICK) {         // 昵称
            String nickStr = (String) msg.getMessage()[0];
            informationBean.setNick(nickStr);
            tvNickResult.setText(nickStr);
        }
        if (msg.getId() == MessageEvent.MY_INFORMATION_BIRTHDAY) {     // 生日
            String timeStr = (String) msg.getMessage()[0];
            informationBean.setBirthday(timeStr);
            tvBirthdayResult.setText(timeStr);
        }
        if (msg.getId() == MessageEvent.MY_INFORMATION_SEX) {          // 性别
            // The payload must be a boxed Integer for this cast; any value other than 0 is shown
            // as 女.
            int sexInt = (int) msg.getMessage()[0];
            informationBean.setSex(sexInt);
            tvSexResult.setText(sexInt == 0 ? "男" : "女");
        }
        if (msg.getId() == MessageEvent.MY_INFORMATION_STATE) {        // 所在地
            String stateStr = (String) msg.getMessage()[0];
            // Only the region text is stored here; the ids travel in nowShengId, nowShiId and
            // nowQuId, which the selection callback sets.
            informationBean.setState(stateStr);
        }
        if (msg.getId() == MessageEvent.MY_INFORMATION_CERTIFICATION) {// 认证
            // CERTIFICATION payload: index 0 is the real name and index 1 is the number.
            String realName = (String) msg.getMessage()[0], number = (String) msg.getMessage()[1];
            informationBean.setRealName(realName);
            informationBean.setNumber(number);
        }
        // Runs after every event, whatever its type, so the next button always follows the current
        // nickname.
        checkInformationBean();
    }

}
