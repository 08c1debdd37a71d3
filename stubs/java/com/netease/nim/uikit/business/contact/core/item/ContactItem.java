/* Stand-in for the NetEase IM UIKit's ContactItem (stubs/) */
package com.netease.nim.uikit.business.contact.core.item;

import com.netease.nim.uikit.business.contact.core.model.IContact;

/**
 * Pairs a contact with the view type that getItemType returns.
 */
public class ContactItem extends AbsContactItem {
    private final IContact contact;
    private final int type;

    public ContactItem(IContact contact, int type) {
        this.contact = contact;
        this.type = type;
    }

    public IContact getContact() {
        return contact;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
