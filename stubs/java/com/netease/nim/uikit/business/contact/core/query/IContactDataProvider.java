/* Stand-in for the NetEase IM UIKit's IContactDataProvider (stubs/) */
package com.netease.nim.uikit.business.contact.core.query;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;

import java.util.List;

public interface IContactDataProvider {
    /** The items matching the query, or all items for a null query. */
    List<AbsContactItem> provide(TextQuery query);
}
