/*
 * Builds a titleless dialog from a fixed layout, filled from the values that the nested Builder
 * collects; buildDialog passes the builder to the private constructor. The helper text() sets each
 * text view and hides it when its string is null or empty, so any label left unset removes that
 * button. Either the left and right buttons or only the center one is shown. Each click hands this
 * dialog to the matching callback, which must dismiss it itself; a button with no callback
 * dismisses the dialog. getTvMessage gives the message view after it is built.
 */
package com.sy.api.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.sy.shenyou.R;

/**
 * Prompt with a title, a message and either two buttons (left, right: MyDialogCallBack) or one
 * (center: MyDialogCenterCallBack, labelled strCenter, else strLeft). Empty title or message
 * is hidden; a button without a callback just closes the dialog.
 */
public class MySpecificDialog extends Dialog {
    private final TextView tvMessage;

    private MySpecificDialog(Builder b) {
        super(b.context);
        // Android only accepts window features before content is set, so this call has to stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(b.context).inflate(R.layout.sy_api_specific_dialog, null);
        setContentView(root);
        text(root, R.id.sy_api_title, b.title);
        tvMessage = text(root, R.id.sy_api_message, b.message);
        // The caller's view becomes a child of the content container here, so it must not already
        // belong to another parent.
        if (b.contentView != null) {
            ((ViewGroup) root.findViewById(R.id.sy_api_content)).addView(b.contentView);
        }
        // Single-button mode needs a center callback and no two-button callback. With both set,
        // the center label is null and that button is hidden. With neither set, left and right
        // show whatever labels were given, and every click dismisses the dialog.
        boolean single = b.centerCallBack != null && b.callBack == null;
        TextView left = text(root, R.id.sy_api_left, single ? null : b.left);
        TextView right = text(root, R.id.sy_api_right, single ? null : b.right);
        // In single mode the center label is strCenter, else strLeft, else the fixed default, so
        // the center button always has text there.
        TextView center = text(root, R.id.sy_api_center,
                single ? (b.center != null ? b.center : b.left != null ? b.left : "确定") : null);
        // Listeners are attached even to hidden buttons; a view set to GONE takes no clicks, so
        // they only act when their button is shown.
        left.setOnClickListener(v -> {
            if (b.callBack != null) b.callBack.onLeftBtnFun(this); else dismiss();
        });
        right.setOnClickListener(v -> {
            if (b.callBack != null) b.callBack.onRightBtnFun(this); else dismiss();
        });
        center.setOnClickListener(v -> {
            if (b.centerCallBack != null) b.centerCallBack.onCenterBtnFun(this); else dismiss();
        });
    }

    /**
     * Visibility is decided only here, at build time, and the view is returned so the constructor
     * can attach listeners.
     */
    private static TextView text(View root, int id, String s) {
        TextView tv = root.findViewById(id);
        tv.setText(s);
        tv.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        return tv;
    }

    /**
     * Setting text on this view later does not change its visibility, so a dialog built without a
     * message keeps the view hidden.
     */
    public TextView getTvMessage() {
        return tvMessage;
    }

    public void showDialog() {
        show();
    }

    public interface MyDialogCallBack {
        void onLeftBtnFun(Dialog dialog);

        void onRightBtnFun(Dialog dialog);
    }

    public interface MyDialogCenterCallBack {
        void onCenterBtnFun(Dialog dialog);
    }

    public static class Builder {
        private final Context context;
        private String title, message, left, right, center;
        private View contentView;
        private MyDialogCallBack callBack;
        private MyDialogCenterCallBack centerCallBack;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder strTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder strMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder strLeft(String left) {
            this.left = left;
            return this;
        }

        public Builder strRight(String right) {
            this.right = right;
            return this;
        }

        public Builder strCenter(String center) {
            this.center = center;
            return this;
        }

        /** A view of the caller's own, shown under the message (e.g. an input field). */
        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder myDialogCallBack(MyDialogCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder myDialogCenterCallBack(MyDialogCenterCallBack centerCallBack) {
            this.centerCallBack = centerCallBack;
            return this;
        }

        /**
         * Each call makes a new dialog from the builder's current values, so one builder can
         * produce several dialogs.
         */
        public MySpecificDialog buildDialog() {
            return new MySpecificDialog(this);
        }
    }
}
