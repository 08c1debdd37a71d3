/* Stand-in for the NetEase IM UIKit's TextQuery (stubs/) */
package com.netease.nim.uikit.business.contact.core.query;

public class TextQuery {
    public final String text;

    public TextQuery(String text) {
        this.text = text;
    }
}
