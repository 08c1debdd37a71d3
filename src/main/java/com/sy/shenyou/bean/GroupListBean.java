package com.sy.shenyou.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * Group the user is in; indexed by name.
 */
public class GroupListBean extends BaseIndexPinyinBean {
    private String id;
    private String name;
    private String image;
    private boolean select;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
    /** Index bar text: the name, "#" when there is none. */
    @Override
    public String getTarget() { return name == null || name.isEmpty() ? "#" : name; }
    /** A copy, so the selection state is not shared. */
    public GroupListBean getNewGroupListBean() {
        GroupListBean b = new GroupListBean();
        b.id = id; b.name = name; b.image = image;
        return b;
    }
}
