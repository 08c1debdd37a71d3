/*
 * Decides per gesture whether a sideways drag takes over a row: onInterceptTouchEvent watches the
 * moves, and once it claims them onTouchEvent scrolls that row's content between 0 and its menu
 * width, then snaps it open or shut on release. openItem remembers the one row left open, so a
 * touch on any other row closes it first.
 */
package com.sy.shenyou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose rows slide left to show a menu: the row's last child, laid out past its
 * right edge (a fixed-width view after a match_parent one in a horizontal row).
 */
public class SlideRecyclerView extends RecyclerView {
    private final int touchSlop;
    private View touchItem, openItem;
    private float downX, lastX;
    private boolean sliding;

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = lastX = e.getX();
            sliding = false;
            touchItem = findChildViewUnder(e.getX(), e.getY());
            // Touching a different row, or empty space, closes the open menu.
            if (openItem != null && openItem != touchItem) closeMenu();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE && !sliding && menuWidth(touchItem) > 0
                && Math.abs(e.getX() - downX) > touchSlop) {
            // Returning true hands the rest of the gesture to onTouchEvent; only rows with a menu
            // can be claimed.
            sliding = true;
            lastX = e.getX();
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding) return super.onTouchEvent(e);
        int w = menuWidth(touchItem);
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            // With w 200, scrollX 150 and an 80 px move left, the sum 230 is clamped to 200.
            touchItem.scrollTo((int) Math.max(0, Math.min(w, touchItem.getScrollX() + lastX - e.getX())), 0);
            lastX = e.getX();
        } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            // More than half shown opens: with w 200 the row opens at scrollX 101 and closes at
            // 100.
            boolean open = touchItem.getScrollX() > w / 2;
            touchItem.scrollTo(open ? w : 0, 0);
            openItem = open ? touchItem : null;
            sliding = false;
        }
        return true;
    }

    private static int menuWidth(View item) {
        if (!(item instanceof ViewGroup) || ((ViewGroup) item).getChildCount() < 2) return 0;
        ViewGroup g = (ViewGroup) item;
        return g.getChildAt(g.getChildCount() - 1).getLeft() >= g.getWidth() ? g.getChildAt(g.getChildCount() - 1).getWidth() : 0;
    }

    public void closeMenu() {
        if (openItem != null) openItem.scrollTo(0, 0);
        openItem = null;
    }
}
