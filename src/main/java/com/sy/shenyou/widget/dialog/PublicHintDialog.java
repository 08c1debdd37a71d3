/*
 * Shows a centered hint with a single message. Tapping the parent layout closes it, and callers
 * show it through getDialog.
 */
package com.sy.shenyou.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.utils.xp.XPBaseUtil;

/**
 * 通用提示
 */

public class PublicHintDialog extends XPBaseUtil {

	private MyCustomDialog dialog;

	public PublicHintDialog(Context context) {
		super(context);
		initDialog();


	}

	private void initDialog() {
		dialog = new MyCustomDialog.Builder(getContext())
				.view(R.layout.dialog_public_hint)
				.gravity(MyCustomDialog.DialogGravity.CENTER)
				.alpha(0.3f)
				.isClickOutSide(true)
				.viewOnclick(R.id.ll_parent, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				})
				.build();
	}

	public void setContent(String content) {
		// The content view is looked up again on each call, so this works before or after the
		// dialog is shown.
		TextView tvContent = dialog.getRootView().findViewById(R.id.tv_content);
		tvContent.setText(content);
	}


	public Dialog getDialog() {
		return dialog;
	}


}
