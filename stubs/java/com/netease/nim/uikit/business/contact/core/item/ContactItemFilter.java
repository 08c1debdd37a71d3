/* Stand-in for the NetEase IM UIKit's ContactItemFilter (stubs/) */
package com.netease.nim.uikit.business.contact.core.item;

public interface ContactItemFilter {
    /** True when the item is left out (or, as a disable filter, shown but not clickable). */
    boolean filter(AbsContactItem item);
}
