/* Stand-in for the NetEase IM UIKit's LocationAction: the UIKit sends a location only through a map
 * provider the app registers; this build has none, so it says so (stubs/) */
package com.netease.nim.uikit.business.session.actions;

import com.netease.nim.uikit.common.ToastHelper;
import com.sy.shenyou.R;

public class LocationAction extends BaseAction {
    public LocationAction() {
        super(android.R.drawable.ic_menu_mylocation, R.string.nim_input_panel_location);
    }

    @Override
    public void onClick() {
        ToastHelper.showToast(getActivity(), R.string.nim_location_unavailable);
    }
}
