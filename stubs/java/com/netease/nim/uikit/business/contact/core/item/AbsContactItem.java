/* Stand-in for the NetEase IM UIKit's AbsContactItem: one row of a contact list (stubs/) */
package com.netease.nim.uikit.business.contact.core.item;

public abstract class AbsContactItem {
    /** Selects the row's view holder. */
    public abstract int getItemType();
}
