/* Stand-in for the NetEase IM UIKit's TextSearcher: case-blind substring match (no pinyin) (stubs/) */
package com.netease.nim.uikit.business.contact.core.query;

import java.util.Locale;

public class TextSearcher {
    public static boolean contains(boolean t9, String text, String key) {
        if (text == null || key == null) return false;
        return text.toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT));
    }
}
