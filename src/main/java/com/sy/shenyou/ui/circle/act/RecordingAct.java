package com.sy.shenyou.ui.circle.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sy.api.util.IntentUtil;
import com.sy.core.common.tools.base.FileUtil;

import java.io.File;

/**
 * The moments camera. This host has no camera, so it records nothing: the user picks a recorded
 * video, which goes on to the post screen as a video post.
 */
public class RecordingAct extends Activity {
    private static final int PICK_VIDEO = 1;

    public static void actionStart(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, RecordingAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), PICK_VIDEO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            ReleasePreviewAct.actionStart(this, ReleasePreviewAct.VIDEO, new File(FileUtil.getRealFilePathFromUri(this, data.getData())));
        }
        finish();
    }
}
