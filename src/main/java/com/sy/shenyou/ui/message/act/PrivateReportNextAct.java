/*
 * Second step of reporting a user from a private chat: it receives the user id and the chosen
 * reason text and offers two actions. One action hands both values on to GroupReportNextAct; the
 * other blacklists the user through FriendInfoUtil and, on success, opens BlackDetailsAct and
 * posts MY_ADD_BLACK. Like the first step, it closes itself when MY_COMMIT_REPORT_SUCCEED is
 * posted.
 */
package com.sy.shenyou.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.common.util.FriendInfoUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 私聊  举报下一页
 */
public class PrivateReportNextAct extends MyTitleBarActivity {

    @BindView(R.id.tv_to_report)
    TextView tvToReport;
    /**
     * userId and reportMsg come from the bundle built in actionStart.
     */
    private String userId;
    private String reportMsg;
    /**
     * Created in initViewAndUtil, so it exists before any click can reach onViewClicked.
     */
    private FriendInfoUtil friendInfoUtil;
    @BindView(R.id.ll_to_black)
    LinearLayout llToBlack;

    @Override
    public void initViewAndUtil() {
        friendInfoUtil = new FriendInfoUtil(getActivity());
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(), true, R.color.color0092F1);
        setTitleBarBackgroundColor(R.color.color0092F1);
        setLeftImageResource(R.drawable.back);
        getTitleView().setTextColor(getResources().getColor(R.color.white));

    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.tv_private_report_hint));
        getRightTextView().setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = savedInstanceState;
        // Keys must match those written by actionStart: "userId" and "reportMsg".
        userId = bundle.getString("userId");
        reportMsg = bundle.getString("reportMsg");
    }

    public static void actionStart(Context mActivity, String userId, String reportMsg) {
        Bundle b = new Bundle();
        b.putString("userId", userId);
        b.putString("reportMsg", reportMsg);
        IntentUtil.intentToActivity(mActivity, PrivateReportNextAct.class, b);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_private_report_next;
    }

    @OnClick({R.id.tv_to_report, R.id.ll_to_black})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_report:
                // Passes the same user id and reason on unchanged; this screen does no submitting
                // itself.
                GroupReportNextAct.actionStart(getActivity(), 0, userId, reportMsg);
                break;
            case R.id.ll_to_black:
                // Only the success callback is given, so this screen reacts only when the
                // blacklist request succeeds.
                friendInfoUtil.setBlack(userId, 1, new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        BlackDetailsAct.actionStart(getActivity(), userId);
                        // The MY_ADD_BLACK event lets other subscribed screens react to the new
                        // blacklist entry.
                        postEvent(MessageEvent.MY_ADD_BLACK);

                    }
                });
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent messageEvent) {
        // Closes this step once the report is committed further along the flow; other event ids
        // are ignored.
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
