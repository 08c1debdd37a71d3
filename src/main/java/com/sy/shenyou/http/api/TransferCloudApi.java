/*
 * Lists transfer endpoints as legacy and u5pay pairs, as RedCloudApi does: legacy paths use
 * getHttpUrl2 and u5pay ones use getHttpUrl4.
 */
package com.sy.shenyou.http.api;

public class TransferCloudApi extends BaseCloudApi {
    public static String SEND_TO_ONE = getHttpUrl2("transfer/transferToFans");
    public static String SEND_NEW_WALLET_TO_ONE = getHttpUrl4("u5pay/transfer/transferToFans");

    public static String TRANSFER_RECEIPT = getHttpUrl2("transfer/receiptFansTransfer");
    public static String TRANSFER_NEW_WALLET_RECEIPT = getHttpUrl4("u5pay/transfer/receiptFansTransfer");

    public static String TRANSFER_DETAIL = getHttpUrl2("transfer/transferDetail");
    public static String TRANSFER_NEW_WALLET_DETAIL = getHttpUrl4("u5pay/transfer/transferDetail");



    /**
     * Decoding a collection QR code has no legacy twin and sits under user/shortCode/ on the auth
     * root.
     */
    public static String TRANSFER_GETUSERINFOFROMPAYCODE = getHttpUrl4("user/shortCode/decodeCollectionQrCode");
    public static String TRANSFER_TRANSFERFROMCODE = getHttpUrl2("transfer/transferToQrCode");
    public static String TRANSFER_NEW_WALLET_TRANSFERFROMCODE = getHttpUrl4("u5pay/transfer/transferToQrCode");
}
