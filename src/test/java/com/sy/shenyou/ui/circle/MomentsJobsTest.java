/*
 * Drives the moments features end to end. Each test creates fresh users on StubServer and may post
 * or react straight through its HTTP API with FriendSupport.call. It then logs one user in, walks
 * the screens by clicks, and checks the views and what the server reports afterwards. The helpers
 * chain: start returns the main screen; hot and circle reach the two lists from its third tab;
 * pick feeds a file to the post menu's picker; likeAndComment acts in a post's details. Lists load
 * asynchronously, so every check on them goes through waitFor.
 */
package com.sy.shenyou.ui.circle;

import static com.sy.shenyou.AppTestSupport.click;
import static com.sy.shenyou.AppTestSupport.login;
import static com.sy.shenyou.AppTestSupport.next;
import static com.sy.shenyou.AppTestSupport.server;
import static com.sy.shenyou.AppTestSupport.type;
import static com.sy.shenyou.AppTestSupport.waitFor;
import static com.sy.shenyou.ui.contact.FriendSupport.PW;
import static com.sy.shenyou.ui.contact.FriendSupport.call;
import static com.sy.shenyou.ui.contact.FriendSupport.friends;
import static com.sy.shenyou.ui.contact.FriendSupport.row;
import static com.sy.shenyou.ui.contact.FriendSupport.user;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.InetAddresses;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.previewlibrary.GPreviewActivity;
import com.sy.shenyou.R;
import com.sy.shenyou.ui.circle.act.CircleOfFriendsAct;
import com.sy.shenyou.ui.circle.act.CircleOfFriendsFgm;
import com.sy.shenyou.ui.circle.act.DynamicsInfoAct;
import com.sy.shenyou.ui.circle.act.RecordingAct;
import com.sy.shenyou.ui.circle.act.ReleasePreviewAct;
import com.sy.shenyou.ui.common.act.DynamicMasterInfoAct;
import com.sy.shenyou.ui.main.act.Main2Act;
import com.sy.shenyou.ui.mine.act.FriendPhotoAct;
import com.sy.shenyou.ui.mine.act.MsgAct;
import com.sy.shenyou.ui.mine.act.MyPhotoAct;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class MomentsJobsTest {
    private static Main2Act start(Db.User u) {
        // The user must hold FriendSupport.PW as password for this login to succeed.
        login(u.mobile, PW);
        return next(Main2Act.class);
    }

    private static JsonArray posts(Db.User u, String path, String... params) throws Exception {
        // Returns the data array of the reply to an authenticated API call; params alternate names
        // and values.
        return call(u, path, params).getAsJsonArray("data");
    }

    private static long post(Db.User u, String text) throws Exception {
        // Reads back the first entry of the user's own first page of ten and takes its id as the
        // new post's. This relies on the newest post being listed first.
        call(u, "auth/user/topic/publishTopic", "content", text);
        return posts(u, "auth/user/topic/getMyTopicByPage", "pageNo", "1", "pageSize", "10").get(0).getAsJsonObject().get("id").getAsLong();
    }

    /** The hot tab's row of the post with this text, once listed (the tab lists everyone's posts). */
    private static View hot(Main2Act main, String text) {
        click(main, R.id.ll_three);
        RecyclerView list = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof CircleOfFriendsFgm) list = f.getView().findViewById(R.id.recyclerView_content);
        // Copied into an effectively final local, because the lambda below cannot capture a
        // variable that was reassigned.
        RecyclerView feed = list;
        // One-element array, so the lambda can hand the found row back out.
        View[] found = {null};
        waitFor(() -> {
            // Rescans the adapter on each poll and stops at the first matching row. The server is
            // shared by every test in the run and this tab lists everyone's posts, so the callers
            // add the poster's unique mobile number to the text.
            for (int i = 0; i < feed.getAdapter().getItemCount() && found[0] == null; i++)
                if (text.equals(((TextView) row(feed, i).findViewById(R.id.tv_content)).getText().toString())) found[0] = row(feed, i);
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens the friends' moments from the hot tab's title bar. */
    private static CircleOfFriendsAct circle(Main2Act main) {
        click(main, R.id.ll_three);
        // The title bar's right text opens the friends' moments.
        main.getRightTextView().performClick();
        return next(CircleOfFriendsAct.class);
    }

    /** The moments' list once it shows the cover and the given number of posts. */
    private static RecyclerView moments(CircleOfFriendsAct circle, int posts) {
        RecyclerView list = circle.findViewById(R.id.recyclerView_content);
        // The first item is the cover, so one post makes two items.
        waitFor(() -> list.getAdapter().getItemCount() == posts + 1);
        return list;
    }

    /** Opens the moments screen's post menu, picks the given item and answers the picker with the file. */
    private static CircleOfFriendsAct pick(Main2Act main, int item, File f) {
        CircleOfFriendsAct circle = circle(main);
        click(circle, R.id.tb_right_layout);
        // The latest dialog is the post menu; item is one of its entries, such as ll_photo or
        // ll_camera.
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        // For a photo, the moments screen itself starts the picker. For the camera, the app first
        // opens RecordingAct, which makes the request.
        Activity picker = item == R.id.ll_photo ? circle : next(RecordingAct.class);
        // Takes the pending request for a result and answers it with RESULT_OK and the file's URI
        // as data, as a picker would.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        return circle;
    }

    private static void send(EditText edit, String text) {
        edit.setText(text);
        // Fires the IME send action, as the keyboard's send key would, so the app's editor-action
        // handling does the sending.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** Likes the post open in its details and comments it: the comments' list, once it shows the comment. */
    private static RecyclerView likeAndComment(DynamicsInfoAct info, String text) {
        TextView likes = info.findViewById(R.id.tv_zan);
        // Waits for the zero-like label, so the details have loaded before the tap. A fresh post
        // then shows "1" after it.
        waitFor(() -> "点赞".equals(likes.getText().toString()));
        click(info, R.id.iv_zan);
        waitFor(() -> "1".equals(likes.getText().toString()));
        send(info.findViewById(R.id.edit_comment), text);
        RecyclerView comments = info.findViewById(R.id.recyclerView_comment);
        // Exactly one comment is expected, because the post is fresh.
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        return comments;
    }

    @Test
    public void theHotTabShowsEveryPostToLikeAndCommentAndTheMomentsFriendsPostsOnly() throws Exception {
        Db.User me = user("甲"), friend = user("乙"), stranger = user("丙");
        // Only the first two users become friends; the third stays a stranger.
        friends(me, friend);
        post(friend, "乙的动态");
        post(stranger, "丙的动态" + stranger.mobile);
        Main2Act main = start(me);
        hot(main, "丙的动态" + stranger.mobile).performClick();
        likeAndComment(next(DynamicsInfoAct.class), "你好");
        // The stranger's unread count is 2: one for the like and one for the comment.
        assertEquals(2, call(stranger, "auth/user/topic/getUnreadNum").get("num").getAsInt());
        // The moments show one post: the friend's. The stranger's post is left out.
        moments(circle(main), 1);
        // Once this user turns off viewing the friend's posts, the friends' feed from the API is
        // empty.
        call(me, "auth/user/fans/settingFansDynamicPermissions", "userAccid", friend.userAccid, "isViewFansDynamic", "false");
        assertEquals(0, posts(me, "auth/user/topic/getTopicByPage", "pageNo", "1", "pageSize", "10").size());
    }

    @Test
    public void theDetailsAndTheHotTabCountTheLikeAndCommentMadeInTheDetails() throws Exception {
        Db.User me = user("甲"), stranger = user("丙");
        post(stranger, "丙的动态" + stranger.mobile);
        Main2Act main = start(me);
        hot(main, "丙的动态" + stranger.mobile).performClick();
        DynamicsInfoAct info = next(DynamicsInfoAct.class);
        likeAndComment(info, "你好");
        // The details count the single comment.
        assertEquals("1", ((TextView) info.findViewById(R.id.tv_comment)).getText().toString());
        // hot reopens the tab and finds the row again, which now shows the like made in the
        // details.
        assertEquals("1", ((TextView) hot(main, "丙的动态" + stranger.mobile).findViewById(R.id.tv_zan)).getText().toString());
    }

    @Test
    public void postsTextAndRefusesAnEmptyPost() throws Exception {
        Db.User me = user("甲");
        CircleOfFriendsAct circle = circle(start(me));
        click(circle, R.id.tb_right_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_text).performClick();
        ReleasePreviewAct release = next(ReleasePreviewAct.class);
        click(release, R.id.tb_right_layout);
        // The empty post is refused with a toast before anything is sent.
        assertEquals("请输入所要发布的内容", ShadowToast.getTextOfLatestToast());
        type(release, R.id.edit_content, "今天天气好");
        click(release, R.id.tb_right_layout);
        // The publishing screen finishes once the post succeeds; the newest post on the server
        // then carries the text.
        waitFor(release::isFinishing);
        assertEquals("今天天气好", posts(me, "auth/user/topic/getMyTopicByPage", "pageNo", "1", "pageSize", "10")
                .get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void showsTheTopicNotices() throws Exception {
        Db.User me = user("甲"), friend = user("乙");
        friends(me, friend);
        long id = post(me, "我的动态");
        // The friend likes and comments this user's post through the API, which yields two
        // notices.
        call(friend, "auth/user/topic/toggleTopicLikeStatus", "topicId", String.valueOf(id));
        call(friend, "auth/user/topic/commentToTopic", "topicId", String.valueOf(id), "content", "赞");
        CircleOfFriendsAct circle = circle(start(me));
        click(circle, R.id.iv_msg);
        MsgAct msgs = next(MsgAct.class);
        RecyclerView list = msgs.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Opening the notices brings the unread count to zero.
        assertEquals(0, call(me, "auth/user/topic/getUnreadNum").get("num").getAsInt());
    }
    @Test
    public void followsAPosterAndOpensTheAlbums() throws Exception {
        Db.User me = user("甲"), friend = user("乙");
        friends(me, friend);
        post(friend, "乙的动态" + friend.mobile);
        post(me, "我的动态" + me.mobile);
        Main2Act main = start(me);
        hot(main, "乙的动态" + friend.mobile).findViewById(R.id.iv_avatar).performClick();
        DynamicMasterInfoAct master = next(DynamicMasterInfoAct.class);
        TextView follow = master.findViewById(R.id.btn_concern);
        // The label is captured before the tap, so the check holds whichever follow state the
        // poster started in.
        String before = follow.getText().toString();
        click(master, R.id.btn_concern);
        waitFor(() -> !follow.getText().toString().equals(before));
        click(master, R.id.tv_photo);
        RecyclerView his = next(FriendPhotoAct.class).findViewById(R.id.recyclerView_content);
        // The friend's album shows exactly one item, because this fresh friend has posted once.
        waitFor(() -> his.getAdapter().getItemCount() == 1);
        // Tapping one's own avatar opens MyPhotoAct instead of the poster's page.
        hot(main, "我的动态" + me.mobile).findViewById(R.id.iv_avatar).performClick();
        RecyclerView mine = next(MyPhotoAct.class).findViewById(R.id.recyclerView_content);
        waitFor(() -> mine.getAdapter().getItemCount() == 1);
    }

    @Test
    public void likesCommentsAndRepliesOnAFriendsPost() throws Exception {
        Db.User me = user("甲"), friend = user("乙");
        friends(me, friend);
        long id = post(friend, "乙的动态");
        // Row 1 is the friend's post, since row 0 is the cover.
        row(moments(circle(start(me)), 1), 1).performClick();
        DynamicsInfoAct info = next(DynamicsInfoAct.class);
        RecyclerView comments = likeAndComment(info, "真好");
        EditText edit = info.findViewById(R.id.edit_comment);
        row(comments, 0).performClick();
        // Tapping a comment turns the input into a reply to its author.
        assertEquals("回复 甲 :", edit.getHint().toString());
        send(edit, "谢谢");
        // The hint drops its reply prefix once the reply has been sent.
        waitFor(() -> !edit.getHint().toString().startsWith("回复"));
        // The reply is stored as the first second-level comment under the first comment.
        assertEquals("谢谢", call(friend, "auth/user/topic/detail", "topicId", String.valueOf(id)).getAsJsonArray("comment").get(0)
                .getAsJsonObject().getAsJsonArray("secondLevelCommentList").get(0).getAsJsonObject().get("content").getAsString());
        // After the like, the comment and the reply, the poster's unread count is 2.
        assertEquals(2, call(friend, "auth/user/topic/getUnreadNum").get("num").getAsInt());
    }

    /** A photo in the app's cache, as the picker hands it on. */
    private static File photo() throws Exception {
        // A 64 by 48 JPEG under a fixed name in the cache, overwritten on each call.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    @Test
    public void postsAnImageAndOpensItInTheViewer() throws Exception {
        CircleOfFriendsAct circle = pick(start(user("甲")), R.id.ll_photo, photo());
        ReleasePreviewAct release = next(ReleasePreviewAct.class);
        type(release, R.id.edit_content, "看图");
        click(release, R.id.tb_right_layout);
        waitFor(release::isFinishing);
        row(moments(circle, 1), 1).findViewById(R.id.iv_one_image).performClick();
        String url = next(GPreviewActivity.class).getIntent().getStringArrayListExtra("imagePaths").get(0);
        // The viewer's first image URL has a path that the server holds as an uploaded file, so
        // the photo was uploaded.
        assertNotNull(server().files.get(new URL(url).getPath()));
    }

    @Test
    public void refusesAnImagePostWithoutImages() throws Exception {
        pick(start(user("甲")), R.id.ll_photo, photo());
        ReleasePreviewAct release = next(ReleasePreviewAct.class);
        // Removes the only picked image before submitting.
        row(release.findViewById(R.id.recyclerView), 0).findViewById(R.id.iv_close).performClick();
        click(release, R.id.tb_right_layout);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void asksBeforeDroppingARecordedVideoWithoutText() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // Arbitrary bytes are enough here, because the clip is only handed on, not played.
        Files.write(video.toPath(), "a recorded clip".getBytes());
        // The camera and microphone permissions let RecordingAct proceed without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        pick(start(user("甲")), R.id.ll_camera, video);
        ReleasePreviewAct release = next(ReleasePreviewAct.class);
        // Going back with a clip and no text leaves the publishing screen open.
        click(release, R.id.tb_left_layout);
        assertFalse(release.isFinishing());
    }

    /** The device's android.net.InetAddresses: Robolectric's takes a host name that resolves for an IP, for which the OSS client wants a Host setting. */
    @Implements(InetAddresses.class)
    public static class LiteralAddresses {
        @Implementation
        protected static boolean isNumericAddress(String address) {
            return address.matches("[\\d.]+|.*:.*");
        }
    }

    /** Records this clip and publishes it with a text; returns the publishing screen. */
    private static ReleasePreviewAct publishVideo(Db.User me, File video) throws Exception {
        Files.write(video.toPath(), "a recorded clip".getBytes());
        // A frame at time 1 lets the app take a cover image from the clip.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        pick(start(me), R.id.ll_camera, video);
        ReleasePreviewAct release = next(ReleasePreviewAct.class);
        type(release, R.id.edit_content, "小视频");
        // Submits without waiting; callers wait for success or for the failure toast.
        click(release, R.id.tb_right_layout);
        return release;
    }

    @Test
    @Config(shadows = LiteralAddresses.class)
    public void recordsAVideoAndUploadsItThroughOss() throws Exception {
        Db.User me = user("甲");
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        waitFor(publishVideo(me, video)::isFinishing);
        JsonObject p = posts(me, "auth/user/topic/getMyTopicByPage", "pageNo", "1", "pageSize", "10").get(0).getAsJsonObject();
        // The post's video key names the uploaded object, whose bytes must equal the clip's.
        assertArrayEquals(Files.readAllBytes(video.toPath()), server().files.get("/oss/" + p.get("video").getAsString()));
        // The image key names the cover taken from the added frame.
        assertNotNull(server().files.get("/oss/" + p.get("image").getAsString()));
    }

    /** Without LiteralAddresses the OSS client cannot reach the server, as without a network. */
    @Test
    public void aFailedVideoUploadIsReported() throws Exception {
        publishVideo(user("甲"), new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4"));
        // The failure toast appears within waitFor's 60 seconds.
        waitFor(() -> "发送小视频失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
