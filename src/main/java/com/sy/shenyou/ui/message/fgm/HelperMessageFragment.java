/*
 * A NIM message fragment that keeps the base message view but hides the bottom layout after the
 * base class inflates it. It offers the same four panel actions as the customer-service fragment.
 */
package com.sy.shenyou.ui.message.fgm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.ImageAction;
import com.netease.nim.uikit.business.session.actions.LocationAction;
import com.netease.nim.uikit.business.session.actions.VideoAction;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.sy.shenyou.R;
import com.sy.shenyou.ui.session.action.MyStarAction;

import java.util.ArrayList;
import java.util.List;

public class HelperMessageFragment extends MessageFragment {

    /**
     * Kept only so that onCreateView can reach the inflated hierarchy; nothing else in the class
     * reads it.
     */
    private View rootView;

    @Override
    protected List<BaseAction> getActionList() {
        List<BaseAction> actionList = new ArrayList<>();
        actionList.add(new ImageAction());
        actionList.add(new VideoAction());
        actionList.add(new LocationAction());
        actionList.add(new MyStarAction());
        return actionList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base fragment must inflate the hierarchy first, because the bottom layout lookup
        // below searches inside the view it returns.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // GONE removes the bottom layout from layout as well as from view, so the message list can
        // take its space.
        rootView.findViewById(R.id.messageActivityBottomLayout).setVisibility(View.GONE);
        return rootView;
    }
}
