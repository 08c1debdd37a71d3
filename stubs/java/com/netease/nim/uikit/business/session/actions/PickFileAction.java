/* Stand-in for the NetEase IM UIKit's picking actions: choose a file of a MIME type with the system
 * picker and send it as a message (stubs/) */
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.common.util.file.FileUtil;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

abstract class PickFileAction extends BaseAction {
    private final String mime;

    PickFileAction(int iconResId, int titleId, String mime) {
        super(iconResId, titleId);
        this.mime = mime;
    }

    @Override
    public void onClick() {
        getActivity().startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType(mime), makeRequestCode(1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 1 || resultCode != Activity.RESULT_OK || data == null) return;
        String path = FileUtil.getRealFilePathFromUri(getActivity(), data.getData());
        if (path != null && new File(path).isFile()) sendMessage(createMessage(new File(path)));
    }

    abstract IMMessage createMessage(File file);
}
