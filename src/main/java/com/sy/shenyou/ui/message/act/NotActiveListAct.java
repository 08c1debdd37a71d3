/*
 * Shows a group's inactive members split across three tabs, paged by a ViewPager. The group id and
 * a shield flag arrive in the launch bundle, are stored by initData, and are copied into the
 * arguments of three NotActiveListFgm pages; each page is also told its tab position as "type".
 * ViewPagerFgmUtil connects the pager, the fragments and the tab containers, and calls back on
 * every page change so that selectTab can highlight the matching label and show its underline.
 */
package com.sy.shenyou.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sy.api.util.IntentUtil;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.base.ColorUtil;
import com.sy.core.common.tools.viewpager.ViewPagerFgmUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.ui.message.fgm.NotActiveListFgm;

public class NotActiveListAct extends MyTitleBarActivity {
    @BindView(R.id.tv_three_day)
    TextView tvThreeDay;
    @BindView(R.id.view_three_day)
    View viewThreeDay;
    @BindView(R.id.fl_three_day)
    FrameLayout flThreeDay;
    @BindView(R.id.tv_one_week)
    TextView tvOneWeek;
    @BindView(R.id.view_one_week)
    View viewOneWeek;
    @BindView(R.id.fl_one_week)
    FrameLayout flOneWeek;
    @BindView(R.id.tv_one_month)
    TextView tvOneMonth;
    @BindView(R.id.view_one_month)
    View viewOneMonth;
    @BindView(R.id.fl_one_month)
    FrameLayout flOneMonth;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Read from the launch bundle in initData. initTabLayout copies this value into each page's
     * arguments, so it must be set before that runs.
     */
    private String groupId;
    private boolean isShield;

    /**
     * The three arrays are index-aligned: entry i of each belongs to the same tab and to the
     * fragment at pager position i.
     */
    private TextView[] tvTab;
    private View[] viewTab;
    private FrameLayout[] viewParent;

    private ViewPagerFgmUtil viewPagerFgmUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_not_active_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViewAndUtil() {
        // Gives the status bar the same light grey as the tab area.
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(), false, R.color.colorF6F6F6);
        initTabLayout();
    }

    private void initTabLayout() {
        tvTab = new TextView[]{tvThreeDay, tvOneWeek, tvOneMonth};
        viewTab = new View[]{viewThreeDay, viewOneWeek, viewOneMonth};
        viewParent = new FrameLayout[]{flThreeDay, flOneWeek, flOneMonth};

        // One page per tab label, so adding a tab means extending all three arrays together.
        Fragment[] fragmentArray = new Fragment[tvTab.length];
        for (int i = 0; i < fragmentArray.length; i++) {
            fragmentArray[i] = new NotActiveListFgm();
            Bundle bundle = new Bundle();
            // Each page gets its position as "type": 0 for the three-day tab, 1 for one week and 2
            // for one month, following the order of tvTab.
            bundle.putInt("type", i);
            bundle.putString("groupId", groupId);
            bundle.putBoolean("isShield", isShield);
            fragmentArray[i].setArguments(bundle);
        }

        viewPagerFgmUtil = new ViewPagerFgmUtil(getActivity());
        // The callback hands back the new pager position, which selectTab applies.
        viewPagerFgmUtil.init(viewPager, fragmentArray, viewParent, new ViewPagerFgmUtil.TabBarCallBack() {
            @Override
            public void changeTabBar(int position) {
                selectTab(position);
            }
        });
    }

    private void selectTab(int position) {
        // For example, position 1 colours tvOneWeek as selected and shows viewOneWeek, while the
        // other two labels get the plain colour and their underlines are set to GONE.
        for (int i = 0; i < tvTab.length; i++) {
            if (i == position) {
                ColorUtil.setTextColor(tvTab[i], R.color.color0092F1);
                viewTab[i].setVisibility(View.VISIBLE);
            } else {
                ColorUtil.setTextColor(tvTab[i], R.color.color232323);
                viewTab[i].setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, "不活跃成员");
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // These keys must match the ones actionStart writes.
        groupId = bundle.getString("groupId");
        isShield = bundle.getBoolean("isShield");
    }

    /**
     * Packs both values under the same keys that initData reads back.
     */
    public static void actionStart(Context context, String groupId, boolean isShield ) {
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        bundle.putBoolean("isShield", isShield);
        IntentUtil.intentToActivity(context, NotActiveListAct.class, bundle);
    }
}
