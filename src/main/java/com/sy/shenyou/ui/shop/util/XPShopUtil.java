package com.sy.shenyou.ui.shop.util;

import android.content.Context;

import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.core.common.tools.tools.GsonUtil;
import com.sy.shenyou.bean.CommodityBean;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.http.tool.GoodsHttpTool;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shop requests: banner ads (the "data" array), categories and goods pages (the whole reply),
 * goods details (a CommodityBean).
 */
public class XPShopUtil extends XPBaseUtil {

    public XPShopUtil(Context context) {
        super(context);
    }

    private GoodsHttpTool tool() {
        return HttpCenter.getInstance(getContext()).getGoodsHttpTool();
    }

    /** Hands on the whole reply (part null), its "data" when of type part, or "data" as a part bean; a refusal shows its desc and reaches error. */
    static SimpleErrorResultListener listener(Context context, final RequestCallBack callBack, final Class<?> part) {
        return new SimpleErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject json, Object[] data) {
                Object d = json.opt("data");
                callBack.success(part == null ? json : part.isInstance(d) ? d : GsonUtil.gsonToBean((JSONObject) d, part));
            }

            @Override
            public void error(int id, JSONObject json, Object[] data) {
                super.error(id, json, data);
                callBack.error(json);
            }
        };
    }

    public void httpGetShopIndexAds(int position, RequestCallBack callBack) {
        tool().httpGetShopIndexAds(position, listener(getContext(), callBack, JSONArray.class));
    }

    public void requestGoodsLabel(RequestCallBack callBack) {
        tool().httpGoodsLabel(listener(getContext(), callBack, null));
    }

    /** labelId -1: every category; keyword null: no search. */
    public void requestGoodsList(String keyword, int labelId, String sessionId, int pageNumber, int pageSize, RequestCallBack callBack) {
        tool().httpGoodsPage(keyword, pageSize, pageNumber, labelId, null, listener(getContext(), callBack, null));
    }

    public void requestGoodsDetail(long goodsId, RequestCallBack callBack) {
        tool().httpGoodsDetail(null, goodsId, listener(getContext(), callBack, CommodityBean.class));
    }
}
