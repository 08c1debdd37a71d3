/*
 * Shows the user's invite screen. On load it fetches invite info for the session, fills in the
 * invite count and the formatted reward sum, and turns the invite code into both a QR bitmap and a
 * share link. The invite button opens a share dialog. When that dialog reports success, the whole
 * scroll content is captured as a bitmap on the UI thread, saved together with the QR bitmap on a
 * worker thread, and the save result comes back through a Handler as a Toast. QRcodeBitmap and
 * shareLink are written only by the info request's success callback and are read by the share
 * flow.
 */
package com.sy.shenyou.ui.setting.act;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.num.DoubleUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.http.api.GroupCloudApi;
import com.sy.shenyou.ui.message.util.XPGroupModuleUtil;
import com.sy.shenyou.ui.setting.util.XPSettingUtil;
import com.sy.shenyou.utils.PhotoUtil;
import com.sy.shenyou.widget.dialog.InviteRewardRedPacketDialog;
import com.sy.shenyou.widget.dialog.InviteRewardShareDialog;

import org.json.JSONObject;

public class InviteRewardAct extends MyTitleBarActivity {

    @BindView(R.id.img_qrcode)
    ImageView imgQrcode;
    @BindView(R.id.ll_QRcode_parent)
    RelativeLayout llQRcodeParent;
    @BindView(R.id.ll_main_layout)
    ScrollView llMainLayout;
    @BindView(R.id.tv_invite_num)
    TextView tvInviteNum;
    @BindView(R.id.tv_invite_reward)
    TextView tvInviteReward;
    private XPSettingUtil xpSettingUtil;
    private XPGroupModuleUtil xpGroupModuleUtil;
    /**
     * Invite code from the server response; both the QR content and shareLink append it as the
     * inviteCode query parameter.
     */
    private String qrCode;
    private String shareLink;
    /**
     * Square QR image, 508 px per side, handed to the save step in the share flow.
     */
    private Bitmap QRcodeBitmap;
    /**
     * Created in initViewAndUtil; its callback is replaced each time a save starts.
     */
    private PhotoUtil photoUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_invite_reward;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "邀请好友", R.drawable.invite_reward_right);
        // The title bar's right area opens InviteReceiveRewardAct.
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InviteReceiveRewardAct.actionStart(getActivity());
            }
        });
        // The badge text and look are set while it stays GONE, so nothing shows until other code
        // makes it visible.
        TextView tvUnReadNum = getTvUnReadNum();
        tvUnReadNum.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        tvUnReadNum.setVisibility(View.GONE);
        tvUnReadNum.setText("20+");
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(ContextCompat.getColor(getActivity(), R.color.colorFFC700));
        // The radius is in raw pixels, not scaled by dip2Px like the badge size below.
        shape.setCornerRadius(30);
        tvUnReadNum.setBackground(shape);
        int dip2Px = dip2Px(this, 20);
        tvUnReadNum.setWidth(dip2Px);
        tvUnReadNum.setHeight(dip2Px);
    }

    /**
     * Converts dp to pixels, rounded to nearest. With density 2.0, 20 dp gives 20*2.0+0.5 = 40.5,
     * which casts to 40; with density 1.5 it gives 30.5, which casts to 30. The +0.5 rounds only
     * non-negative results, since the int cast truncates toward zero.
     */
    public static int dip2Px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void initViewAndUtil() {
        photoUtil = new PhotoUtil(this);
        xpSettingUtil = new XPSettingUtil(this);
        xpGroupModuleUtil = new XPGroupModuleUtil(getActivity());
    }

    @Override
    public void initNetLink() {
        xpSettingUtil.httpBindCardInviteInfo(getSessionId(), new RequestCallBack() {
            @Override
            public void success(Object result) {
                JSONObject data = (JSONObject) result;
                // The response must carry a "data" object; optJSONObject returns null otherwise.
                JSONObject obj = data.optJSONObject("data");

                qrCode = obj.optString("inviteCode");//二维码
                String sumMoney = obj.optString("sumMoney");//总价
                String inviteNum = obj.optString("inviteNum");//总人数

                // optString yields text even for a missing key, and Double.parseDouble throws
                // NumberFormatException unless that text is a number; DoubleUtil formats the
                // parsed value for display.
                tvInviteReward.setText(DoubleUtil.toFormatString(Double.parseDouble(sumMoney)));
                tvInviteNum.setText(inviteNum);

                // Encodes the share URL, the H5 base plus ?inviteCode=, into a black 508x508 QR
                // bitmap.
                QRcodeBitmap = QRCodeEncoder.syncEncodeQRCode(GroupCloudApi.H5_ZHUCE_SHARE + "?inviteCode=" + qrCode, 508, Color.parseColor("#000000"));
                imgQrcode.setImageBitmap(QRcodeBitmap);

                // Same URL as the QR content, kept for the share dialog.
                shareLink = GroupCloudApi.H5_ZHUCE_SHARE + "?inviteCode=" + qrCode;
            }
        });
    }

    public static void actionStart(Context context) {

        IntentUtil.intentToActivity(context, InviteRewardAct.class);
    }

    /**
     * 获取ScrollView的截图
     */
    public static Bitmap shotScrollView(ScrollView scrollView) {
        // Height is the sum of the children's heights, so the bitmap covers the full scrollable
        // content rather than the visible window. For example, width 1080 with one child 3000 tall
        // gives a 1080x3000 RGB_565 bitmap, about 6.5 MB at 2 bytes per pixel with no alpha.
        // Bitmap.createBitmap throws if the width or total height is 0, as before layout.
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();}
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * Only the invite_friend button is routed here; each click builds a new share dialog with its
     * own callback.
     */
    @OnClick(R.id.invite_friend)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invite_friend:
                InviteRewardShareDialog shareDialog = new InviteRewardShareDialog(InviteRewardAct.this);
                shareDialog.setInviteCallBack(new InviteRewardRedPacketDialog.InviteDialogCallBack() {
                    @Override
                    public void onSuccess(final Object result) {
                        // Capturing runs on the UI thread and saving runs off it; the result is posted
                        // back through the handler because the Toast must be shown on the UI thread.
                        Log.e("zxd", "shotScrollView1");
                        final Bitmap bitmap = shotScrollView(llMainLayout);
                        Log.e("zxd", "shotScrollView2");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The callback is installed before savePhoto is called; it wraps
                                // whatever result the save reports into a message with what=0 for
                                // the handler.
                                photoUtil.setInviteCallBack(new InviteRewardRedPacketDialog.InviteDialogCallBack() {
                                    @Override
                                    public void onSuccess(Object result) {
                                        Message message = new Message();
                                        message.what=0;
                                        message.obj = result;
                                        handler.sendMessage(message);
                                    }
                                });
                                // Saves the QR bitmap together with the captured page bitmap.
                                photoUtil.savePhoto(QRcodeBitmap, bitmap);
                            }
                        }).start();
                    }
                });

                // shareLink is the URL set by initNetLink's success callback.
                shareDialog.setShareLink(shareLink);
                shareDialog.showDialog();
                break;
        }
    }

    /**
     * Handler() with no looper binds to the looper of the creating thread; this field is
     * initialized while the activity is constructed, so handleMessage runs on that thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Only what=0 is handled; msg.obj is cast to String, so the save result must
                    // be a String.
                    Toast.makeText(InviteRewardAct.this, (String)msg.obj, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

}
