/*
 * Holds the endpoint URLs for address operations and area lookups. Each one is built with
 * getHttpUrl from the plain API prefix when the class is initialized. The prefix is read only at
 * that moment, so BaseCloudApi.refreshIP must have run before this class is first used.
 */
package com.sy.shenyou.http.api;

public class AddressCloudApi extends BaseCloudApi {
    public static String ADDRESS_ADD = getHttpUrl(new StringBuilder().append("address/add").toString());
    public static String ADDRESS_LIST = getHttpUrl(new StringBuilder().append("address/list").toString());
    public static String ADDRESS_EDIT = getHttpUrl(new StringBuilder().append("address/edit").toString());
    public static String ADDRESS_DEL = getHttpUrl(new StringBuilder().append("address/del").toString());
    /**
     * The area entries share the area/ segment and the same plain API prefix as the address
     * entries above.
     */
    public static String AREA_GETCHILDREN = getHttpUrl(new StringBuilder().append("area/getSonList").toString());
    public static String AREA_GETBYSHENGLIST = getHttpUrl(new StringBuilder().append("area/getByShengList").toString());
    public static String AREA_GETBYSHILIST = getHttpUrl(new StringBuilder().append("area/getByShiList").toString());
    public static String AREA_GETBYQULIST = getHttpUrl(new StringBuilder().append("area/getByQuList").toString());
}
