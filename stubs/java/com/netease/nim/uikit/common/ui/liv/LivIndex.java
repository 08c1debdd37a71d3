/* Stand-in for the NetEase IM UIKit's LivIndex: joins a LetterIndexView to a ListView, scrolling to
 * the row a letter maps to and showing the letter in a hint view (stubs/) */
package com.netease.nim.uikit.common.ui.liv;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

public class LivIndex {
    private final LetterIndexView indexView;

    public LivIndex(final ListView list, LetterIndexView indexView, final TextView hint, final ImageView triangle, final Map<String, Integer> indexes) {
        this.indexView = indexView;
        indexView.setOnTouchingLetterChangedListener(new LetterIndexView.OnTouchingLetterChangedListener() {
            @Override
            public void onHit(String letter) {
                hint.setText(letter);
                hint.setVisibility(View.VISIBLE);
                if (triangle != null) triangle.setVisibility(View.VISIBLE);
                Integer row = indexes.get(letter);
                if (row != null) list.setSelection(row + list.getHeaderViewsCount());
            }

            @Override
            public void onCancel() {
                hint.setVisibility(View.GONE);
                if (triangle != null) triangle.setVisibility(View.GONE);
            }
        });
    }

    public void show() {
        indexView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        indexView.setVisibility(View.GONE);
    }
}
