package com.sy.shenyou.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * Phone book entry, with whether it is registered and already a friend; indexed by name.
 */
public class ContactsBean extends BaseIndexPinyinBean {
    private String name;
    private String mobile;
    private String avatar;
    private boolean isFriend;
    private boolean isRegister;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public boolean isIsFriend() { return isFriend; }
    public boolean isIsRegister() { return isRegister; }
    /** Index bar text: the name, "#" when there is none. */
    @Override
    public String getTarget() { return name == null || name.isEmpty() ? "#" : name; }
}
