/*
 * Lets the user pick a chat text size on a seek bar and previews it on three sample bubbles. The
 * size is loaded from the MyFontSize preferences, with 15 as the default, and the seek bar
 * position is kept as the offset from 15. Every change rewrites the preview through updateUI. The
 * value is written back under the fontsize key only when the title bar's right-hand action is
 * tapped, after which the screen closes. The current user's avatar is loaded into the sample
 * bubble on the right.
 */
package com.sy.shenyou.ui.mine.act;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sy.api.util.IntentUtil;
import com.sy.api.widget.MySpecificDialog;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.base.SharedPreferencesTool;
import com.sy.core.common.tools.utils.DataCleanManager;
import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.UserData;
import com.sy.shenyou.ui.setting.util.XPSettingUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.widget.dialog.TipItemDialog;

/**
 * description: 设置-字体大小
 */


public class FontSizeSettingAct extends MyTitleBarActivity {

    /**
     * Opened over the MyFontSize preferences in initViewAndUtil, and used again by the right
     * action to save.
     */
    private SharedPreferencesTool sharedPreferencesUtil = null;

    @BindView(R.id.rc_ic_bubble_right)
    TextView rcIcBubbleRight;
    @BindView(R.id.rc_ic_bubble_left2)
    TextView rcIcBubbleLeft2;
    @BindView(R.id.rc_ic_bubble_left3)
    TextView rcIcBubbleLeft3;

    @BindView(R.id.rc_right)
    CircleImageView rcRight;
    @BindView(R.id.eb_font_size)
    SeekBar sebFontSize;

    @BindView(R.id.ll_text_item)
    LinearLayout llTextItem;

    /**
     * The size applied with setTextSize, which uses scaled pixels. It always equals
     * M_DEFAULT_FONT_SIZE plus the seek bar progress; for example, progress 4 gives 19.
     */
    private int fontSize;
    /**
     * The smallest size the seek bar can give, because progress does not go below 0; the stored
     * value also falls back to it when nothing was saved.
     */
    public static final int M_DEFAULT_FONT_SIZE = 15;

    private XPSettingUtil xpSettingUtil;

    private TipItemDialog tipDialog;

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.font_size_act_title), "完成");
        initRightListener();
    }

    private void initRightListener() {
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previewed size is persisted only here; with fontSize 19, the fontsize
                // preference becomes 19 before the screen closes.
                sharedPreferencesUtil.setParam("fontsize", fontSize);
                finish();
            }
        });
    }



    @Override
    public void initNetLink() {

    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context,FontSizeSettingAct .class, new Bundle());
    }

    @Override
    public void initViewAndUtil() {
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(),false, R.color.colorF6F6F6);
        xpSettingUtil = new XPSettingUtil(this);

        if (UserData.getInstance().getAvatar() != null) {
            GlideUtil.loadImageAppUrl(getActivity(),UserData.getInstance().getAvatar(),rcRight);
        }
        sharedPreferencesUtil = new SharedPreferencesTool(FontSizeSettingAct.this, "MyFontSize");
        // Takes the saved value, or 15 on first use; updateUI then moves the thumb to match, so a
        // stored 18 sets progress 3.
        fontSize = (int) sharedPreferencesUtil.getParam("fontsize", M_DEFAULT_FONT_SIZE);

        updateUI();

        // The listener is registered after the first updateUI, so moving the thumb to the stored
        // position does not trigger it.
        sebFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps the position back to a size: progress 0 gives 15 and progress 5 gives 20.
                fontSize = M_DEFAULT_FONT_SIZE + progress;
                updateUI();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_font_size_setting;
    }

    private void updateUI() {
        // When called from the listener, the progress already equals this value, so setting it
        // again raises no further change event and cannot loop.
        sebFontSize.setProgress(fontSize - M_DEFAULT_FONT_SIZE);
        // All three sample bubbles get the same size, so the preview shows a single setting.
        rcIcBubbleRight.setTextSize(fontSize);
        rcIcBubbleLeft2.setTextSize(fontSize);
        rcIcBubbleLeft3.setTextSize(fontSize);
    }

    private MySpecificDialog clearCacheDialog;

    private void showClearCacheDialog() {
        if (clearCacheDialog == null) {
            clearCacheDialog = new MySpecificDialog.Builder(getActivity())
                    .strTitle(getString(R.string.dialog_title_warm_prompt))
                    .strMessage(getString(R.string.accountsetting_act_is_clear))
                    .strLeft(getString(R.string.accountsetting_act_confirm))
                    .strRight(getString(R.string.accountsetting_act_cancel))
                    .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                        @Override
                        public void onLeftBtnFun(Dialog dialog) {
                            dialog.dismiss();

                            showLoading();
                            myHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hiddenLoading();
                                    showTipDialog();
                                }
                            }, 1000);
                            DataCleanManager.clearAllCache(getActivity());
                        }

                        @Override
                        public void onRightBtnFun(Dialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .buildDialog();
        }
        clearCacheDialog.show();
    }

    private void showTipDialog() {
        if (tipDialog == null) {
            tipDialog = new TipItemDialog(getActivity());
            tipDialog.setText(getString(R.string.accountsetting_act_clear_succeed));
        }
        tipDialog.show();
    }
}
