/*
 * Splits setup across the fragment lifecycle. The event bus is registered in onCreate and
 * unregistered in onDestroy, so it spans the fragment rather than its view. onCreateView builds
 * the title bar with the subclass layout in its content frame. onViewCreated then passes that root
 * to initViewAndUtil. onVisibleToUser is driven from three callbacks, so one hook serves ViewPager
 * tabs and show/hide transactions alike.
 */
package com.sy.shenyou.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.sy.shenyou.R;
import com.sy.shenyou.config.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the main tabs: the fragment's layout (layoutResID) under a title bar. onCreateView runs
 * initData(arguments) and initTitle; once the subclass has bound its views, onViewCreated runs
 * initViewAndUtil and initNetLink. Posted events reach onEventCallBack on the main thread.
 */
public abstract class MyTitleBarFragment extends Fragment implements EventBusHost {
    private View titleBar;
    private TextView tvTitle;

    protected abstract int layoutResID();

    protected abstract void initTitle();

    public abstract void initViewAndUtil(View view);

    public abstract void initNetLink();

    protected void initData(Bundle bundle) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.my_title_bar_layout, container, false);
        titleBar = root.findViewById(R.id.tb_title_bar);
        tvTitle = root.findViewById(R.id.tb_title);
        inflater.inflate(layoutResID(), (FrameLayout) root.findViewById(R.id.tb_content), true);
        Bundle args = getArguments();
        // initData gets an empty Bundle when there are no arguments, never null.
        initData(args != null ? args : new Bundle());
        // The title fields are already set at this point, so initTitle may call setTitle.
        initTitle();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // view is the root returned by onCreateView, title bar included.
        initViewAndUtil(view);
        initNetLink();
    }

    /** Called each time the fragment comes into sight (resumed, shown, or its tab selected). */
    protected void onVisibleToUser() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both checks are needed because an off-screen ViewPager tab and a hidden fragment are
        // still resumed without being seen.
        if (getUserVisibleHint() && !isHidden()) onVisibleToUser();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isResumed check skips hints that arrive before onResume; onResume then makes the
        // call itself.
        if (isVisibleToUser && isResumed()) onVisibleToUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only showing a resumed fragment triggers the hook; hiding does not.
        if (!hidden && isResumed()) onVisibleToUser();
    }

    @Override
    public void onDestroy() {
        // Paired with onCreate, so events still arrive after onDestroyView until this point.
        unregisterEventBus();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        onEventCallBack(messageEvent);
    }

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void setTitle(String title) {
        // tvTitle is set in onCreateView, so this works only from then on.
        tvTitle.setText(title);
    }

    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }
}
