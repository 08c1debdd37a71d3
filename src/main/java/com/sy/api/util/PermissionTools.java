/*
 * Checks each requested permission and calls onSuccess at once if none is missing. Otherwise it
 * adds a fragment with no UI to the activity. In onStart the fragment asks for only the missing
 * permissions, and when the answer comes it removes itself and calls the callback. The callback
 * and the list reach the fragment through plain fields, so a fragment the system recreates has
 * neither and neither asks nor answers.
 */
package com.sy.api.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: onSuccess once all are granted (at once if they already are), onCancel
 * if any is refused. The answer comes back through a headless fragment, so the calling screen
 * needs no onRequestPermissionsResult of its own.
 */
public class PermissionTools {
    private static final String TAG = "PermissionTools";
    private final Activity activity;

    public PermissionTools(Activity activity) {
        this.activity = activity;
    }

    public void requestPermission(PermissionCallBack callBack, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            callBack.onSuccess();
            return;
        }
        ResultFragment fragment = new ResultFragment();
        fragment.callBack = callBack;
        fragment.permissions = missing.toArray(new String[0]);
        // commitAllowingStateLoss lets the fragment be added even after the activity has saved its
        // state.
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /** Same request; the callback decides what a refusal means. */
    public void requestPermissionDefault(PermissionCallBack callBack, String... permissions) {
        requestPermission(callBack, permissions);
    }

    public interface PermissionCallBack {
        void onSuccess();

        void onCancel();
    }

    public static class ResultFragment extends Fragment {
        PermissionCallBack callBack;
        String[] permissions;

        @Override
        public void onStart() {
            super.onStart();
            if (permissions != null) {
                // permissions is cleared after asking, so a later onStart, for example when the
                // permission dialog closes, does not ask again.
                requestPermissions(permissions, 1);
                permissions = null;
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            // Counts as granted only if there are results and each one is granted; an empty
            // result, as when the request is interrupted, counts as a refusal.
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) {
                granted &= r == PackageManager.PERMISSION_GRANTED;
            }
            // The fragment removes itself before calling back, so a finished request leaves no
            // fragment in the activity.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callBack != null) {
                if (granted) {
                    callBack.onSuccess();
                } else {
                    callBack.onCancel();
                }
            }
        }
    }
}
