/*
 * Shows and edits the user's profile: avatar, nickname, account number, mobile, birthday, sex,
 * region and real-name status. The profile bean comes in through the launch extras, where
 * actionStart puts it and initData reads it. fillView then copies it into the bound views and
 * builds the birthday picker. Edits go through MineInfoUtil.upDataUserInfo or the two avatar
 * upload calls, and on success the screen either updates itself or posts a MessageEvent that
 * onEventCallBack applies to the labels, the bean and the UserData singleton. A new avatar comes
 * from onActivityResult or a MY_REQUEST_2_HEAD event, and it is compressed before it is uploaded.
 */
package com.sy.shenyou.ui.mine.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.api.util.SharedAccount;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.base.DateUtil;
import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.MineInfoBean;
import com.sy.shenyou.bean.StateAreaBean;
import com.sy.shenyou.bean.StateCityBean;
import com.sy.shenyou.bean.StateProvinceBean;
import com.sy.shenyou.bean.UserData;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.http.api.BaseCloudApi;
import com.sy.shenyou.ui.mine.util.MineInfoUtil;
import com.sy.shenyou.ui.setting.act.BindMobileAct;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.PhotoUtil;
import com.sy.shenyou.widget.dialog.SelectAddressDialog;
import com.sy.shenyou.widget.dialog.SelectItemDialog;
import com.sy.shenyou.widget.dialog.SelectSexDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MineInfoAct extends MyTitleBarActivity {

    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_QRcode)
    LinearLayout llQRcode;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.ll_real_name)
    LinearLayout llRealName;


    /**
     * Birthday wheel picker. initBirthday builds it from inside fillView, so it stays null if
     * fillView returned early on a null bean.
     */
    private TimePickerView pvTime;
    private PhotoUtil photoUtil;
    private SelectItemDialog selectItemDialog;
    private MineInfoUtil mineInfoUtil;
    /**
     * Profile passed in by actionStart. The upload callbacks and onEventCallBack keep it in step
     * with edits, so later dialogs start from current values.
     */
    private MineInfoBean mineInfoBean;
    private SelectAddressDialog selectAddressDialog;
    //选中地区
    private List<StateProvinceBean> options1Items = new ArrayList<>();
    private List<List<StateCityBean>> options2Items = new ArrayList<>();
    private List<List<List<StateAreaBean>>> options3Items = new ArrayList<>();
    private int realNameStatus = 1;     //1：未认证，2：审核中， 3：成功，4：失败

    @Override
    public void initViewAndUtil() {
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(), false, R.color.colorF6F6F6);
        mineInfoUtil = new MineInfoUtil(getActivity());
        photoUtil = new PhotoUtil(getActivity());
        fillView();

        initDialog();
    }

    private void initDialog() {
        selectAddressDialog = new SelectAddressDialog(getActivity());
    }

    private void fillView() {
        // With no bean in the extras nothing is filled in and the birthday picker is never built.
        // onViewClicked has the same guard, so pvTime.show() is not reached in that case.
        if (mineInfoBean == null) {
            return;
        }
        GlideUtil.loadImageAppUrl(getActivity(), mineInfoBean.getAvatar(), ivHead);
        tvName.setText(mineInfoBean.getNick());
        tvMobile.setText(mineInfoBean.getMobile());
        // A null account number or birth shows a placeholder string instead.
        tvAccount.setText(mineInfoBean.getSyNumber() != null ?
                mineInfoBean.getSyNumber() : getString(R.string.mineinfo_act_tv_account));
        tvBirthday.setText(mineInfoBean.getBirth() != null ? mineInfoBean.getBirth()
                : getString(R.string.text_birthday_type));
        // Sex 0 shows the male label; every other value, including 1, shows the female one.
        tvSex.setText(getString(mineInfoBean.getSex() == 0 ? R.string.text_man : R.string.text_woman));
        // The region label needs all three names; if any is null, the placeholder string used for
        // the account is shown.
        if (mineInfoBean.getProvinceName() != null && mineInfoBean.getCityName() != null &&
                mineInfoBean.getAreaName() != null) {
            String s = mineInfoBean.getProvinceName() + " " + mineInfoBean.getCityName() + " " + mineInfoBean.getAreaName();
            tvState.setText(s);
        } else {
            tvState.setText(getString(R.string.mineinfo_act_tv_account));
        }

        // The picker is built here, after the null check, so it exists only when a bean was
        // supplied.
        initBirthday();
        realNameStatus = mineInfoBean.getIdentityAuthentication();
        // Only status 3 leaves the row clickable. A status outside 1 to 4 leaves the label text as
        // the layout had it.
        llRealName.setEnabled(false);
        switch (realNameStatus) {
            case 1:
                tvRealName.setText("未认证");
                break;
            case 2:
                tvRealName.setText("审核中");
                break;
            case 3:
                tvRealName.setText("已认证");
                llRealName.setEnabled(true);
                break;
            case 4:
                tvRealName.setText("不通过");
                break;
        }
    }

    @Override
    protected void initSetting() {
        super.initSetting();
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.mineinfo_act_title));
        setTitleBarBackgroundColor(R.color.colorF9F9F9);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The key must match the one actionStart writes.
        mineInfoBean = bundle.getParcelable("mineInfoBean");
    }

    /**
     * 创建可选时间
     *
     * @param startDate
     * @param endDate
     */
    private void initPickerView(Calendar startDate, Calendar endDate) {
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Sends only the birthday, formatted yyyy-MM-dd; for example, 5 March 2000 becomes
                // "2000-03-05". The other slots are null and the sex slot is -1, whereas the sex
                // dialog passes 0 or 1 there. The label and bean change only after the request
                // succeeds.
                mineInfoUtil.upDataUserInfo(null, -1, null, getRequestTime(date),
                        null, null, null, null, null, new RequestCallBack() {
                            @Override
                            public void success(Object obj) {

                                // The event informs other screens. The label and bean are updated
                                // directly here because onEventCallBack has no MY_BIRTHDAY branch.
                                postEvent(MessageEvent.MY_BIRTHDAY);
                                tvBirthday.setText(getTime(date));
                                mineInfoBean.setBirth(getRequestTime(date));
                            }
                        });
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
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
                .setDividerColor(ContextCompat.getColor(getActivity(), R.color.colorEEEEEE))
                .setTextColorCenter(ContextCompat.getColor(getActivity(), R.color.color333333)) //设置选中项文字颜色
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel(getString(R.string.date_year), getString(R.string.date_month), getString(R.string.date_day),
                        getString(R.string.date_hour), getString(R.string.date_minute), getString(R.string.date_second))//默认设置为年月日时分秒
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .setDate(endDate)
                .build();


        // The picker runs in dialog mode, so its content is pinned full-width to the bottom, with
        // a slide animation and no dimming. Both null checks skip this styling when no dialog or
        // window exists.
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
                dialogWindow.setDimAmount(0f);//设置暗屏幕透明度
            }
        }
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // A new formatter is made on each call. The output is year-month-day only, matching the
        // picker, which hides hours to seconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Uses the same pattern as getTime, so the value sent to the server matches the one shown.
     */
    private String getRequestTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    private void initBirthday() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        int currentYear = DateUtil.getYear();
        // Calendar months are zero-based, so 1 is subtracted from DateUtil's month; the code
        // treats that month as 1-based.
        int currentMonth = DateUtil.getMonth() - 1;
        int currentDay = DateUtil.getCurrentMonthDay();

        // The earliest selectable birthday is 1 October 1949, which is month index 9.
        startDate.set(1949, 10 - 1, 1);
        endDate.set(currentYear, currentMonth, currentDay);
        initPickerView(startDate, endDate);
    }

    @Override
    public void initNetLink() {

    }

    /**
     * Puts the bean under the key initData reads, then starts this activity through IntentUtil.
     */
    public static void actionStart(Context context, MineInfoBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("mineInfoBean", bean);
        IntentUtil.intentToActivity(context, MineInfoAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_mine_info;
    }

    @OnClick({2131296917, 2131297120, 2131297111, 2131297040, 2131297058, 2131297163, 2131297167, 2131297138,
            2131297042})
    public void onViewClicked(View view) {
        // Every row needs the profile, so clicks are ignored unless a bean was supplied.
        if (mineInfoBean == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_head:
                // Opens the avatar viewer with the stored avatar path passed through
                // BaseCloudApi.getFileUrl.
                InformationHeadAct.actionStart(getActivity(), BaseCloudApi.getFileUrl(mineInfoBean.getAvatar()), 1);
                break;
            case R.id.ll_name:
                if (mineInfoBean != null) {
                    AlterNameAct.actionStart(getActivity(), mineInfoBean.getNick(), 0);
                }
                break;
            case R.id.ll_QRcode:
                MyQRcodeAct.actionStart(this, MyQRcodeAct.QR_CODE_TYPE_CARD);
                break;
            case R.id.ll_account:
                SetAccountAct.actionStart(this);
                break;
            case R.id.ll_mobile:
                BindMobileAct.actionStart(this);
                break;
            case R.id.ll_birthday:
                pvTime.show();
                break;
            case R.id.ll_sex:
                // Each of the dialog's two callbacks sends only the sex (0 or 1) and, on success,
                // posts MY_SET_SEX. The label, the bean and UserData are then changed in
                // onEventCallBack, not here.
                SelectSexDialog dialog = new SelectSexDialog(getActivity(), new SelectSexDialog.OnSelectPhotoClickListener() {
                    @Override
                    public void onMan(View view) {
                        mineInfoUtil.upDataUserInfo(null, 0, null, null, null, null, null,
                                null, null, new RequestCallBack() {
                                    @Override
                                    public void success(Object obj) {
                                        postEvent(MessageEvent.MY_SET_SEX, 0);
                                    }
                                });
                    }

                    @Override
                    public void onWoman(View view) {
                        mineInfoUtil.upDataUserInfo(null, 1, null, null, null, null, null,
                                null, null, new RequestCallBack() {
                                    @Override
                                    public void success(Object obj) {
                                        postEvent(MessageEvent.MY_SET_SEX, 1);

                                    }

                                });
                    }
                });
                // Preselects the current sex in the dialog.
                dialog.setSex(mineInfoBean.getSex());
                dialog.show();
                break;
            case R.id.ll_real_name:
                // A null name or ID number is passed as an empty string, and the document type is
                // fixed to the ID-card label.
                RealNameInfoAct.actionStart(getActivity(), mineInfoBean.getRealName() != null ?
                        mineInfoBean.getRealName() : "", "身份证", mineInfoBean.getIdcard() != null ?
                        mineInfoBean.getIdcard() : "");
                break;
            case R.id.ll_state:
                // The chosen ids go to the server and the names go to the label, both through
                // setChangeState.
                selectAddressDialog.showDialog(new SelectAddressDialog.OnSelectStateListener() {
                    @Override
                    public void onSelect(String stateId, String stateStr, String cityId, String cityStr, String areaId, String areaStr) {
                        setChangeState(stateId, stateStr, cityId, cityStr, areaId, areaStr);
                    }
                });
                break;
            default:
                break;

        }
    }

    /**
     * Sends only the three region ids, in the last three data slots of upDataUserInfo. After
     * success the label is rebuilt from the names, so names A, B and C give "A B C". The ids are
     * also stored in UserData, and MY_ADDRESS is posted.
     */
    private void setChangeState(String shengId, String sheng, String shiId, String shi, String quId, String qu) {
        StringBuilder stringBuilder = new StringBuilder();
        mineInfoUtil.upDataUserInfo(null, -1, null, null, null, null,
                shengId,shiId,quId, new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        stringBuilder.append(sheng).append(" ").append(shi).append(" ").append(qu);
                        tvState.setText(stringBuilder);
                        UserData.getInstance().setShengId(shengId);
                        UserData.getInstance().setShiId(shiId);
                        UserData.getInstance().setQuId(quId);
                        postEvent(MessageEvent.MY_ADDRESS);
                    }
                });
    }

    /**
     * Builds a two-choice dialog once and reuses it afterwards. Choice one takes a camera photo
     * and choice two picks from the gallery, both passing true to PhotoUtil. The result comes back
     * through onActivityResult.
     */
    private void showSelectDialog() {
        if (selectItemDialog == null) {
            selectItemDialog = new SelectItemDialog(getActivity());
            selectItemDialog.setSelectItemClickListener(new SelectItemDialog.SelectItemClickListener() {
                @Override
                public void one(Dialog dialog) {
                    dialog.dismiss();
                    photoUtil.takeCamera(true);
                }

                @Override
                public void two(Dialog dialog) {
                    dialog.dismiss();
                    photoUtil.choosePhoto(true);
                }
            });
            selectItemDialog.setText(getString(R.string.mineinfo_act_dialog_camear), getString(R.string.mineinfo_act_dialog_photo));
        }
        selectItemDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // PhotoUtil decides which request codes it handles, and any file it returns is sent to
        // requestChangeHead.
        photoUtil.onActivityResult(requestCode, resultCode, intent, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, File file) {
                requestChangeHead(file);
            }
        });
    }

    /**
     * Compresses the image with Luban and shows it at once, then uploads in two steps. First
     * alterAvatar sends the file and returns its URL in the JSON "data" field, then alterAvatarUrl
     * saves that URL to the profile.
     */
    private void requestChangeHead(File file) {
        Luban.with(getActivity())
                .load(file)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })

                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Shows the compressed file before the upload requests finish.
                        GlideUtil.loadImage(getActivity(), file, ivHead);
                        if (mineInfoUtil != null) {
                            mineInfoUtil.alterAvatar(file, new RequestCallBack() {
                                @Override
                                public void success(Object obj) {
                                    // The response is cast to JSONObject; optString yields an
                                    // empty string if "data" is missing.
                                    String url = ((JSONObject) obj).optString("data");
                                    mineInfoUtil.alterAvatarUrl(url, new RequestCallBack() {
                                        @Override
                                        public void success(Object obj) {
                                            // The event is posted and the URL stored in
                                            // SharedAccount and UserData only after both requests
                                            // succeed. The bean's avatar is set by
                                            // onEventCallBack's ALTER_AVATAR branch.
                                            postEvent(MessageEvent.ALTER_AVATAR, url);
                                            SharedAccount.getInstance(MineInfoAct.this).saveUserAvatar(url);
                                            UserData.getInstance().setAvatar(url);
                                        }
                                    });

                                }
                            });
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // When compression fails the error is logged and a toast is shown, and
                        // nothing is uploaded.
                        Log.e("MineInfoAct", "avatar compress failed", e);
                        Toast.makeText(getActivity(), "头像处理失败", Toast.LENGTH_SHORT).show();
                    }
                }).launch();
    }

    private String getPath() {
        // Target folder on external storage. mkdirs returns false when the folder already exists,
        // and the same path is returned either way.
        String path = Environment.getExternalStorageDirectory() + "/ZanLiao/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    /**
     * Each branch reads its payload from index 0 of the event's message array and keeps the
     * labels, the bean and sometimes UserData in step. Event ids not listed here are ignored by
     * this method.
     */
    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        if (event.getId() == MessageEvent.ALTER_NICK) {
            String nick = (String) event.getMessage()[0];
            tvName.setText(nick);
            mineInfoBean.setNick(nick);
        }
        // Only the bean is updated here; ivHead is not reloaded.
        if (event.getId() == MessageEvent.ALTER_AVATAR) {
            String url = (String) event.getMessage()[0];
            mineInfoBean.setAvatar(url);
        }
        if (event.getId() == MessageEvent.MY_SET_NO) {
            // String.valueOf accepts any payload type.
            tvAccount.setText(String.valueOf(event.getMessage()[0]));
            mineInfoBean.setSyNumber(String.valueOf(event.getMessage()[0]));
        }
        if (event.getId() == MessageEvent.MY_SET_SEX) {
            // The payload must be a boxed Integer; this screen posts MY_SET_SEX with 0 or 1.
            int sex = (int) event.getMessage()[0];
            tvSex.setText(getString(sex == 0 ? R.string.text_man : R.string.text_woman));
            mineInfoBean.setSex(sex);
            UserData.getInstance().setSex(sex);
        }
        // An image path handed over by event goes through the same compress-and-upload steps as
        // one from onActivityResult.
        if (event.getId() == MessageEvent.MY_REQUEST_2_HEAD) {
            String path = (String) event.getMessage()[0];
            requestChangeHead(new File(path));
        }

    }

}
