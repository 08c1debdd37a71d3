/* Stand-in for the NetEase IM UIKit's ImageAction: sends a picture chosen with the system picker (stubs/) */
package com.netease.nim.uikit.business.session.actions;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.sy.shenyou.R;

import java.io.File;

public class ImageAction extends PickFileAction {
    public ImageAction() {
        super(android.R.drawable.ic_menu_gallery, R.string.nim_input_panel_photo, "image/*");
    }

    @Override
    IMMessage createMessage(File file) {
        return MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName());
    }
}
