/*
 * Shows a centered yes/no dialog with no title: a content text and two buttons, cached after
 * build. A tap on the content, the left button or the right button calls the listener's matching
 * method and closes the dialog. A tap on the parent layout only closes it. show and close wrap the
 * dialog.
 */
package com.sy.shenyou.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.utils.xp.XPBaseUtil;

/**
 * 无标题是否
 */

public class PublicNotTitleYesNoDialog extends XPBaseUtil {

	private MyCustomDialog dialog;

	private OnPublicNotTitleListener onPublicNotTitleListener;
	TextView tvContent;
	Button btnConfirm;
	Button btnCancel;

	public PublicNotTitleYesNoDialog(Context context, OnPublicNotTitleListener onPublicNotTitleListener) {
		super(context);
		this.onPublicNotTitleListener = onPublicNotTitleListener;
		initDialog();


	}

	private void initDialog() {
		dialog = new MyCustomDialog.Builder(getContext())
				.view(R.layout.dialog_public_not_title_yes_no)
				.gravity(MyCustomDialog.DialogGravity.CENTER)
				.viewOnclick(R.id.tv_content, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onPublicNotTitleListener.onContent();
						// Tapping the message also counts as a choice: the listener is notified
						// before the dialog closes.
						dialog.dismiss();
					}
				})
				.viewOnclick(R.id.btn_left, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onPublicNotTitleListener.onLeft();
						dialog.dismiss();
					}
				})
				.viewOnclick(R.id.btn_right, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onPublicNotTitleListener.onRight();
						dialog.dismiss();
					}
				})
				.viewOnclick(R.id.ll_parent, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Closing through the parent layout reports nothing to the listener.
						dialog.dismiss();
					}
				})
				.alpha(.4f)
				.isClickOutSide(true)
				.build();
		tvContent = dialog.getRootView().findViewById(R.id.tv_content);
		// btn_left is stored as btnConfirm and btn_right as btnCancel, so the left button is the
		// confirm button.
		btnConfirm = dialog.getRootView().findViewById(R.id.btn_left);
		btnCancel = dialog.getRootView().findViewById(R.id.btn_right);
	}


	/**
	 * The arguments are, in order, the message, the left (confirm) label and the right (cancel)
	 * label.
	 */
	public void setTextContent(String content, String lelf, String right) {
		tvContent.setText(content);
		btnConfirm.setText(lelf);
		btnCancel.setText(right);
	}

	/**
	 * All three arguments are color resource ids, resolved through ContextCompat, not color
	 * values.
	 */
	public void setTextColor(int contentColor, int lelfColor, int rightColor) {
		tvContent.setTextColor(ContextCompat.getColor(getContext(), contentColor));
		btnConfirm.setTextColor(ContextCompat.getColor(getContext(), lelfColor));
		btnCancel.setTextColor(ContextCompat.getColor(getContext(), rightColor));
	}


	public void show() {
		dialog.show();
	}


	public Dialog getRootDialog() {
		return dialog;
	}

	public void close() {
		dialog.dismiss();
	}

	public interface OnPublicNotTitleListener {//点击事件监听

		void onContent();

		void onLeft();

		void onRight();
	}
}
