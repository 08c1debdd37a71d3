/* Stand-in for the NetEase IM UIKit's MsgViewHolderBase: one chat row, the sender's name over the
 * holder's content (inflated from getContentResId), left for received and right for sent messages,
 * centred for middle items (stubs/) */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected View view;
    protected IMMessage message;
    private LinearLayout row;
    private TextView name;
    private FrameLayout content;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    /** True when the holder handled the long press. */
    protected boolean onItemLongClick() {
        return false;
    }

    protected boolean isMiddleItem() {
        return false;
    }

    protected boolean isShowBubble() {
        return true;
    }

    protected boolean isShowHeadImage() {
        return true;
    }

    /**
     * This stub never reads shouldDisplayReceipt, so it shows no read receipts, unlike the UIKit,
     * which uses this flag for them.
     */
    protected boolean shouldDisplayReceipt() {
        return true;
    }

    protected int leftBackground() {
        return 0;
    }

    protected int rightBackground() {
        return 0;
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    protected <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    protected View inflateContent(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(getContentResId(), parent, false);
    }

    public final View create(ViewGroup parent) {
        context = parent.getContext();
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.addView(name = new TextView(context));
        content = new FrameLayout(context);
        content.addView(inflateContent(LayoutInflater.from(context), content));
        row.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view = row;
        inflateContentView();
        row.setOnClickListener(v -> onItemClick());
        row.setOnLongClickListener(v -> onItemLongClick());
        return row;
    }

    public final void bind(IMMessage m) {
        message = m;
        boolean middle = isMiddleItem();
        row.setGravity(middle ? Gravity.CENTER_HORIZONTAL : isReceivedMessage() ? Gravity.START : Gravity.END);
        // Only the sender's name stands in for the head image here; the UIKit's holder shows an
        // avatar image beside the bubble.
        name.setVisibility(isShowHeadImage() && !middle ? View.VISIBLE : View.GONE);
        name.setText(UserInfoHelper.getUserDisplayName(m.getFromAccount()));
        content.setBackgroundResource(isShowBubble() ? (isReceivedMessage() ? leftBackground() : rightBackground()) : 0);
        bindContentView();
    }
}
