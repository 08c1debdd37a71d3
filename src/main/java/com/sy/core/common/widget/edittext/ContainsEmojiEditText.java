/*
 * Appends one input filter to those the view already has; it walks each inserted text by code
 * point and rebuilds it without the ones isEmoji matches.
 */
package com.sy.core.common.widget.edittext;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that drops emoji (pictographs, symbols, joiners and variation selectors) from what
 * is typed or pasted.
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Existing filters, such as a maximum length from XML, are kept and run first.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = (source, start, end, dest, dstart, dend) -> {
            StringBuilder sb = new StringBuilder();
            boolean dropped = false;
            for (int i = start; i < end; ) {
                int cp = Character.codePointAt(source, i);
                // Advances by code point so a surrogate pair is read and dropped as one character.
                i += Character.charCount(cp);
                if (isEmoji(cp)) {
                    dropped = true;
                } else {
                    sb.appendCodePoint(cp);
                }
            }
            // null tells the EditText to accept the input unchanged; a string replaces it, so "a"
            // followed by an emoji becomes "a".
            return dropped ? sb.toString() : null;
        };
        setFilters(filters);
    }

    /**
     * Tests the listed ranges and single code points; ordinary letters, digits and punctuation
     * fall outside all of them.
     */
    static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FFFF) || (cp >= 0xE0020 && cp <= 0xE007F)
                || (cp >= 0x2600 && cp <= 0x27BF) || (cp >= 0x2B00 && cp <= 0x2BFF)
                || (cp >= 0xFE00 && cp <= 0xFE0F) || cp == 0x200D || cp == 0x20E3;
    }
}
