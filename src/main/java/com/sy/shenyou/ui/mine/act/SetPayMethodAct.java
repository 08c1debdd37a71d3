/*
 * Single-choice screen with two options whose current value lives in sex: 0 selects the first row
 * and 1 the second. The value passed to actionStart is the starting choice. Tapping a row updates
 * sex and the check marks through showSex. The right title button posts the value in a
 * MY_INFORMATION_PAY_METHOD event and closes, unless it is still NO_HAVE.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sy.api.util.IntentUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.mine.util.MineInfoUtil;

/**
 * 设置用户的支付方式
 */
public class SetPayMethodAct extends MyTitleBarActivity {


    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.iv_man_select)
    ImageView ivManSelect;
    @BindView(R.id.ll_man)
    LinearLayout llMan;
    @BindView(R.id.tv_woman)
    TextView tvWoman;
    @BindView(R.id.iv_woman_select)
    ImageView ivWomanSelect;
    @BindView(R.id.ll_woman)
    LinearLayout llWoman;


    /**
     * Marker for no choice yet; the finish button rejects only this value.
     */
    private static final int NO_HAVE = -1;


    /**
     * Starting choice from the bundle; Bundle.getInt gives 0 when the key is missing, so the first
     * row is then preselected.
     */
    private int type;
    private int sex;
    private MineInfoUtil mineInfoUtil;

    @Override
    public void initViewAndUtil() {
        mineInfoUtil = new MineInfoUtil(getActivity());
        // Copies the starting value so taps change sex while type keeps the original.
        sex = type;

        showSex(sex);
    }


    /**
     * 显示性别
     *
     * @param sex
     */
    private void showSex(int sex) {

        // Any value other than 0 or 1, such as -1, hides both check marks.
        if (0 == sex) {
            ivManSelect.setVisibility(View.VISIBLE);
            ivWomanSelect.setVisibility(View.INVISIBLE);
        } else if (1 == sex) {
            ivManSelect.setVisibility(View.INVISIBLE);
            ivWomanSelect.setVisibility(View.VISIBLE);
        } else {
            ivManSelect.setVisibility(View.INVISIBLE);
            ivWomanSelect.setVisibility(View.INVISIBLE);
        }


    }

    private void initRightListener() {
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: opened with -1 and no row tapped, the toast shows and the screen stays
                // open; after a tap, sex is 0 or 1 and is posted.
                if (sex == NO_HAVE) {
                    showToast("请选择支付方式");
                } else {
                    postEvent(MessageEvent.MY_INFORMATION_PAY_METHOD, sex);
                    finish();
                }
            }
        });

    }


    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.setpaymethod_act_title), getString(R.string.text_finish));
        // Attaches the finish handler to the right title text configured by the previous line.
        initRightListener();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);

        type = bundle.getInt("type");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_set_pay_method;
    }

    public static void actionStart(Context context, int type) {
        Bundle bundle = new Bundle();

        bundle.putInt("type", type);

        IntentUtil.intentToActivity(context, SetPayMethodAct.class, bundle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.ll_man, R.id.ll_woman, R.id.tv_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_man:
                sex = 0;
                showSex(sex);
                break;
            case R.id.ll_woman:
            // Tapping the tip text counts as picking the second option, the same as tapping its
            // row.
            case R.id.tv_tip:
                sex = 1;
                showSex(sex);
                break;
        }
    }

}
