/*
 * Shows a centred, bubble-less tip telling the user they are not friends with someone, built from
 * the name in a NotFriendTipAttachment. Part of the tip text is coloured and clickable. Tapping it
 * checks the contact provider and either shows a toast that the user is already a friend, or asks
 * the server about the former friendship and opens ApplicationVerificationAct with the returned
 * data.
 */
package com.sy.shenyou.ui.session.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.utils.TextSetColorAndClickUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.ui.message.act.ApplicationVerificationAct;
import com.sy.shenyou.ui.message.util.XPFansModuleUtil;
import com.sy.shenyou.ui.session.extension.NotFriendTipAttachment;

import org.json.JSONObject;

public class MsgViewHolderNotFriendTip extends MsgViewHolderBase {

    TextView tvContent;
    private XPFansModuleUtil xpFansModuleUtil;

    public MsgViewHolderNotFriendTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.layout_not_friend_tip_msg;
    }

    @Override
    public void inflateContentView() {
        tvContent = view.findViewById(R.id.tv_content);
    }

    @Override
    public void bindContentView() {
        NotFriendTipAttachment attachment = (NotFriendTipAttachment) message.getAttachment();
        // The tip text comes from a string resource with the attachment's name filled in, and the
        // clickable range is then searched for inside this final string.
        String str = view.getContext().getString(R.string.tv_not_friend_msg_content, attachment.getName());
        tvContent.setText(str);
        // The span starts one character past the marker's full stop and ends at the marker's end.
        // For example, with the marker at index 10 and its length of 7, characters 11 to 17 become
        // blue and clickable.
        new TextSetColorAndClickUtil(tvContent, str).setColorAndClick(str.indexOf("。发送好友验证") + 1, str.indexOf("。发送好友验证") + "。发送好友验证".length(), ContextCompat.getColor(view.getContext(), R.color.colorFF4B91F4), new TextSetColorAndClickUtil.TextClickListener() {
            @Override
            public void onClick(View v) {
                // Friendship is checked again at tap time, so a user who became a friend after the
                // tip was shown gets a toast instead of a new request.
                if (NimUIKit.getContactProvider().isMyFriend(attachment.getUserId())) {
                    ToastHelper.showToast(v.getContext(), "该用户已经是你的好友");
                } else {
                    xpFansModuleUtil = new XPFansModuleUtil(v.getContext());
                    // On success the response is expected to be a JSONObject whose "data" string
                    // is passed straight to ApplicationVerificationAct. The inner str is separate
                    // from the tip text above.
                    xpFansModuleUtil.httpUserFormerFriend(null, attachment.getUserId(), new RequestCallBack() {
                        @Override
                        public void success(Object object) {
                            JSONObject jsonObject = (JSONObject) object;
                            String str = jsonObject.optString("data");
                            ApplicationVerificationAct.actionStart(v.getContext(), str);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected boolean onItemLongClick() {
        return true;
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    public void onItemClick() {

    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected int leftBackground() {
        return R.color.transparent;
    }

    @Override
    protected int rightBackground() {
        return R.color.transparent;
    }

}
