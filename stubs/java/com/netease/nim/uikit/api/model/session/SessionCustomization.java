/* Stand-in for the NetEase IM UIKit's SessionCustomization: the input panel's actions of a chat,
 * the buttons over it and, optionally, the MessageFragment subclass that shows it (stubs/) */
package com.netease.nim.uikit.api.model.session;

import android.content.Context;
import android.view.View;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;

import java.io.Serializable;
import java.util.ArrayList;

public class SessionCustomization implements Serializable {
    public ArrayList<BaseAction> actions;
    public Class<? extends MessageFragment> fragment;
    public ArrayList<OptionsButton> buttons;

    public abstract static class OptionsButton implements Serializable {
        public int iconId;

        public abstract void onClick(Context context, View view, String sessionId);
    }
}
