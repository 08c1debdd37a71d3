/*
 * Draws a red-packet chat card and handles taps on it. bindContentView shows the right-hand layout
 * for packets the current account sent and the left-hand one for packets it received. It fills the
 * title, icon and type label from the attachment, then passes styling to showRightLayoutView or
 * showLeftLayoutView. Those two read local flags from the "RedEnvelopeId" preferences: the order
 * number means claimed, and "timeOut" plus the order number means expired. onItemClick and
 * showRedDialog use isOrientation to decide whether the current account may open the claim dialog
 * for a directional packet. All view fields are set in inflateContentView and read by the other
 * methods.
 */
package com.sy.shenyou.ui.session.viewholder;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.sy.core.common.tools.base.ColorUtil;
import com.sy.core.common.tools.base.SharedPreferencesTool;
import com.sy.shenyou.R;
import com.sy.shenyou.m_enum.RedModeEnum;
import com.sy.shenyou.ui.radPacket.CheckGroupRedEnvelopeAct;
import com.sy.shenyou.ui.session.extension.RedPacketAttachment;
import com.sy.shenyou.utils.MoreClickUtils;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;
import com.sy.shenyou.widget.dialog.RedEnvelopeDialog;

/**
 * 红包
 */

public class MsgViewHolderRedPacket extends MsgViewHolderBase {

    /**
     * View fields come in pairs: the Left ones belong to the layout for received packets, the
     * Right ones to the layout for packets the current account sent.
     */
    LinearLayout rlLeft;
    LinearLayout rlRight;
    TextView tvLeft;  // 红包标题
    TextView tvRight; // 红包标题
    TextView tvStatusLeft;
    TextView tvStatusRight;
    LinearLayout llBgLeft;
    LinearLayout llBgRight;
    ImageView ivLeft;
    ImageView ivRight;
    TextView tvRedTypeLeft;
    TextView tvRedTypeRight;
    TextView tvRedUserNameLeft;
    TextView tvRedUserNameTipsLeft;
    TextView tvRedUserNameRight;
    TextView tvRedUserNameTipsRight;
    ImageView ivRedTypeLeft;
    ImageView ivRedTypeRight;

    public MsgViewHolderRedPacket(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        // This one layout holds both the left and the right variant, and binding picks one by
        // visibility.
        return R.layout.red_packet_item;
    }

    @Override
    public void inflateContentView() {
        // Both variants are looked up and cached. A reused holder may later be bound to a message
        // going the other way.
        rlLeft = (LinearLayout) findViewById(R.id.rl_left);
        rlRight = (LinearLayout) findViewById(R.id.rl_right);
        tvLeft = (TextView) findViewById(R.id.tv_name_left);
        tvRight = (TextView) findViewById(R.id.tv_name_right);
        tvStatusLeft = (TextView) findViewById(R.id.tv_status_left);
        tvStatusRight = (TextView) findViewById(R.id.tv_status_right);
        llBgLeft = (LinearLayout) findViewById(R.id.ll_bg_left);
        llBgRight = (LinearLayout) findViewById(R.id.ll_bg_right);

        ivLeft = (ImageView) findViewById(R.id.iv_left);
        ivRight = (ImageView) findViewById(R.id.iv_right);

        tvRedTypeLeft = (TextView) findViewById(R.id.tv_red_type_left);
        tvRedTypeRight = (TextView) findViewById(R.id.tv_red_type_right);

        tvRedUserNameLeft = (TextView) findViewById(R.id.tv_red_user_name_left);
        tvRedUserNameTipsLeft = (TextView) findViewById(R.id.tv_red_user_name_tips_left);
        tvRedUserNameRight = (TextView) findViewById(R.id.tv_red_user_name_right);
        tvRedUserNameTipsRight = (TextView) findViewById(R.id.tv_red_user_name_tips_right);

        ivRedTypeLeft = (ImageView) findViewById(R.id.iv_red_type_left);
        ivRedTypeRight = (ImageView) findViewById(R.id.iv_red_type_right);
    }

    @Override
    protected int leftBackground() {
        // Both bubble backgrounds are transparent, so the card's look comes only from the
        // drawables set on rlLeft and rlRight while binding.
        return R.color.transparent;
    }

    @Override
    protected int rightBackground() {
        return R.color.transparent;
    }

    @Override
    public void bindContentView() {
        RedPacketAttachment attachment = (RedPacketAttachment) message.getAttachment();
        // The tip view holder writes true into this same preferences name under the order number
        // when a claim is seen. That is how this card learns the packet was claimed.
        SharedPreferencesTool sharedPreferencesTool = new SharedPreferencesTool(view.getContext(), "RedEnvelopeId");//红包领取本地记录
        // Defaults to false when nothing has been stored for this order number.
        boolean isReceive = (boolean) sharedPreferencesTool.getParam(attachment.getRedOrderNo(), false); //true 已领取  false 未领取

        // All target-name views are hidden first because the holder is reused. Only the
        // single-recipient directional branch below turns one pair back on.
        tvRedUserNameRight.setVisibility(View.GONE);
        tvRedUserNameTipsRight.setVisibility(View.GONE);
        tvRedUserNameLeft.setVisibility(View.GONE);
        tvRedUserNameTipsLeft.setVisibility(View.GONE);

        // isReceivedMessage() false means the current account sent the message, so the right-hand
        // layout is used.
        if (!isReceivedMessage()) { // 自己发送
            rlRight.setVisibility(View.VISIBLE);
            rlLeft.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(attachment.getName())) { // 自定义红包标题
                tvRight.setText(attachment.getName());
            } else {
                tvRight.setText(view.getContext().getString(R.string.text_red_packet_default_message));
            }

            // isU5pay chooses the small-change variant for both the icon here and the type label
            // below.
            if (attachment.isU5pay()) {// 零钱红包
                ivRedTypeRight.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.liao_icon_newmoney));
            } else {
                ivRedTypeRight.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.liao_mon_ico_r));
            }

            // Any mode other than NORMAL or LUCKY falls into the directional branch, including
            // values the enum does not list.
            if (attachment.getMode() == RedModeEnum.NORMAL.getValue()) { // 普通红包

                if (attachment.isU5pay()) {// 零钱
                    tvRedTypeRight.setText("普通零钱红包");
                } else {
                    tvRedTypeRight.setText("普通红包");
                }
            } else if (attachment.getMode() == RedModeEnum.LUCKY.getValue()) { // 手气红包

                if (attachment.isU5pay()) {// 零钱
                    tvRedTypeRight.setText("手气零钱红包");
                } else {
                    tvRedTypeRight.setText("手气红包");
                }
            } else { // 定向红包

                if (attachment.isU5pay()) {// 零钱
                    tvRedTypeRight.setText("定向零钱红包");
                } else {
                    tvRedTypeRight.setText("定向红包");
                }
                // The target name is shown only when exactly one account is listed. For example,
                // "a" splits to length 1 and shows the name, while "a,b" splits to length 2 and
                // leaves the name hidden.
                String accids = attachment.getAccids();
                String[] idss = accids.split(",");

                if (idss.length == 1) {
                    tvRedUserNameRight.setVisibility(View.VISIBLE);
                    tvRedUserNameTipsRight.setVisibility(View.VISIBLE);
                    try {
                        String onlyId = idss[0];
                        // The current account is shown as "你"; any other id has its display name
                        // filled into the TextView asynchronously.
                        if (onlyId.equals(NimUIKit.getAccount())) {
                            tvRedUserNameRight.setText("你");
                        } else {
                            MyRongIMUtil.getInstance(view.getContext()).getUserShowNameAsync(onlyId,tvRedUserNameRight);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Claimed and expired styling is applied after the text and icon, so it can override
            // the colours set elsewhere.
            showRightLayoutView(sharedPreferencesTool,attachment);

        } else { //接收

            // Mirrors the sent branch on the left-hand views. The only difference is the final
            // styling call, which also checks whether this account is a target.
            rlRight.setVisibility(View.GONE);
            rlLeft.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(attachment.getName())) { // 自定义红包标题
                tvLeft.setText(attachment.getName());
            } else {
                tvLeft.setText(view.getContext().getString(R.string.text_red_packet_default_message));
            }

            if (attachment.isU5pay()) {// 零钱红包
                ivRedTypeLeft.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.liao_icon_newmoney));
            } else {
                ivRedTypeLeft.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.liao_mon_ico_r));
            }

            if (attachment.getMode() == RedModeEnum.NORMAL.getValue()) { // 普通红包

                if (attachment.isU5pay()) {// 零钱
                    tvRedTypeLeft.setText("普通零钱红包");
                } else {
                    tvRedTypeLeft.setText("普通红包");
                }
            } else if (attachment.getMode() == RedModeEnum.LUCKY.getValue()) { // 手气红包

                if (attachment.isU5pay()) {// 零钱
                    tvRedTypeLeft.setText("手气零钱红包");
                } else {
                    tvRedTypeLeft.setText("手气红包");
                }
            } else { // 定向红包

                if (attachment.isU5pay()) {// 零钱
                    tvRedTypeLeft.setText("定向零钱红包");
                } else {
                    tvRedTypeLeft.setText("定向红包");
                }
                // Same single-recipient rule as the sent branch: only one listed account makes the
                // name row visible.
                String accids = attachment.getAccids();
                String[] idss = accids.split(",");

                if (idss.length == 1) {
                    tvRedUserNameLeft.setVisibility(View.VISIBLE);
                    tvRedUserNameTipsLeft.setVisibility(View.VISIBLE);
                    try {
                        String onlyId = idss[0];
                        if (onlyId.equals(NimUIKit.getAccount())) {
                            tvRedUserNameLeft.setText("你");
                        } else {
                            MyRongIMUtil.getInstance(view.getContext()).getUserShowNameAsync(onlyId,tvRedUserNameLeft);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            // The left styling method also handles the case of a directional packet not meant for
            // this account.
            showLeftLayoutView(sharedPreferencesTool,attachment);
        }
    }

    /**
     * 是否是定向红包指定的人
     * @param attachment
     * @return
     */
    private boolean isOrientation(RedPacketAttachment attachment) {
        // Returns false when accids is null. Otherwise each comma-separated id is compared
        // exactly, with no trimming. For example, "a, b" yields " b", which does not match an
        // account "b".
        if (attachment.getAccids() != null) {
            String accids = attachment.getAccids();
            String[] idss = accids.split(",");
            for (String onlyId : idss) {
                if (onlyId.equals(NimUIKit.getAccount())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * 自己发的红包
     * @param sharedPreferencesTool
     * @param attachment
     */
    private void showRightLayoutView(SharedPreferencesTool sharedPreferencesTool, RedPacketAttachment attachment) {
        // Styling runs in layers: first claimed or unclaimed, then expiry overrides unclaimed
        // only, then directional mode replaces the icon and background whatever the expiry state.
        String redOrderNo = attachment.getRedOrderNo();
        boolean isReceive = (boolean) sharedPreferencesTool.getParam(redOrderNo, false); //true 已领取  false 未领取

        if (isReceive) { // 已领取
            ivRight.setImageResource(R.drawable.redenvelope_ic);
            ColorUtil.setTextColor(tvRight,R.color.colorEEEEEE);
            rlRight.setBackgroundResource(R.drawable.hb_r_used);
            ColorUtil.setTextColor(tvStatusRight,R.color.colorEEEEEE);
            tvStatusRight.setText("已领取");
        } else {
            ivRight.setImageResource(R.drawable.redenvelope_s);
            ColorUtil.setTextColor(tvRight,R.color.colorEEEEEE);
            rlRight.setBackgroundResource(R.drawable.hb_r_bg);
            ColorUtil.setTextColor(tvStatusRight,R.color.colorEEEEEE);
            tvStatusRight.setText("领取红包");
        }
        // The expiry flag sits under a separate key, "timeOut" followed by the order number, in
        // the same preferences.
        boolean isTimeOut = (boolean) sharedPreferencesTool.getParam("timeOut" + redOrderNo, false);
        if (isTimeOut && !isReceive) {
            ivRight.setImageResource(R.drawable.redenvelope_ic);
            ColorUtil.setTextColor(tvRight,R.color.white);
            rlRight.setBackgroundResource(R.drawable.hb_r_used);
            tvStatusRight.setText("红包已过期");
        }
        // Worked case: a directional packet that is unclaimed and expired keeps the status
        // "红包已过期", but its icon and background become exclusive_icon_n and exclusive_n_r.
        if (attachment.getMode() == RedModeEnum.DIRECTIONAL.getValue()) { // 定向
            ColorUtil.setTextColor(tvRight,R.color.white);
            ColorUtil.setTextColor(tvStatusRight,R.color.white);
            if (isReceive) { // 已领取
                ivRight.setImageResource(R.drawable.exclusive_icon_s);
                rlRight.setBackgroundResource(R.drawable.exclusive_s_r);
            } else {
                ivRight.setImageResource(R.drawable.exclusive_icon_n);
                rlRight.setBackgroundResource(R.drawable.exclusive_n_r);
            }

        }
    }

    /**
     * 别人发的红包
     * @param sharedPreferencesTool
     * @param attachment
     */
    private void showLeftLayoutView(SharedPreferencesTool sharedPreferencesTool, RedPacketAttachment attachment) {

        // A directional packet aimed at other accounts gets a fixed grey "cannot claim" look. The
        // claimed and expiry flags are never read for it.
        if (attachment.getMode() == RedModeEnum.DIRECTIONAL.getValue() && !isOrientation(attachment)) { // 定向群红包 其他人不可领取
            ivLeft.setImageResource(R.drawable.redenvelope_s_zs);
            ColorUtil.setTextColor(tvLeft,R.color.color333333);
            rlLeft.setBackgroundResource(R.drawable.redenvelope_used_none);
            tvStatusLeft.setText("无法领取定向红包");
            ColorUtil.setTextColor(tvStatusLeft,R.color.color333333);
        }  else { // 普通/手气/定向自己可领取

            // The claimed flag is read again here rather than passed in from bindContentView.
            String redOrderNo = attachment.getRedOrderNo();
            boolean isReceive = (boolean) sharedPreferencesTool.getParam(redOrderNo, false); //true 已领取  false 未领取

            if (isReceive) { // 已领取
                ivLeft.setImageResource(R.drawable.redenvelope_ic);
                ColorUtil.setTextColor(tvLeft,R.color.colorEEEEEE);
                rlLeft.setBackgroundResource(R.drawable.hb_l_used);
                ColorUtil.setTextColor(tvStatusLeft,R.color.colorEEEEEE);
                tvStatusLeft.setText("已领取");
            } else {
                ivLeft.setImageResource(R.drawable.redenvelope_s);
                ColorUtil.setTextColor(tvLeft,R.color.white);
                rlLeft.setBackgroundResource(R.drawable.hb_l_bg);
                ColorUtil.setTextColor(tvStatusLeft,R.color.white);
                tvStatusLeft.setText("领取红包");
            }

            // Expiry only changes an unclaimed card. A claimed packet keeps "已领取" even if the
            // expiry flag is set.
            boolean isTimeOut = (boolean) sharedPreferencesTool.getParam("timeOut" + redOrderNo, false);
            if (isTimeOut && !isReceive) {
                ivLeft.setImageResource(R.drawable.redenvelope_ic);
                ColorUtil.setTextColor(tvLeft,R.color.white);
                rlLeft.setBackgroundResource(R.drawable.hb_l_used);
                tvStatusLeft.setText("红包已过期");
            }

            // For a directional packet this account may claim, the white text and exclusive
            // drawables replace what was set above. The status text is kept.
            if (attachment.getMode() == RedModeEnum.DIRECTIONAL.getValue()) { // 定向
                ColorUtil.setTextColor(tvLeft,R.color.white);
                ColorUtil.setTextColor(tvStatusLeft,R.color.white);
                if (isReceive) { // 已领取
                    ivLeft.setImageResource(R.drawable.exclusive_icon_s);
                    rlLeft.setBackgroundResource(R.drawable.exclusive_s_l);
                } else {
                    ivLeft.setImageResource(R.drawable.exclusive_icon_n);
                    rlLeft.setBackgroundResource(R.drawable.exclusive_n_l);
                }
            }
        }
    }

    /**
     * 打开领取红包窗口
     */
    @Override
    public void onItemClick() {
        // The fast-double-click guard lets repeated taps do nothing, so one tap opens at most one
        // dialog or page.
        RedPacketAttachment attachment = (RedPacketAttachment) message.getAttachment();
        if (!MoreClickUtils.isFastDoubleClick()) {
            Log.e("zxd", "onItemClickRedPacket");
            if (!isReceivedMessage()) { // 自己发的
                // When the sender taps their own directional packet, the claim-details page opens
                // instead of the claim dialog.
                if (attachment.getMode() == RedModeEnum.DIRECTIONAL.getValue()) { // 定向红包 查看领取详情
                    String redOrderNo = attachment.getRedOrderNo();
                    CheckGroupRedEnvelopeAct.actionStart(view.getContext(),redOrderNo,attachment.isU5pay());
                } else { // 普通/手气
                    showRedDialog(view, attachment);
                }
            } else { // 别人发的
                showRedDialog(view, attachment);
            }
        }
    }

    /**  领取入口 */
    private void showRedDialog(View view, RedPacketAttachment attachment) {
        // && binds tighter than ||, so this reads as (directional and targeted) or not
        // directional. Tapping a directional packet meant for someone else does nothing.
        if (attachment.getMode() == RedModeEnum.DIRECTIONAL.getValue() && isOrientation(attachment) || attachment.getMode() != RedModeEnum.DIRECTIONAL.getValue()) { // 定向红包 并且是指定的人才可以领取
            Log.e("zxd", "showRedDialog2");
            new RedEnvelopeDialog(view.getContext()).showDialog(attachment, message.getSessionId(), message.getSessionType(),attachment.isU5pay());
        }

    }

}
