/* Stand-in for indexlib's SuspensionDecoration: draws a group title above the first row of each
 * group (rows after the header views) and keeps the current group's title pinned at the top
 * (stubs/). */
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<? extends ISuspensionInterface> datas;
    private int titleHeight, colorTitleBg = 0xFFEEEEEE, colorTitleFont = Color.DKGRAY, headerViewCount;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        this.datas = datas;
        float d = context.getResources().getDisplayMetrics().density;
        titleHeight = (int) (30 * d);
        // The font size is 16 dp here; the library defaults it to 16 sp, which differs when the
        // user's font scale is not 1.
        paint.setTextSize(16 * d);
    }

    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> datas) {
        this.datas = datas;
        return this;
    }

    public SuspensionDecoration setmTitleHeight(int height) {
        titleHeight = height;
        return this;
    }

    public SuspensionDecoration setTitleFontSize(int size) {
        paint.setTextSize(size);
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int color) {
        colorTitleBg = color;
        return this;
    }

    public SuspensionDecoration setColorTitleFont(int color) {
        colorTitleFont = color;
        return this;
    }

    public SuspensionDecoration setHeaderViewCount(int count) {
        headerViewCount = count;
        return this;
    }

    private ISuspensionInterface row(int adapterPosition) {
        int p = adapterPosition - headerViewCount;
        return datas == null || p < 0 || p >= datas.size() ? null : datas.get(p);
    }

    private boolean startsGroup(int adapterPosition) {
        ISuspensionInterface r = row(adapterPosition), prev = row(adapterPosition - 1);
        return r != null && r.isShowSuspension() && r.getSuspensionTag() != null
                && (prev == null || !r.getSuspensionTag().equals(prev.getSuspensionTag()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, startsGroup(parent.getChildAdapterPosition(view)) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (startsGroup(pos)) drawTitle(c, parent, child.getTop() - titleHeight, row(pos).getSuspensionTag());
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The pinned title here is always drawn at the top padding; the library pushes it up as
        // the next group's title reaches it.
        View first = parent.getChildCount() > 0 ? parent.getChildAt(0) : null;
        ISuspensionInterface r = first == null ? null : row(parent.getChildAdapterPosition(first));
        if (r != null && r.isShowSuspension() && r.getSuspensionTag() != null) {
            drawTitle(c, parent, parent.getPaddingTop(), r.getSuspensionTag());
        }
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        paint.setColor(colorTitleBg);
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, paint);
        paint.setColor(colorTitleFont);
        c.drawText(tag, parent.getPaddingLeft() + titleHeight / 2f, top + titleHeight / 2f + paint.getTextSize() / 3, paint);
    }
}
