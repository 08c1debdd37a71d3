/*
 * Renders a custom system-notice chat message as a centred card with no bubble, avatar or
 * background, showing a title, a formatted time, a subtitle and a remote image taken from the
 * message's NewSystemAttachment. Tapping the card opens NewSystemHtmlAct with the attachment's id.
 * Views are looked up once in inflateContentView and filled in bindContentView from whichever
 * message the base class currently holds.
 */
package com.sy.shenyou.ui.session.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.sy.shenyou.R;
import com.sy.shenyou.http.api.BaseCloudApi;
import com.sy.shenyou.ui.common.act.NewSystemHtmlAct;
import com.sy.shenyou.ui.session.extension.NewSystemAttachment;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.MyTimeUtil;

public class MsgViewHolderNewSystem extends MsgViewHolderBase {

    TextView tv_title, tv_time, tv_content;
    ImageView iv_title;
    LinearLayout ll_newsystem;


    public MsgViewHolderNewSystem(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.layout_new_system_item;
    }

    @Override
    public void inflateContentView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_content = (TextView) findViewById(R.id.tv_content);
        iv_title = (ImageView) findViewById(R.id.iv_title);

        ll_newsystem = (LinearLayout) findViewById(R.id.ll_newsystem);
        // The attachment is read from the message when the card is tapped, not when the listener
        // is set, so the listener opens whichever message the holder shows at that moment.
        ll_newsystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewSystemAttachment attch = (NewSystemAttachment) message.getAttachment();
                NewSystemHtmlAct.actionStart(context, attch.getId());
            }
        });
    }

    @Override
    public void bindContentView() {
        // The cast assumes that only messages carrying a NewSystemAttachment are routed to this
        // holder.
        NewSystemAttachment attch = (NewSystemAttachment) message.getAttachment();
        tv_title.setText(attch.getTitle());
        // The attachment's raw time value is turned into a readable date-time string by MyTimeUtil
        // before display.
        tv_time.setText(MyTimeUtil.timeStampToFormatyMdHmsStr(attch.getTime()));
        tv_content.setText(attch.getSubtitle());
        // The attachment holds an image reference that BaseCloudApi.getFileUrl turns into a full
        // URL, which Glide then loads into the title image.
        GlideUtil.loadImage(context, BaseCloudApi.getFileUrl(attch.getImage()), iv_title);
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
