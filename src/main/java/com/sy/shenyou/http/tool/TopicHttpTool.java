/*
 * Builds string-keyed parameter maps for topic, comment, follow, voice-wall and visibility
 * requests and posts each one to a TopicCloudApi endpoint through the shared HttpTool, which
 * delivers the outcome to the caller's ResultListener. Most methods first pass sessionId to
 * checkSessionIdNull and return without a request when it reports true. The session id itself is
 * never put into a map. Requests go out either through httpLoadPostSaveData or httpLoadPost,
 * chosen per endpoint. The class is a lazily created singleton bound to the HttpTool given on the
 * first getInstance call.
 */
package com.sy.shenyou.http.tool;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.sy.core.common.http.okhttp.ResultListener;
import com.sy.shenyou.http.HttpTool;
import com.sy.shenyou.http.api.TopicCloudApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 发现话题
 */
public class TopicHttpTool extends BaseHttpTool {
    /**
     * Single shared instance, created lazily by getInstance and never reset in this class.
     */
    private static TopicHttpTool topicHttpTool;

    /**
     * Creates the instance on the first call only, so the httpTool argument of every later call is
     * ignored and all callers share the HttpTool passed first.
     */
    public static TopicHttpTool getInstance(HttpTool httpTool) {
        if (topicHttpTool == null) {
            topicHttpTool = new TopicHttpTool(httpTool);
        }
        return topicHttpTool;
    }

    /**
     * Private so that instances come only from getInstance; the HttpTool goes to BaseHttpTool and
     * is then used through the httpTool field by every request method.
     */
    private TopicHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * 请求话题的分页接口
     */
    public void httpTopicPage(String sessionId, int pageNo, int pageSize, ResultListener listener) {
        // sessionId is only checked here and is not sent; when the check returns true, this method
        // returns before any request and does not itself call the listener.
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> conditions = new HashMap<>();
        // Numbers are sent as decimal strings, so pageNo 1 and pageSize 20 become "1" and "20"
        // under the key "pageNo".
        conditions.put("pageNo", String.valueOf(pageNo));
        conditions.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoadPostSaveData(TopicCloudApi.TOPIC_PAGE, conditions, listener);
    }

    /**
     * 获取热搜话题列表
     */
    public void httpHotTopicPage(String sessionId, int pageNo, int pageSize, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> conditions = new HashMap<>();
        // This endpoint takes the key "pageNumber" rather than "pageNo", so the pageNo argument is
        // sent under that key; pageNo 3 with pageSize 10 gives {pageNumber=3, pageSize=10}.
        conditions.put("pageNumber", String.valueOf(pageNo));
        conditions.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoadPostSaveData(TopicCloudApi.TOPIC_HOT, conditions, listener);
    }

    /**
     * 关注某人
     */
    public void httpAddFollow(String sessionId, String userAccid, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        Map<String, String> conditions = new HashMap<>();
        // String.valueOf returns a non-null String unchanged, but turns a null userAccid into the
        // text "null" instead of leaving the key out.
        conditions.put("byUserId", String.valueOf(userAccid));
        httpTool.httpLoadPostSaveData(TopicCloudApi.TOPIC_ADDONE, conditions, listener);
    }

    /**
     * 取消对某人关注
     */
    public void httpDelFollow(String sessionId, String byUserId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        Map<String, String> conditions = new HashMap<>();
        // Sends the same byUserId key as httpAddFollow; only the endpoint differs.
        conditions.put("byUserId", String.valueOf(byUserId));
        httpTool.httpLoadPostSaveData(TopicCloudApi.TOPIC_DELFOCUS, conditions, listener);
    }

    /**
     * 获取关注、粉丝
     */
    public void httpFollowCount(String sessionId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        // The endpoint takes no parameters, so an empty map is posted.
        HashMap<String, String> map = new HashMap<>();
        httpTool.httpLoadPostSaveData(TopicCloudApi.FOCUS_SUMFOCUS, map, listener);
    }

    /**
     * 获取我的关注列表
     * @param keyword 关键字,传“”即可
     */
    public void httpMyFollow(String sessionId, String keyword, int pageNumber, int pageSize,
                             ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        Map<String, String> conditions = new HashMap<>();
        // keyword is stored as given; the doc asks for an empty string, and a null would go into
        // the HashMap as a null value rather than being converted.
        conditions.put("keyword", keyword);
        conditions.put("pageNumber", String.valueOf(pageNumber));
        conditions.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoadPostSaveData(TopicCloudApi.FOCUS_LISTMYFOCUS, conditions, listener);
    }

    /**
     * 获取粉丝列表
     * @param keyword 关键字,传“”即可
     */
    public void httpMyFans(String sessionId, String keyword, int pageNumber, int pageSize,
                           ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        // Same three parameters as httpMyFollow, sent to the followers endpoint instead.
        Map<String, String> conditions = new HashMap<>();
        conditions.put("keyword", keyword);
        conditions.put("pageNumber", String.valueOf(pageNumber));
        conditions.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoadPostSaveData(TopicCloudApi.FOCUS_LISTFOCUSME, conditions, listener);
    }

    /**
     * 设置留声墙地址
     */
    public void httpSetWallImg(String sessionId, String imageUrl, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        Map<String, String> conditions = new HashMap<>();
        conditions.put("imageUrl", imageUrl);
        httpTool.httpLoadPostSaveData(TopicCloudApi.SET_WALL_IMG, conditions, listener);
    }

    /**
     * 获取自己留声墙
     */
    public void httpGetWallImg(String sessionId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        Map<String, String> conditions = new HashMap<>();
        // Takes the account logged in through NimUIKit rather than a caller-supplied id, so this
        // always asks for the local user's wall.
        conditions.put("userAccid", NimUIKit.getAccount());
        httpTool.httpLoadPostSaveData(TopicCloudApi.GET_WALL_IMG, conditions, listener);
    }

    /**
     * 获取指定用户留声墙
     */
    public void httpGetWallImgByUserAccid(String userAccid, ResultListener listener) {
        // There is no sessionId parameter and no session check here, so the request is posted
        // whatever the session state.
        Map<String, String> conditions = new HashMap<>();
        conditions.put("userAccid", userAccid);
        httpTool.httpLoadPostSaveData(TopicCloudApi.GET_WALL_IMG, conditions, listener);
    }

    /**
     * 删除话题
     */
    public void httpTopicDelete(String sessionId, long topicId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        Map<String, String> conditions = new HashMap<>();
        conditions.put("topicId", String.valueOf(topicId));
        // Uses httpLoadPost rather than httpLoadPostSaveData, as do the like, comment, STS token,
        // message-delete and visibility requests in this class.
        httpTool.httpLoadPost(TopicCloudApi.TOPIC_DELETE, conditions, listener);
    }

    /**
     * 发布话题
     */
    public void httpTopicPublish(String sessionId, String content, String imagesUrl,
                                 String screenShotsUrl, String videoUrl, ResultListener listener) {
        // There is no session check here and sessionId is not used at all.
        Map<String, String> conditions = new HashMap<>();
        // TextUtils.isEmpty is true for null or "", so only non-empty fields are sent; text plus
        // one image sends just content and imagesUrl, and with all four empty an empty map is
        // still posted.
        if (!TextUtils.isEmpty(content)) {
            conditions.put("content", content);
        }
        if (!TextUtils.isEmpty(imagesUrl)) {
            conditions.put("imagesUrl", imagesUrl);
        }
        if (!TextUtils.isEmpty(screenShotsUrl)) {
            conditions.put("screenShotsUrl", screenShotsUrl);
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            conditions.put("videoUrl", videoUrl);
        }

        httpTool.httpLoadPostSaveData(TopicCloudApi.TOPIC_PUBLISH, conditions, listener);
    }

    /**
     * 获取上传视频的StsToken
     */
    public void getUploadVideoMsg(String sessionId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        // No parameters are sent; the audio token request below differs only in its endpoint.
        HashMap<String, String> conditions = new HashMap<>();
        httpTool.httpLoadPost(TopicCloudApi.UPLOAD_GETSTSTOKEN, conditions, listener);
    }

    /**
     * 获取上传音频的StsToken
     */
    public void getUploadAudioMsg(String sessionId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        HashMap<String, String> conditions = new HashMap<>();
        httpTool.httpLoadPost(TopicCloudApi.UPLOAD_AUDIO_GETSTSTOKEN, conditions, listener);
    }

    /**
     * 获取详情
     */
    public void httpTopicDetail(String sessionId, long topicId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        Map<String, String> conditions = new HashMap<>();
        conditions.put("topicId", String.valueOf(topicId));
        httpTool.httpLoadPostSaveData(TopicCloudApi.TOPIC_DETAIL, conditions, listener);
    }

    /**
     * 请求自己话题的分页接口
     */
    public void httpPageMy(String sessionId, int pageNo, int pageSize, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        Map<String, String> conditions = new HashMap<>();
        conditions.put("pageNo", String.valueOf(pageNo));
        conditions.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoadPostSaveData(TopicCloudApi.TOPIC_PAGE_MY, conditions, listener);
    }

    /**
     * 点赞
     */
    public void httpTopicZan(String sessionId, long topicId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        Map<String, String> conditions = new HashMap<>();
        // topicId is sent as a decimal string, so 42 becomes "42".
        conditions.put("topicId", String.valueOf(topicId));
        httpTool.httpLoadPost(TopicCloudApi.TOPIC_ZAN, conditions, listener);
    }

    /**
     * 点赞多人
     */
    public void httpDTopicZans(String sessionId, long topicId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        Map<String, String> conditions = new HashMap<>();
        conditions.put("topicId", String.valueOf(topicId));
        // Same topicId parameter as httpTopicZan, but sent through httpLoadPostSaveData to a
        // different endpoint.
        httpTool.httpLoadPostSaveData(TopicCloudApi.TOPIC_ZANS, conditions, listener);
    }

    /**
     * 是否有消息
     */
    public void httpTopicReadNum(String sessionId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        httpTool.httpLoadPostSaveData(TopicCloudApi.TOPIC_READ_NUM, map, listener);
    }

    /**
     * 获取消息列表
     */
    public void httpTopicMsgs(String sessionId, int pageNo, int pageSize, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        // Message paging uses the "pageNo" key, unlike the comment paging, which uses
        // "pageNumber".
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoadPostSaveData(TopicCloudApi.TOPIC_MSGS, map, listener);
    }

    /**
     * 删除消息
     */
    public void httpDelMsgs(String sessionId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        // The map is empty, so the request names no particular messages.
        HashMap<String, String> map = new HashMap<>();
        httpTool.httpLoadPost(TopicCloudApi.TOPIC_DEL_MSGS, map, listener);
    }

    /**
     * 请求指定用户话题的分页接口
     */
    public void httpTopicPageOnes(String sessionId, int pageNo, int pageSize, String userAccid,
                                  ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        // userAccid selects whose topics are paged; a null is stored as a null map value.
        map.put("userAccid", userAccid);
        httpTool.httpLoadPostSaveData(TopicCloudApi.TOPIC_PAGE_ONES, map, listener);
    }

    /**
     * 设置是否允许查看朋友动态
     */
    public void httpSetOpenOthers(String sessionId, String userAccid, boolean isOpen,
                                  ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("userAccid", userAccid);
        // The boolean is sent as the text "true" or "false" under isFansViewSelfDynamic;
        // httpSetOpenMe uses the key isViewFansDynamic and a different endpoint.
        map.put("isFansViewSelfDynamic", String.valueOf(isOpen));
        httpTool.httpLoadPost(TopicCloudApi.SET_OPEN_OTHERS, map, listener);
    }

    /**
     * 设置朋友是否允许查看动态
     */
    public void httpSetOpenMe(String sessionId, String userAccid, boolean isOpen, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("userAccid", userAccid);
        map.put("isViewFansDynamic", String.valueOf(isOpen));
        httpTool.httpLoadPost(TopicCloudApi.SET_OPEN_ME, map, listener);
    }

    /**
     * 获取朋友是否允许查看动态,设置页面获取
     */
    public void httpSetOpenTopic(String sessionId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        // Reads the current visibility setting, so no parameters are sent.
        httpTool.httpLoadPost(TopicCloudApi.SET_OPEN_TOPIC, map, listener);
    }

    /**
     * 分页查询评论
     */
    public void httpTopicPageComment(String sessionId, int pageNumber, int pageSize, long topicId,
                                     ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        // The page keys are pageNumber and pageSize, and topicId is added as a decimal string;
        // page 1, size 20, topic 7 gives {pageNumber=1, pageSize=20, topicId=7}.
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("topicId", String.valueOf(topicId));
        httpTool.httpLoadPostSaveData(TopicCloudApi.PAGE_COMMENT, map, listener);
    }

    /**
     * 发表评论
     */
    public void httpTopicTalk(String sessionId, long topicId, String content, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("topicId", String.valueOf(topicId));
        // content is stored as given, with no emptiness check of the kind httpTopicPublish
        // applies.
        map.put("content", content);
        httpTool.httpLoadPost(TopicCloudApi.TOPIC_TALK, map, listener);
    }

    /**
     * 回复评论
     */
    public void httpTalkByComment(String sessionId, long commentId, String content, String topicId,
                                  ResultListener listener) {

        if (checkSessionIdNull(sessionId)) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("commentId", String.valueOf(commentId));
        map.put("content", content);
        // topicId arrives as a String and is stored unchanged, while commentId is a long converted
        // with String.valueOf.
        map.put("topicId", topicId);
        httpTool.httpLoadPost(TopicCloudApi.TALK_BY_COMMENT, map, listener);
    }

    /**
     * 删除评论
     */
    public void httpDelTalks(String sessionId, long commentId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        // Only the comment id is sent; the topic it belongs to is not part of the request.
        map.put("commentId", String.valueOf(commentId));
        httpTool.httpLoadPost(TopicCloudApi.TOPIC_DEL_TALKS, map, listener);
    }

    /**
     * 设置钱包短号
     */
    public void httpSetBgtNo(String sessionId, String syNumber, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        // syNumber is sent as given to an account endpoint of TopicCloudApi rather than to a topic
        // endpoint.
        map.put("syNumber", syNumber);
        httpTool.httpLoadPost(TopicCloudApi.ACCOUNT_EXPAND_SETNO, map, listener);
    }
}
