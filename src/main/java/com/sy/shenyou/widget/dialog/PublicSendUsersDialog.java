/*
 * Shows a bottom-anchored dialog with one user's avatar and name, both taken from the constructor
 * and bound once during build. Tapping cancel or send only closes it. setContent adds a message,
 * and show and close wrap the dialog.
 */
package com.sy.shenyou.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.xp.XPBaseUtil;

/**
 * 单人发送
 */

public class PublicSendUsersDialog extends XPBaseUtil {

	private MyCustomDialog dialog;
	private String userId;
	private String head;
	private String name;

	/**
	 * The avatar URL and name are stored before initDialog runs, because initDialog binds them
	 * straight away.
	 */
	public PublicSendUsersDialog(Context context,String userId,String head,String name) {
		super(context);
		this.userId = userId;
		this.head = head;
		this.name = name;
		initDialog();
	}

	private void initDialog() {
		dialog = new MyCustomDialog.Builder(getContext())
				.view(R.layout.dialog_public_send_users)
				.gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
				.viewOnclick(R.id.tv_cancel, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				})
				.viewOnclick(R.id.tv_send, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				})
				.isClickOutSide(true)
				.build();
		ImageView ivHead=dialog.getRootView().findViewById(R.id.iv_head);
        // The avatar is loaded only once, at build time. There is no setter, so a different user
        // needs a new instance.
        GlideUtil.loadImage(getContext(),head,ivHead);

        TextView tvName=dialog.getRootView().findViewById(R.id.tv_name);
        tvName.setText(name);
	}

	public void setContent(String content) {
		// The view is looked up on each call, so this can run before or after show.
		TextView tvContent =  dialog.getRootView().findViewById(R.id.tv_content);
		tvContent.setText(content);
	}


	public void show() {
		dialog.show();
	}


	public void close() {
		dialog.dismiss();
	}
}
