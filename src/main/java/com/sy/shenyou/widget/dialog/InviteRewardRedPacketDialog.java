/*
 * Shows a full-width invite red packet that opens when its button is tapped. showDialog stores the
 * registerId and type that the open click later sends to requestInviteRedReceipt, so both must be
 * set through showDialog before the user taps. While the request runs, the button spins. On
 * success the button is hidden, a sound plays, the background switches to the opened image, the
 * returned amount is shown and the callback is told. On error the spin stops and the button stays
 * for another try.
 */
package com.sy.shenyou.widget.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.base.PixelsTools;
import com.sy.core.common.tools.num.DoubleUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.anim.AwardRotateAnimation;
import com.sy.shenyou.ui.radPacket.util.RedUtil;
import com.sy.shenyou.utils.VideoUtil;

import org.json.JSONObject;

/**
 * 领取邀请奖励红包
 */
public class InviteRewardRedPacketDialog extends BaseCustomDialog implements View.OnClickListener {


    private TextView tvAmount;
    private TextView tvAmountMoney;
    private ImageView ivOpen;
    private RelativeLayout awardAnimationLayout;
    private InviteDialogCallBack inviteCallBack;
    /**
     * Field initializers run right after super(context) returns, so getContext() here sees
     * whatever the base constructor has already stored.
     */
    private RedUtil redUtil = new RedUtil(getContext());
    private String redId;
    private int registerId;
    private int type;

    public InviteRewardRedPacketDialog(Context context) {
        super(context);
    }

    public void setInviteCallBack(InviteDialogCallBack inviteCallBack) {
        this.inviteCallBack = inviteCallBack;
    }

    @Override
    public void initDialogView(View view) {
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        tvAmount = view.findViewById(R.id.tv_amount);
        tvAmountMoney = view.findViewById(R.id.tv_amount_money);
        ivOpen = view.findViewById(R.id.iv_open);
        awardAnimationLayout = view.findViewById(R.id.awardAnimationLayout);
        ivOpen.setOnClickListener(this);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_invite_red_packet;
    }

    @Override
    public int requestDialogWidth() {
        return PixelsTools.getWidthPixels(getContext());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_open:

                AwardRotateAnimation rotateAnimation = new AwardRotateAnimation();
                // The infinite repeat keeps the button spinning until one of the request callbacks
                // calls clearAnimation.
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                ivOpen.startAnimation(rotateAnimation);

                redUtil.requestInviteRedReceipt(registerId, type, new RequestCallBack() {
                    @Override
                    public void error(Object backData) {
                        JSONObject object = (JSONObject) backData;
                        ivOpen.clearAnimation();
                    }

                    @Override
                    public void success(Object data) {
                        ivOpen.clearAnimation();
                        ivOpen.setVisibility(View.GONE);
                        VideoUtil.playSound(getContext());
                        awardAnimationLayout.setBackgroundResource(R.drawable.invite_reward_open_back);
                        tvAmount.setVisibility(View.VISIBLE);
                        tvAmountMoney.setVisibility(View.VISIBLE);
                        tvAmount.setText("0.01");
                        JSONObject object = (JSONObject) data;
                        // The amount is read from data.value in the response, parsed as a double
                        // and formatted by DoubleUtil. For example, "1.5" becomes the double 1.5
                        // before formatting.
                        String value = object.optJSONObject("data").optString("value");
                        tvAmount.setText(DoubleUtil.toFormatString(Double.parseDouble(value)));
                        // Any exception from the callback is caught and printed, including the one
                        // from a null inviteCallBack when none was set. The opened packet stays on
                        // screen either way.
                        try {
                            inviteCallBack.onSuccess(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                break;
        }
    }

    public void showDialog(int registerId, int type) {
        Log.e("dialog", "redEnvelopeMessage");
        this.registerId = registerId;
        this.type = type;
        show();
    }

    public interface InviteDialogCallBack {
        void onSuccess(Object backData);
    }
}
