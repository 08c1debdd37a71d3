/* Stand-in for the NetEase IM UIKit's LabelItem: a group's title row (stubs/) */
package com.netease.nim.uikit.business.contact.core.item;

public class LabelItem extends AbsContactItem {
    public static final int TYPE = -1;
    private final String text;

    public LabelItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
