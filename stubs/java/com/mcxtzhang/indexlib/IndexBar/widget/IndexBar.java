/* Stand-in for indexlib's IndexBar: setmSourceDatas turns each row's target into pinyin (ICU's
 * Han-Latin transliteration), sets its letter (A-Z, else #) and sorts the list (rows that need no
 * pinyin first, # last); the bar draws the letters, and touching one shows it in the hint view and
 * scrolls the list to its first row (stubs/). */
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.icu.text.Transliterator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class IndexBar extends View {
    private static final List<String> LETTERS = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");
    private static Transliterator pinyin;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> indexes = LETTERS;
    private List<? extends BaseIndexPinyinBean> datas;
    private boolean needRealIndex;
    private TextView pressedView;
    private LinearLayoutManager layoutManager;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public IndexBar setmPressedShowTextView(TextView view) {
        pressedView = view;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean need) {
        needRealIndex = need;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager manager) {
        layoutManager = manager;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> list) {
        datas = list;
        if (list == null) return this;
        for (BaseIndexPinyinBean b : list) {
            if (!b.isNeedToPinyin()) continue;
            String py = toPinyin(b.getTarget());
            char first = py.isEmpty() ? '#' : py.charAt(0);
            b.setBaseIndexPinyin(py);
            b.setBaseIndexTag(first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
        }
        Collections.sort(list, Comparator.comparing((BaseIndexPinyinBean b) -> b.isNeedToPinyin())
                .thenComparing(b -> b.isNeedToPinyin() && "#".equals(b.getBaseIndexTag()))
                .thenComparing(b -> b.isNeedToPinyin() ? b.getBaseIndexPinyin() : ""));
        if (needRealIndex) {
            indexes = new ArrayList<>();
            for (BaseIndexPinyinBean b : list) {
                if (b.getBaseIndexTag() != null && !indexes.contains(b.getBaseIndexTag())) indexes.add(b.getBaseIndexTag());
            }
        }
        requestLayout();
        return this;
    }

    private static synchronized String toPinyin(String s) {
        if (s == null) return "";
        try {
            if (pinyin == null) pinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            // Pinyin comes from ICU here, which puts spaces between syllables (ZHONG GUO); the
            // library joins per-character pinyin from a pinyin library without spaces (ZHONGGUO),
            // which can change the sort order.
            s = pinyin.transliterate(s);
        } catch (RuntimeException e) {
            // no transliteration data: sort by the text itself
        }
        return s.trim().toUpperCase(Locale.ROOT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexes.isEmpty()) return;
        float h = (float) getHeight() / indexes.size();
        for (int i = 0; i < indexes.size(); i++) {
            canvas.drawText(indexes.get(i), getWidth() / 2f, h * i + h / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexes.isEmpty()) return false;
        int i = Math.max(0, Math.min(indexes.size() - 1, (int) (event.getY() * indexes.size() / Math.max(1, getHeight()))));
        String tag = indexes.get(i);
        boolean up = event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL;
        if (pressedView != null) {
            pressedView.setVisibility(up ? GONE : VISIBLE);
            pressedView.setText(tag);
        }
        if (!up && datas != null && layoutManager != null) {
            for (int p = 0; p < datas.size(); p++) {
                if (tag.equals(datas.get(p).getBaseIndexTag())) {
                    // The position has no header offset here; the library's IndexBar adds the
                    // header view count it is given.
                    layoutManager.scrollToPositionWithOffset(p, 0);
                    break;
                }
            }
        }
        return true;
    }
}
