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
import static com.sy.shenyou.ui.contact.FriendSupport.user;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.previewlibrary.GPreviewActivity;
import com.sy.api.util.RequestCallBack;
import com.sy.shenyou.R;
import com.sy.shenyou.bean.FriendBean;
import com.sy.shenyou.ui.common.act.DynamicMasterInfoAct;
import com.sy.shenyou.ui.mine.act.FriendPhotoAct;
import com.sy.shenyou.ui.mine.act.MyPhotoAct;
import com.sy.shenyou.ui.circle.act.CircleOfFriendsFgm;
import com.sy.shenyou.ui.circle.act.DynamicsInfoAct;
import com.sy.shenyou.ui.circle.act.ReleasePreviewAct;
import com.sy.shenyou.ui.main.act.Main2Act;
import com.sy.shenyou.ui.mine.act.MsgAct;
import com.sy.shenyou.ui.setting.util.XPSubmitSuggestUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class MomentsJobsTest {
    private static Main2Act start(Db.User u) {
        login(u.mobile, PW);
        return next(Main2Act.class);
    }

    private static JsonArray posts(Db.User u, String path, String... params) throws Exception {
        return call(u, path, params).getAsJsonArray("data");
    }

    private static long post(Db.User u, String text) throws Exception {
        call(u, "auth/user/topic/publishTopic", "content", text);
        return posts(u, "auth/user/topic/getMyTopicByPage", "pageNo", "1", "pageSize", "10").get(0).getAsJsonObject().get("id").getAsLong();
    }

    @Test
    public void theMomentsTabShowsFriendsPostsOnly() throws Exception {
        Db.User me = user("甲"), friend = user("乙"), stranger = user("丙");
        friends(me, friend);
        post(friend, "乙的动态");
        post(stranger, "丙的动态");
        Main2Act main = start(me);
        click(main, R.id.ll_three);
        RecyclerView list = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof CircleOfFriendsFgm) list = f.getView().findViewById(R.id.recyclerView_content);
        RecyclerView feed = list;
        waitFor(() -> feed.getAdapter().getItemCount() == 1);
        call(me, "auth/user/fans/settingFansDynamicPermissions", "userAccid", friend.userAccid, "isViewFansDynamic", "false");
        assertEquals(0, posts(me, "auth/user/topic/getTopicByPage", "pageNo", "1", "pageSize", "10").size());
    }

    @Test
    public void postsTextAndRefusesAnEmptyPost() throws Exception {
        Db.User me = user("甲");
        Main2Act main = start(me);
        ReleasePreviewAct.actionStart(main, ReleasePreviewAct.TEXT);
        ReleasePreviewAct release = next(ReleasePreviewAct.class);
        click(release, R.id.tb_right_layout);
        assertEquals("请输入所要发布的内容", ShadowToast.getTextOfLatestToast());
        type(release, R.id.edit_content, "今天天气好");
        click(release, R.id.tb_right_layout);
        waitFor(release::isFinishing);
        assertEquals("今天天气好", posts(me, "auth/user/topic/getMyTopicByPage", "pageNo", "1", "pageSize", "10")
                .get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void showsTheTopicNotices() throws Exception {
        Db.User me = user("甲"), friend = user("乙");
        friends(me, friend);
        long id = post(me, "我的动态");
        call(friend, "auth/user/topic/toggleTopicLikeStatus", "topicId", String.valueOf(id));
        call(friend, "auth/user/topic/commentToTopic", "topicId", String.valueOf(id), "content", "赞");
        Main2Act main = start(me);
        MsgAct.actionStart(main);
        MsgAct msgs = next(MsgAct.class);
        RecyclerView list = msgs.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(0, call(me, "auth/user/topic/getUnreadNum").get("num").getAsInt());
    }
    @Test
    public void followsAPosterAndOpensTheAlbums() throws Exception {
        Db.User me = user("甲"), friend = user("乙");
        friends(me, friend);
        post(friend, "乙的动态");
        post(me, "我的动态");
        Main2Act main = start(me);
        FriendBean bean = new FriendBean();
        bean.setUserAccid(friend.userAccid);
        bean.setNick(friend.nick);
        DynamicMasterInfoAct.actionStart(main, bean);
        DynamicMasterInfoAct master = next(DynamicMasterInfoAct.class);
        TextView follow = master.findViewById(R.id.btn_concern);
        String before = follow.getText().toString();
        click(master, R.id.btn_concern);
        waitFor(() -> !follow.getText().toString().equals(before));
        click(master, R.id.tv_photo);
        RecyclerView his = next(FriendPhotoAct.class).findViewById(R.id.recyclerView_content);
        waitFor(() -> his.getAdapter().getItemCount() == 1);
        MyPhotoAct.actionStart(main);
        RecyclerView mine = next(MyPhotoAct.class).findViewById(R.id.recyclerView_content);
        waitFor(() -> mine.getAdapter().getItemCount() == 1);
    }
}
