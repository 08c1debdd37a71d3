/*
 * Stores its two names under "catalog" and "chartlet". A parsed sticker has empty strings for
 * missing keys, and one built with null names leaves those keys out when packed, because put with
 * null removes the key.
 */
package com.sy.shenyou.ui.session.extension;

import org.json.JSONObject;

/** Sticker message: catalog and chartlet names. */
public class StickerAttachment extends CustomAttachment {

    private String catalog;
    private String chartlet;

    public StickerAttachment() {
        super(CustomAttachmentType.Sticker);
    }

    public StickerAttachment(String catalog, String chartlet) {
        // this() sets the Sticker type before the names are stored.
        this();
        this.catalog = catalog;
        this.chartlet = chartlet;
    }

    @Override
    protected void parseData(JSONObject data) {
        catalog = data.optString("catalog");
        chartlet = data.optString("chartlet");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("catalog", catalog);
            data.put("chartlet", chartlet);
        } catch (Exception e) {
        }
        return data;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getChartlet() {
        return chartlet;
    }
}
