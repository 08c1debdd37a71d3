/*
 * Shows four preset reasons for reporting a group; tapping one opens GroupReportNextAct with the
 * group id and that reason's displayed text. The title bar gets blue styling and a dimmed,
 * disabled right text view. The screen finishes itself when a MY_COMMIT_REPORT_SUCCEED event
 * arrives.
 */
package com.sy.shenyou.ui.message.act;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

public class GroupReportActivity extends MyTitleBarActivity {

    @BindView(R.id.text_report_0)
    TextView textReport0;
    @BindView(R.id.text_report_1)
    TextView textReport1;
    @BindView(R.id.text_report_2)
    TextView textReport2;
    @BindView(R.id.text_report_3)
    TextView textReport3;

    private String groupId;
    /**
     * Index 0..3 of the last tapped reason; it stays -1 until a reason is tapped.
     */
    private int state = -1;

    /**
     * groupId is passed unchanged to the next report screen.
     */
    public static void actionStart(Context context, String groupId) {
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        IntentUtil.intentToActivity(context, GroupReportActivity.class, bundle);
    }

    @Override
    public void initViewAndUtil() {
        StatusBarManager.newInstance().initStatusBar(((AppCompatActivity) getActivity()), true, R.color.color0092F1);
        setTitleBarBackgroundColor(R.color.color0092F1);
        setLeftImageResource(R.drawable.back);
        getTitleView().setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void initNetLink() {
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.report_act_title));
        // The right text view starts dimmed and disabled, and nothing in this screen enables it,
        // so taps on it do nothing here.
        getRightTextView().setTextColor(ContextCompat.getColor(getActivity(), R.color.color4CFFFFFF));
        getRightTextView().setEnabled(false);
    }

    @Override
    protected void initData(Bundle data) {
        super.initData(data);
        // Null when the key is absent; the value is forwarded as-is when a reason is chosen.
        groupId = data.getString("groupId");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_group_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four reason fields and the click handler through
        // GroupReportActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent event) {
        switch (event.getId()) {
            case MessageEvent.MY_COMMIT_REPORT_SUCCEED:
                finish();
                break;
        }
    }

    @OnClick({R.id.text_report_0, R.id.text_report_1, R.id.text_report_2, R.id.text_report_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                break;
            case R.id.text_report_0:
                state = 0;
                SelectReport(textReport0.getText().toString());
                break;
            case R.id.text_report_1:
                state = 1;
                SelectReport(textReport1.getText().toString());
                break;
            case R.id.text_report_2:
                state = 2;
                SelectReport(textReport2.getText().toString());
                break;
            case R.id.text_report_3:
                state = 3;
                SelectReport(textReport3.getText().toString());
                break;
        }
    }

    private void SelectReport(String log) {
        // The reason label is passed along as the log text, and the literal 1 is forwarded
        // unchanged as the first argument.
        GroupReportNextAct.actionStart(getActivity(), 1, groupId, log);
    }

    /**
     * 设置右侧的图片
     */
    private void setChangeTvRightDrawable(int src, TextView textView) {
        // setBounds is needed because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws nothing for a drawable whose bounds are empty.
        Drawable drawable = ContextCompat.getDrawable(getActivity(), src);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);    //设置Textview的右侧图片
    }
}
