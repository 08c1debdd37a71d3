/* Stand-in for the NetEase IM UIKit's MsgSelectActivity: only its CreateMessageCallbackImpl, the
 * callback with empty defaults that StarAct extends (stubs/) */
package com.netease.nim.uikit.business.session.activity;

import com.netease.nim.uikit.business.session.module.MultiRetweetMsgCreatorFactory;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MsgSelectActivity {
    public static class CreateMessageCallbackImpl implements MultiRetweetMsgCreatorFactory.CreateMessageCallback {
        @Override
        public void onFinished(IMMessage message) {
        }

        @Override
        public void onFailed(int code) {
        }

        @Override
        public void onException(Throwable exception) {
        }
    }
}
