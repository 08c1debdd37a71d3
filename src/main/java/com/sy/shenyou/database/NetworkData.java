package com.sy.shenyou.database;

import org.litepal.crud.LitePalSupport;

/**
 * A saved server reply (linkData, JSON) under the request it answers (link: url + params).
 */
public class NetworkData extends LitePalSupport {
    private String link;
    private String linkData;

    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public String getLinkData() { return linkData; }
    public void setLinkData(String linkData) { this.linkData = linkData; }
}
