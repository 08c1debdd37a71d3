/*
 * Lists the shop's goods, cart, marketing and ad endpoints, all built with getHttpUrl on the plain
 * API prefix at class initialization. A refreshIP call made after this class loads does not change
 * these values.
 */
package com.sy.shenyou.http.api;

public class GoodsCloudApi extends BaseCloudApi {
    public static String GOODS_PAGE = getHttpUrl("goods/page");
    public static String ADD_CART = getHttpUrl("goods/addCart");
    public static String PAGE_CART = getHttpUrl("goods/pageCart");
    public static String EDIT_CART = getHttpUrl("goods/editCart");
    public static String DEL_CART = getHttpUrl("goods/delCart");
    public static String SUM_CART_NUM = getHttpUrl("goods/sumCartNum");

    public static String GOODS_DETAIL = getHttpUrl("goods/detail");
    public static String GOODS_GOODS_LABLE = getHttpUrl("goods/goodsLabel");
    public static String GOODS_RECOMMENDGOODSLABEL = getHttpUrl("goods/recommendGoodsLabel");
    public static String GOODS_HOT_SEARCH = getHttpUrl("goods/hostWords");

    public static String GOODS_LIST_MARKETING = getHttpUrl("goods/listMarketing");
    public static String GOODS_PAGE_GOODS_BY_MARKETING = getHttpUrl("goods/pageGoodsByMarketing");
    /**
     * Resolves to the same URL as DEL_CART, because both use the goods/delCart path.
     */
    public static String GOODS_DELCART = getHttpUrl("goods/delCart");
    public static String GOODS_SERVICELABELS = getHttpUrl("goods/serviceLabels");
    public static String SHOP_INDEX_ADS = getHttpUrl("shop/index/ads");

}
