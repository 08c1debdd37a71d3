/*
 * Posts shopping requests (product paging and details, labels, hot searches, marketing campaigns,
 * cart changes and shop ads) to GoodsCloudApi endpoints through the shared HttpTool, reporting to
 * the given ResultListener. One instance is created lazily by getInstance and keeps the first
 * HttpTool it receives. The browsing calls take no sessionId and post straight away, while the
 * cart methods first ask checkSessionIdNull and return without posting when it reports true.
 * Numeric arguments become decimal text, and where noted an id of -1 means the field is left out.
 */
package com.sy.shenyou.http.tool;

import android.text.TextUtils;

import com.sy.core.common.http.okhttp.ResultListener;
import com.sy.shenyou.http.HttpTool;
import com.sy.shenyou.http.api.GoodsCloudApi;

import java.util.HashMap;
import java.util.Map;

public class GoodsHttpTool extends BaseHttpTool {
    private static GoodsHttpTool goodsHttpTool;

    private GoodsHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * Only the first call's httpTool is used; the argument of every later call is ignored.
     */
    public static GoodsHttpTool getInstance(HttpTool httpTool) {
        if (goodsHttpTool == null) {
            goodsHttpTool = new GoodsHttpTool(httpTool);
        }
        return goodsHttpTool;
    }

    /**
     * 商品分页
     */
    public void httpGoodsPage(String keyWord, int pageSize, int pageNumber, long labelId, String serviceLabel, ResultListener resultListener) {
        Map<String, String> map = new HashMap<>();
        // keyword is omitted when null or empty.
        if (!TextUtils.isEmpty(keyWord)) {
            map.put("keyword", keyWord);
        }
        if (!TextUtils.isEmpty(serviceLabel)) {
            //服务标签暂不提交
        }
        // Argument order is pageSize before pageNumber, the reverse of FansHttpTool.httpPageByNo,
        // so callers must match it by position.
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNumber", String.valueOf(pageNumber));
        // labelId -1 leaves the label field out, and any other value, including 0, is sent; for
        // example labelId 7 adds labelId="7".
        if (labelId != -1) {
            map.put("labelId", String.valueOf(labelId));
        }
        httpTool.httpLoadPostSaveData(GoodsCloudApi.GOODS_PAGE, map, resultListener);
    }

    /**
     * 商品详情
     */
    public void httpGoodsDetail(String goodsIds, long goodsId, ResultListener resultListener) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(goodsIds)) {
            //多个商品ID暂不提交
        }
        // Only the single goodsId is sent, as decimal text.
        map.put("goodsId", String.valueOf(goodsId));

        httpTool.httpLoadPostSaveData(GoodsCloudApi.GOODS_DETAIL, map, resultListener);
    }

    /**
     * 商品标签分类
     */
    public void httpGoodsLabel(ResultListener resultListener) {
        Map<String, String> map = new HashMap<>();

        httpTool.httpLoadPostSaveData(GoodsCloudApi.GOODS_GOODS_LABLE, map, resultListener);
    }

    /**
     * 商品推荐
     */
    public void httpGoodsRecommendGoodsLabel(ResultListener resultListener) {
        Map<String, String> map = new HashMap<>();

        httpTool.httpLoadPostSaveData(GoodsCloudApi.GOODS_RECOMMENDGOODSLABEL, map, resultListener);
    }

    /**
     * 热门搜索
     */
    public void httpGoodsHotSearch(ResultListener resultListener) {
        Map<String, String> map = new HashMap<>();

        httpTool.httpLoadPostSaveData(GoodsCloudApi.GOODS_HOT_SEARCH, map, resultListener);
    }

    /**
     * 所有的营销活动标签以及标签下的商品图片
     */
    public void httpGoodsListMarketing(ResultListener resultListener) {
        Map<String, String> map = new HashMap<>();

        httpTool.httpLoadPostSaveData(GoodsCloudApi.GOODS_LIST_MARKETING, map, resultListener);
    }

    /**
     * 营销商品的分页
     */
    public void httpGoodsPageGoodsByMarketing(long marketingId, int pageSize, int pageNumber, ResultListener resultListener) {
        Map<String, String> map = new HashMap<>();
        // The marketingId argument is sent under the key marketId.
        map.put("marketId", String.valueOf(marketingId));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNumber", String.valueOf(pageNumber));

        httpTool.httpLoadPostSaveData(GoodsCloudApi.GOODS_PAGE_GOODS_BY_MARKETING, map, resultListener);
    }

    /**
     * 购物车添加商品
     */
    public void httpAddCart(String sessionId, long goodsId, long skuId, int number, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;

        Map<String, String> map = new HashMap<>();
        // goodsId, skuId and number are all sent as text, with number under num; no range check
        // happens here.
        map.put("goodsId", String.valueOf(goodsId));
        map.put("skuId", String.valueOf(skuId));
        map.put("num", String.valueOf(number));

        httpTool.httpLoadPost(GoodsCloudApi.ADD_CART, map, resultListener);
    }

    /**
     * 分页查询购物车列表
     */
    public void httpPageCart(String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        // No page parameters are sent; the map stays empty.
        Map<String, String> map = new HashMap<>();

        httpTool.httpLoadPostSaveData(GoodsCloudApi.PAGE_CART, map, resultListener);
    }

    /**
     * 修改购物车商品
     */
    public void httpEditCart(String sessionId, long cartId, int num, long skuId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;

        Map<String, String> map = new HashMap<>();
        map.put("cartId", String.valueOf(cartId));
        map.put("num", String.valueOf(num));
        // skuId -1 leaves the sku out, so for cartId 5, num 2, skuId -1 only cartId="5" and
        // num="2" are sent.
        if (skuId != -1) {
            map.put("skuId", String.valueOf(skuId));
        }

        httpTool.httpLoadPost(GoodsCloudApi.EDIT_CART, map, resultListener);
    }

    /**
     * 删除购物车的商品
     */
    public void httpDelCart(String sessionId, String cartIds, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;

        Map<String, String> map = new HashMap<>();
        // cartIds is one string passed through as given; httpGoodsDelCart builds the same map for
        // GOODS_DELCART.
        map.put("cartIds", cartIds);

        httpTool.httpLoadPost(GoodsCloudApi.DEL_CART, map, resultListener);
    }

    /**
     * 查询购物车商品数量
     */
    public void httpSumCartNum(String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> map = new HashMap<>();

        httpTool.httpLoadPost(GoodsCloudApi.SUM_CART_NUM, map, resultListener);
    }

    /**
     * 删除购物车多个商品
     */
    public void httpGoodsDelCart(String sessionId, String cartIds, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> map = new HashMap<>();
        map.put("cartIds", cartIds);

        httpTool.httpLoadPost(GoodsCloudApi.GOODS_DELCART, map, resultListener);
    }

    /**
     * 查询商品服务标签
     */
    public void httpGoodsServiceLabels(ResultListener resultListener) {
        Map<String, String> map = new HashMap<>();

        // Posted without a session check and with no parameters.
        httpTool.httpLoadPost(GoodsCloudApi.GOODS_SERVICELABELS, map, resultListener);
    }

    /**
     * 商品广告
     */
    public void httpGetShopIndexAds(int position, ResultListener resultListener) {
        Map<String, String> map = new HashMap<>();

        // position is the only parameter, sent as decimal text.
        map.put("position", String.valueOf(position));
        httpTool.httpLoadPost(GoodsCloudApi.SHOP_INDEX_ADS, map, resultListener);
    }
}
