/* Stand-in for the NetEase IM UIKit's ContactGroupStrategy: which group an item goes in, and the
 * order of the groups (stubs/) */
package com.netease.nim.uikit.business.contact.core.model;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;

import java.util.Comparator;

public abstract class ContactGroupStrategy implements Comparator<String> {
    public abstract String belongs(AbsContactItem item);
}
