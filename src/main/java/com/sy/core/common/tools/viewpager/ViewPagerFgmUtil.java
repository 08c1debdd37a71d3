/*
 * Connects a ViewPager, its fragments and tab views for a FragmentActivity: the adapter serves the
 * given array, tab i opens page i, and the callback is told of each selected page so the tab bar
 * can follow.
 */
package com.sy.core.common.tools.viewpager;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager of fragments with one tab view per page: a tab click opens its page, and every
 * page change (and the first page at start) is reported to the TabBarCallBack.
 */
public class ViewPagerFgmUtil {
    public interface TabBarCallBack {
        void changeTabBar(int position);
    }

    private final FragmentActivity activity;

    public ViewPagerFgmUtil(Activity activity) {
        // The cast throws ClassCastException unless the activity is a FragmentActivity, whose
        // support fragment manager the adapter needs.
        this.activity = (FragmentActivity) activity;
    }

    public void init(final ViewPager viewPager, final Fragment[] fragments, View[] tabs, final TabBarCallBack callBack) {
        // Keeps every page alive, so fragments are not destroyed when swiped away.
        viewPager.setOffscreenPageLimit(fragments.length);
        viewPager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the caller's instances, so array order is page order.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> viewPager.setCurrentItem(index));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (callBack != null) callBack.changeTabBar(position);
            }
        });
        // The pager does not report its initial page as selected, so it is reported here once.
        if (callBack != null) callBack.changeTabBar(viewPager.getCurrentItem());
    }
}
