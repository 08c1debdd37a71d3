/*
 * Shows a fixed notice for a returned red packet. The amount is a formatted zero and the manner,
 * cause and time come from string resources, with no network request. The launcher passes a
 * message id in the bundle, and initData reads it into messageId.
 */
package com.sy.shenyou.ui.radPacket;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sy.api.util.IntentUtil;
import com.sy.core.common.tools.num.DoubleUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;

public class RedPacketPastdueAct extends MyTitleBarActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_manner)
    TextView tvManner;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Written by actionStart under the "messageId" key and read back in initData.
     */
    private long messageId;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        messageId = bundle.getLong("messageId");
    }

    @Override
    public void initViewAndUtil() {
        initWidget();
    }

    private void initWidget() {
        // A formatting failure is caught and printed, leaving tvMoney unchanged while the other
        // three texts are still set.
        try {
            tvMoney.setText(
                    String.format(getResources().getString(R.string.red_package_sum_conjunction), DoubleUtil.toFormatString("0.00")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvManner.setText(R.string.red_package_return);
        tvCause.setText(R.string.red_package_return_content);
        tvTime.setText(R.string.red_package_return_time);
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.redpackagepastdue_act_title));
    }

    /**
     * Left empty: everything on this screen comes from resources.
     */
    @Override
    public void initNetLink() {

    }

    /**
     * Packs the message id into a bundle and starts the activity with it.
     */
    public static void actionStart(Context context, long messageId) {
        Bundle bundle = new Bundle();
        bundle.putLong("messageId", messageId);
        IntentUtil.intentToActivity(context, RedPacketPastdueAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_red_packet_pastdue;
    }
}
