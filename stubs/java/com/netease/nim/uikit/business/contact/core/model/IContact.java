/* Stand-in for the NetEase IM UIKit's IContact (stubs/) */
package com.netease.nim.uikit.business.contact.core.model;

public interface IContact {
    String getContactId();

    String getDisplayName();
}
