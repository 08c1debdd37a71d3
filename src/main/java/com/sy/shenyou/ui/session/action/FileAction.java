/*
 * Adds an input-panel action that picks a file through FileBrowserActivity and sends it as a file
 * message. onClick opens the browser with request code 3, and onActivityResult reads the chosen
 * path and sends the file.
 */
package com.sy.shenyou.ui.session.action;

import android.content.Intent;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.sy.shenyou.R;
import com.sy.shenyou.file.browser.FileBrowserActivity;

import java.io.File;

/**
 * <pre>
 *
 * comment：文件
 */

public class FileAction extends BaseAction {

    public FileAction() {
        super(R.drawable.message_plus_file_selector, R.string.input_panel_file);
    }

    private void chooseFile() {
        FileBrowserActivity.startActivityForResult(getActivity(), makeRequestCode(3));
    }

    @Override
    public void onClick() {
        chooseFile();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 3:
                String sourcePath = data.getStringExtra("EXTRA_DATA_PATH");
                File file = new File(sourcePath);
                // The file's own name becomes the message's display name, and the account and
                // session type come from the session this action belongs to.
                IMMessage message = MessageBuilder.createFileMessage(getAccount(), getSessionType(), file, file.getName());
                sendMessage(message);
                break;
        }
    }
}
