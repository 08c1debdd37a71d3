/*
 * Shows a bottom-anchored hint with a content text and a confirm text. Both views are cached after
 * build, so the setters change them directly. By default, tapping the confirm text or the parent
 * layout closes the dialog. The caller shows it through getDialog.
 */
package com.sy.shenyou.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.utils.xp.XPBaseUtil;

/**
 * 底部提示
 */

public class PublicBottomHintDialog extends XPBaseUtil {

	private MyCustomDialog dialog;
	TextView tvContent;
	TextView tvConfirm;

	public PublicBottomHintDialog(Context context) {
		super(context);
		initDialog();


	}

	private void initDialog() {
		dialog = new MyCustomDialog.Builder(getContext())
				.view(R.layout.dialog_public_bottom_hint)
				.gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
				.viewOnclick(R.id.tv_confirm, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Default handler: the confirm text only closes the dialog.
						dialog.dismiss();
					}
				})
				.viewOnclick(R.id.ll_parent, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				})
				.alpha(0.0f)
				.isClickOutSide(true)
				.build();
		// Both views are cached here, so the setters and getters below work only after this runs
		// in the constructor.
		tvContent = dialog.getRootView().findViewById(R.id.tv_content);
		tvConfirm = dialog.getRootView().findViewById(R.id.tv_confirm);
	}

	public void setContent(String content) {
		tvContent.setText(content);
	}

	public void setCanfirm(String str) {
		tvConfirm.setText(str);
	}

	public void setCanfirmColor(@ColorRes int colorId) {
		// Takes a color resource id, not a color value, and resolves it through ContextCompat.
		tvConfirm.setTextColor(ContextCompat.getColor(getContext(), colorId));
	}
	public void setContentColor(@ColorRes int colorId) {
		tvContent.setTextColor(ContextCompat.getColor(getContext(), colorId));
	}

	public TextView getCanfirm() {
		return tvConfirm;
	}

	/**
	 * A view holds one click listener, so if the builder attached the close handler this way, this
	 * listener replaces it and has to close the dialog itself.
	 */
	public void setConfirmClickListener(View.OnClickListener listener) {
		tvConfirm.setOnClickListener(listener);
	}

	public void setContentClickListener(View.OnClickListener listener) {
		tvContent.setOnClickListener(listener);
	}

	public TextView getContent() {
		return tvContent;
	}


	public Dialog getDialog() {
		return dialog;
	}


}
