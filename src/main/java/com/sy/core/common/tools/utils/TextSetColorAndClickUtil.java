/*
 * Wraps one TextView and a SpannableString built from the given text; each setColorAndClick call
 * adds spans to that same string and sets it on the view again, so earlier colours and clicks
 * stay.
 */
package com.sy.core.common.tools.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Colours ranges of a text and makes them clickable; each call adds to the earlier ones.
 */
public class TextSetColorAndClickUtil {
    public interface TextClickListener {
        void onClick(View v);
    }

    private final TextView textView;
    private final SpannableString text;

    public TextSetColorAndClickUtil(TextView textView, String text) {
        this.textView = textView;
        this.text = new SpannableString(text);
        // Shows the plain text at once, before any span is added.
        textView.setText(this.text);
    }

    /** Colours [start, end) and, with a listener, makes it clickable; a bad range is ignored. */
    public void setColorAndClick(int start, int end, final int color, final TextClickListener listener) {
        // Ranges are end-exclusive: on "Hello", (0, 5) covers all of it, while (3, 3) or (4, 6) is
        // dropped.
        if (start < 0 || end > text.length() || start >= end) return;
        text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (listener != null) {
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // ClickableSpan would otherwise paint its range in the link colour with an
                    // underline; this keeps the chosen colour without one.
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the TextView does not pass taps to ClickableSpans.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
    }
}
