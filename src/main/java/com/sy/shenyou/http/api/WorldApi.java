/*
 * Holds the URLs for the video feed, publishing, comments, likes and reports, each built once at
 * class initialization by passing a path to the inherited getHttpUrl.
 */
package com.sy.shenyou.http.api;

/**
 * Every field here uses the plain getHttpUrl builder, unlike UserCloudApi and WalletCloudApi,
 * which mix in numbered variants.
 */
public class WorldApi extends BaseCloudApi {

    //发表评论
    public static String VIDEO_COMMENT = getHttpUrl("video/comment");
    //分页查询视频列表(首页查询)
    public static String VIDEO_PAGEALL = getHttpUrl("video/pageAll");
    //查询我关注的视频列表
    public static String VIDEO_PAGEMYFANS = getHttpUrl("video/pageMyFans");
    //发布视频
    public static String VIDEO_PUSHLISH = getHttpUrl("video/pushlish");
    //分页查询评论列表
    public static String VIDEO_COMMENTS = getHttpUrl("video/comments");
    //评论点赞
    public static String VIDEO_ZANCOMMENT = getHttpUrl("video/zanComment");
    //删除视频
    public static String VIDEO_DEL = getHttpUrl("video/del");
    //分页查询我发布的视频列表
    public static String VIDEO_PAGEMY = getHttpUrl("video/pageMy");
    //点赞
    public static String VIDEO_ZAN = getHttpUrl("video/zan");
    //举报
    public static String REPORT_ADD = getHttpUrl("report/add");

}
