/*
 * Report screen for a private chat: it lists six fixed reasons and, when one is tapped, opens
 * PrivateReportNextAct with the reported user's id and that reason's text. The user id arrives in
 * the bundle built by actionStart and is read back in initData. The screen closes itself when the
 * MY_COMMIT_REPORT_SUCCEED event is posted on the event bus.
 */
package com.sy.shenyou.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sy.api.util.IntentUtil;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.config.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *私人聊天   举报
 */
public class PrivateReportAct extends MyTitleBarActivity {
    /**
     * The six reason rows; the text each one shows is what gets passed on as the report reason.
     */
    @BindView(R.id.tv_report0)
    TextView tvReport0;
    @BindView(R.id.tv_report1)
    TextView tvReport1;
    @BindView(R.id.tv_report2)
    TextView tvReport2;
    @BindView(R.id.tv_report3)
    TextView tvReport3;
    @BindView(R.id.tv_report4)
    TextView tvReport4;
    @BindView(R.id.tv_report5)
    TextView tvReport5;
    /**
     * Id of the user being reported, set in initData and forwarded unchanged to the next step.
     */
    private String userId;

    @Override
    public void initViewAndUtil() {
        // Status bar, title bar and title text are all set to the same blue and white scheme.
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(),true, R.color.color0092F1);
        setTitleBarBackgroundColor(R.color.color0092F1);
        setLeftImageResource(R.drawable.back);
        getTitleView().setTextColor(getResources().getColor(R.color.white));

    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.report_act_title));
        getRightTextView().setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

    }

    /**
     * Writes the user id under the "userId" key; initData reads the same key, so the two must stay
     * in step.
     */
    public static void actionStart(Context mActivity, String userId) {
        Bundle b = new Bundle();
        b.putString("userId", userId);
        IntentUtil.intentToActivity(mActivity, PrivateReportAct.class,b);
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = savedInstanceState;
        userId = bundle.getString("userId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through the generated
        // PrivateReportAct_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_private_report;
    }

    @OnClick({R.id.tv_report0, R.id.tv_report1, R.id.tv_report2, R.id.tv_report3, R.id.tv_report4, R.id.tv_report5})
    public void onViewClicked(View view) {
        // Each case passes the tapped row's current label as the reason, so changing a label in
        // the layout changes what is reported.
        switch (view.getId()) {
            case R.id.tv_report0:
                PrivateReportNextAct.actionStart(getActivity(),userId,tvReport0.getText().toString());
                break;
            case R.id.tv_report1:
                PrivateReportNextAct.actionStart(getActivity(),userId,tvReport1.getText().toString());
                break;
            case R.id.tv_report2:
                PrivateReportNextAct.actionStart(getActivity(),userId,tvReport2.getText().toString());
                break;
            case R.id.tv_report3:
                PrivateReportNextAct.actionStart(getActivity(),userId,tvReport3.getText().toString());
                break;
            case R.id.tv_report4:
                PrivateReportNextAct.actionStart(getActivity(),userId,tvReport4.getText().toString());
                break;
            case R.id.tv_report5:
                PrivateReportNextAct.actionStart(getActivity(),userId,tvReport5.getText().toString());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent messageEvent) {
        // Only the report-committed event is handled; any other event id falls through with no
        // effect, and finishing here clears this step from the back stack once the report is sent.
        switch (messageEvent.getId()) {
            case MessageEvent.MY_COMMIT_REPORT_SUCCEED:
                finish();
                break;

        }
    }
    @Override
    public void initNetLink() {

    }
}
