/*
 * Keeps the caller's text whole in full and rebuilds the shown text in onMeasure, where the
 * content width is first known. A StaticLayout of full at that width decides whether the text runs
 * past MAX_LINES. If it does, the shown text is either cut with a 全文 link or has a 收起 link
 * appended. builtWidth records the last width built for, so re-measuring at that width skips the
 * work. setText and the link taps reset it to 0 to force a rebuild.
 */
package com.sy.core.common.widget.textview;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Text longer than MAX_LINES lines is folded to them with a "全文" link; expanded it ends with
 * a "收起" link. Each link flips the state and reports the new one (true = expanded).
 */
public class SpannableFoldTextView extends TextView {
    private static final int MAX_LINES = 6;
    private CharSequence full;
    /**
     * expand is the current fold state. inner is true only during the view's own setText in
     * onMeasure, so that call does not overwrite full.
     */
    private boolean expand, inner;
    private int builtWidth;
    private TextViewClickListener listener;

    public SpannableFoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without a movement method, taps on ClickableSpan links would not reach onClick.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setExpand(boolean expand, String text) {
        this.expand = expand;
        // expand is set before setText so the rebuild on the next measure matches it.
        setText(text);
    }

    public void setListener(TextViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!inner) {
            full = text == null ? "" : text;
            builtWidth = 0;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // The method returns when the view has no content width yet or the text is already built
        // for this width.
        if (width <= 0 || width == builtWidth || full == null) {
            return;
        }
        builtWidth = width;
        StaticLayout layout = new StaticLayout(full, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        CharSequence shown = full;
        if (layout.getLineCount() > MAX_LINES) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            if (expand) {
                sb.append(full).append(' ').append(link("收起"));
            } else {
                int end = Math.max(0, layout.getLineEnd(MAX_LINES - 1) - 6);
                sb.append(full.subSequence(0, end)).append("…").append(link("全文"));
            }
            shown = sb;
        }
        inner = true;
        super.setText(shown, BufferType.SPANNABLE);
        inner = false;
        // Measures again because the new text can change the height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private CharSequence link(String label) {
        SpannableString s = new SpannableString(label);
        s.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                expand = !expand;
                // builtWidth is cleared so the requested layout rebuilds even though the width is
                // unchanged.
                builtWidth = 0;
                requestLayout();
                if (listener != null) {
                    listener.onClick(expand);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xFF576B95);
            }
        }, 0, label.length(), 0);
        return s;
    }

    public interface TextViewClickListener {
        void onClick(Boolean states);
    }
}
