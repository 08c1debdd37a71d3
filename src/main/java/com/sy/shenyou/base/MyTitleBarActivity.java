/*
 * Builds every screen from one shared title-bar layout. The subclass layout is inflated into the
 * content frame before setContentView, so ButterKnife binds views from both. The title-bar views
 * are kept in fields for the setters below. The init hooks run after event-bus registration, so
 * any of them may post events. onDestroy closes the loading dialog and unregisters. customLeft
 * records whether the left button's action is custom; otherwise setTitle makes it close the
 * screen.
 */
package com.sy.shenyou.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.sy.core.common.widget.dialog.LoadingDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.config.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: the screen's layout (layoutResID) under a title bar with a left
 * image, a title and a right image/text. onCreate runs initData(launch extras), initSetting,
 * initTitle, initViewAndUtil and initNetLink in that order; events posted with postEvent reach
 * onEventCallBack on the main thread while the screen lives.
 */
public abstract class MyTitleBarActivity extends AppCompatActivity implements EventBusHost {
    /**
     * Bound to the main looper, so work posted from any thread runs on the UI thread.
     */
    protected final Handler myHandler = new Handler(Looper.getMainLooper());
    private View titleBar, content;
    private LinearLayout leftLayout, rightLayout;
    private ImageView leftImage, rightImage;
    private TextView tvTitle, tvRight, tvRightBg, tvUnReadNum;
    private LoadingDialog loadingDialog;
    /**
     * Becomes true in setLeftLayoutClickListener and stays true, so setTitle never replaces that
     * listener with finish().
     */
    private boolean customLeft;

    protected abstract int layoutResID();

    protected abstract void initTitle();

    public abstract void initViewAndUtil();

    public abstract void initNetLink();

    protected void initData(Bundle bundle) {
    }

    protected void initSetting() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; setContentView attaches it below.
        View root = LayoutInflater.from(this).inflate(R.layout.my_title_bar_layout, null);
        titleBar = root.findViewById(R.id.tb_title_bar);
        content = root.findViewById(R.id.tb_content);
        leftLayout = root.findViewById(R.id.tb_left_layout);
        rightLayout = root.findViewById(R.id.tb_right_layout);
        leftImage = root.findViewById(R.id.tb_left_image);
        rightImage = root.findViewById(R.id.tb_right_image);
        tvTitle = root.findViewById(R.id.tb_title);
        tvRight = root.findViewById(R.id.tb_right_text);
        tvRightBg = root.findViewById(R.id.tb_right_bg_text);
        tvUnReadNum = root.findViewById(R.id.tb_unread_num);
        // tb_content must be a FrameLayout or the cast throws. attachToRoot true adds the screen
        // layout as its child.
        LayoutInflater.from(this).inflate(layoutResID(), (FrameLayout) content, true);
        setContentView(root);
        // Runs after setContentView so the fields bound by ButterKnife find views that are already
        // in the window.
        ButterKnife.bind(this);
        registerEventBus();
        Bundle extras = getIntent().getExtras();
        // initData gets an empty Bundle when the intent has no extras, never null.
        initData(extras != null ? extras : new Bundle());
        initSetting();
        initTitle();
        initViewAndUtil();
        initNetLink();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left on a finishing
        // activity.
        hiddenLoading();
        unregisterEventBus();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        onEventCallBack(messageEvent);
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showDataErrorToast() {
        showToast("数据异常，请稍后再试");
    }

    public void showLoading() {
        // Created on first use and reused after that.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this, "", "loading");
        loadingDialog.showDialogOutSildeNoClose();
    }

    public void hiddenLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    public void hideSoftKeyboard() {
        View v = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Nothing happens when no view has focus or the input service is missing.
        if (v != null && imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void hideTitleBar() {
        hideTitleBar(true);
    }

    public void hideTitleBar(boolean hide) {
        // GONE, not INVISIBLE, so the content laid out below the bar moves up into its space.
        titleBar.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void hideStatusBar() {
        hideStatusBar(true);
    }

    /** Full screen (no status bar) or back to normal. */
    public void hideStatusBar(boolean hide) {
        if (hide) getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** With true the content starts at the top of the screen and the title bar lies over it. */
    public void setFloatTitle(boolean isFloat) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) content.getLayoutParams();
        if (isFloat) lp.removeRule(RelativeLayout.BELOW);
        else lp.addRule(RelativeLayout.BELOW, R.id.tb_title_bar);
        content.setLayoutParams(lp);
    }

    public void setStatusBarColor(int colorRes) {
        // Takes a colour resource id, not a colour value; ContextCompat resolves it.
        // setTitleBarBackgroundColor works the same way.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    public void setTitleBarBackgroundColor(int colorRes) {
        titleBar.setBackgroundColor(ContextCompat.getColor(this, colorRes));
    }

    /** showBack shows the left image, which closes the screen unless setLeftLayoutClickListener gave another action. */
    public void setTitle(boolean showBack, String title) {
        tvTitle.setText(title);
        leftLayout.setVisibility(showBack ? View.VISIBLE : View.GONE);
        // finish() is wired only when no custom listener exists. With showBack false the layout is
        // hidden and its listener is left as is.
        if (showBack && !customLeft) leftLayout.setOnClickListener(v -> finish());
    }

    public void setTitle(boolean showBack, String title, String rightText) {
        setTitle(showBack, title);
        tvRight.setText(rightText);
        // The right text is made visible here, and later calls to the two-argument setTitle leave
        // it visible.
        tvRight.setVisibility(View.VISIBLE);
    }

    public void setTitle(boolean showBack, String title, int rightImageRes) {
        setTitle(showBack, title);
        rightImage.setImageResource(rightImageRes);
        rightImage.setVisibility(View.VISIBLE);
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setLeftLayoutClickListener(View.OnClickListener l) {
        // The flag is set before the listener, so later setTitle calls keep this action.
        customLeft = true;
        leftLayout.setOnClickListener(l);
    }

    public void setRightLayoutClickListener(View.OnClickListener l) {
        rightLayout.setOnClickListener(l);
    }

    public void setRightLayoutEnabled(boolean enabled) {
        rightLayout.setEnabled(enabled);
        // The text view is enabled together with its layout so its enabled-state colours follow.
        tvRight.setEnabled(enabled);
    }

    public TextView getTitleView() {
        return tvTitle;
    }

    public TextView getRightTextView() {
        return tvRight;
    }

    public TextView getRightBgTextView() {
        return tvRightBg;
    }

    public TextView getTvUnReadNum() {
        return tvUnReadNum;
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    public ImageView getRightImage() {
        return rightImage;
    }
}
