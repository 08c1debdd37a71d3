package com.sy.shenyou.ui.contact;

import static com.sy.shenyou.AppTestSupport.click;
import static com.sy.shenyou.AppTestSupport.login;
import static com.sy.shenyou.AppTestSupport.next;
import static com.sy.shenyou.AppTestSupport.server;
import static com.sy.shenyou.AppTestSupport.type;
import static com.sy.shenyou.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.sy.shenyou.R;
import com.sy.shenyou.ui.common.act.FriendInfoAct;
import com.sy.shenyou.ui.contact.act.AddFriendAct;
import com.sy.shenyou.ui.contact.act.AddFriendInfoAct;
import com.sy.shenyou.ui.message.act.ApplicationVerificationAct;
import com.sy.shenyou.ui.main.act.Main2Act;
import com.sy.shenyou.ui.main.fgm.AddressBookFgm;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubserver.Db;

/** Users of the contacts tests: requests sent and answered on the server as the app sends them, and the contacts tab. */
public final class FriendSupport {
    public static final String PW = "pw123456";

    public static Db.User user(String nick) {
        return com.sy.shenyou.AppTestSupport.user(PW, nick);
    }

    /** A call to the server as the signed-in user; returns the reply's "data". */
    public static JsonObject call(Db.User u, String path, String... params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) form.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        String token = null;
        if (u != null) token = call(null, "noauth/user/login/login", "mobileOrSyNumber", u.mobile, "password", PW).get("myToken").getAsString();
        HttpURLConnection c = (HttpURLConnection) new URL(server().url() + "shenyou/" + path).openConnection();
        c.setDoOutput(true);
        if (token != null) c.setRequestProperty("Authorization", token);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(out);
        }
        JsonObject reply = new JsonParser().parse(out.toString("UTF-8")).getAsJsonObject();
        if (reply.get("code").getAsInt() != 1) throw new AssertionError(reply);
        return reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : reply;
    }

    /** from asks to, and to accepts. */
    public static void friends(Db.User from, Db.User to) throws Exception {
        call(from, "auth/user/fans/addFansByMobileOrSyNumber", "mobileOrSyNumber", to.syNumber);
        String id = call(to, "auth/user/fans/findNewFansApplyByPage", "pageNo", "1", "pageSize", "10")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        call(to, "auth/user/fans/successPassAddFansApply", "applyId", id);
    }

    /** Signs the user in from the launcher, opens the contacts tab and returns its view. */
    public static View contactsTab(Db.User u) {
        login(u.mobile, PW);
        Main2Act main = next(Main2Act.class);
        click(main, R.id.ll_two);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof AddressBookFgm) return f.getView();
        throw new AssertionError("no contacts tab");
    }

    /** Signs me in, finds other by his number from the contacts tab's 添加 and taps 添加到通讯录: the request screen. */
    public static ApplicationVerificationAct request(Db.User me, Db.User other) {
        contactsTab(me).findViewById(R.id.ll_iv_right).performClick();
        AddFriendAct add = next(AddFriendAct.class);
        type(add, R.id.edit_search, other.syNumber);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> add.findViewById(R.id.ll_user_info).getVisibility() == View.VISIBLE);
        click(add, R.id.ll_user_info);
        click(next(AddFriendInfoAct.class), R.id.btn_add_friend);
        return next(ApplicationVerificationAct.class);
    }

    /** Makes them friends, signs me in and opens the friend's chat from his page (the contacts tab's row, 发消息). */
    public static MessageActivity chatWith(Db.User me, Db.User friend) throws Exception {
        friends(friend, me);
        RecyclerView list = contactsTab(me).findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        click(next(FriendInfoAct.class), R.id.btn_chat);
        return next(MessageActivity.class);
    }

    /** The list's row at the adapter position, laid out as on a screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
