/*
 * Robolectric tests that drive the favourites screen, forwarding a favourite into a chat, the
 * chat-record detail screens and the emoji screen, all against the stub server. Each test creates
 * its users and data with direct server calls (call, star), logs in, walks the UI with clicks and
 * waitFor, and then checks either the views or the server's own lists through call. The helpers
 * build on each other: forward uses star, list and the chat helpers of ChatJobsTest, and
 * openRecord expects the record that forward leaves at the chat's second row. The walks depend on
 * order, since each next picks up the activity that the previous click started.
 */
package com.sy.shenyou.ui.mine.act;

import static com.sy.shenyou.AppTestSupport.click;
import static com.sy.shenyou.AppTestSupport.login;
import static com.sy.shenyou.AppTestSupport.next;
import static com.sy.shenyou.AppTestSupport.server;
import static com.sy.shenyou.AppTestSupport.type;
import static com.sy.shenyou.AppTestSupport.waitFor;
import static com.sy.shenyou.ui.contact.FriendSupport.call;
import static com.sy.shenyou.ui.contact.FriendSupport.friends;
import static com.sy.shenyou.ui.contact.FriendSupport.row;
import static com.sy.shenyou.ui.contact.FriendSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.sy.shenyou.R;
import com.sy.shenyou.ui.main.act.Main2Act;
import com.sy.shenyou.ui.message.act.ChattingRecordsDetailsAct;
import com.sy.shenyou.ui.message.act.EmojiManagementAct;
import com.sy.shenyou.ui.session.ChatJobsTest;
import com.zhihu.matisse.Matisse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class StarJobsTest {

    /** Saves my favourite of these texts; a text "5:url" is an emoji item of that picture, an address an image. */
    private static void star(Db.User me, String... texts) throws Exception {
        StringBuilder items = new StringBuilder();
        // The "5:" prefix is tested first, so an emoji address is type 5 and not the image type 2;
        // every item names me as sender with the nick 甲.
        for (String t : texts) items.append(items.length() == 0 ? "[" : ",").append("{\"type\":\"").append(t.startsWith("5:") ? 5 : t.startsWith("http") ? 2 : 1)
                .append("\",\"byUserAccid\":\"").append(me.userAccid).append("\",\"byUserNick\":\"甲\",\"content\":\"")
                .append(t.startsWith("5:") ? t.substring(2) : t).append("\",\"time\":\"1\",\"duration\":\"0\"}");
        // The favourite is saved under the title 聊天记录, whatever the number of items.
        call(me, "auth/user/collect/saveCollect", "title", "聊天记录", "collectDataJson", items + "]");
    }

    /** The screen's list once it holds n rows. */
    private static RecyclerView list(Activity a, int n) {
        RecyclerView l = a.findViewById(R.id.recyclerView_content);
        // Waits for an exact count, so n of 0 waits until the list has been emptied, and a list
        // holding more rows than n keeps waiting as well.
        waitFor(() -> l.getAdapter() != null && l.getAdapter().getItemCount() == n);
        return l;
    }

    private static StarAct favourites(Db.User me) {
        login(me.mobile, "pw123456");
        Main2Act main = next(Main2Act.class);
        // The ll_four tab is clicked first, and rl_my_star is then looked up and clicked on the
        // same Main2Act.
        click(main, R.id.ll_four);
        main.findViewById(R.id.rl_my_star).performClick();
        return next(StarAct.class);
    }

    /** From a chat's star action, forwards my favourite of these texts to the friend; returns the chat. */
    private static MessageActivity forward(Db.User friend, String... texts) throws Exception {
        Db.User me = user("甲");
        friends(friend, me);
        // All the texts become one favourite, so the StarAct picker opened from the chat holds
        // exactly one row.
        star(me, texts);
        MessageActivity chat = ChatJobsTest.chatFrom(me, friend.userAccid, null);
        ChatJobsTest.action(chat, R.string.input_panel_star);
        StarAct stars = next(StarAct.class);
        row(list(stars, 1), 0).performClick();
        // Tapping the row asks for confirmation; once the forward is done the picker finishes and
        // the chat is back on top.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(stars::isFinishing);
        return chat;
    }

    @Test
    public void forwardsAFavouriteIntoTheChat() throws Exception {
        // A one-text favourite arrives as a plain message at the chat's item index 1, carrying
        // that text as its content.
        assertEquals("收藏这句", ChatJobsTest.item(forward(user("乙"), "收藏这句"), 1).getContent());
    }

    /** The chat's second row is the record; a tap lists its two messages, each with its sender and time. */
    private static void openRecord(MessageActivity chat) {
        // The record row's text names the favourite's sender and the number of messages it holds.
        assertTrue(ChatJobsTest.row(chat, 1), ChatJobsTest.row(chat, 1).contains("甲的聊天记录\n共2条消息"));
        ListView l = ChatJobsTest.firstList(chat.getWindow().getDecorView());
        // getView with a null convertView builds a fresh row 1, and its click opens
        // ChattingRecordsDetailsAct.
        l.getAdapter().getView(1, null, l).performClick();
        RecyclerView items = next(ChattingRecordsDetailsAct.class).findViewById(R.id.recyclerView);
        assertEquals(2, items.getAdapter().getItemCount());
        // Each row's texts must hold a two-digit hour and minute, the sender 甲 and the message,
        // joined by |, in the order they were saved.
        for (int i = 0; i < 2; i++)
            assertTrue(ChatJobsTest.texts(row(items, i)), ChatJobsTest.texts(row(items, i)).matches(".*\\d\\d:\\d\\d\\|甲\\|" + (i == 0 ? "第一句" : "第二句") + "\\|.*"));
    }

    @Test
    public void aForwardedChatRecordOpensOnBothSides() throws Exception {
        Db.User friend = user("乙");
        // The sender's own chat is checked first, and then the friend's first session must show
        // the same record.
        openRecord(forward(friend, "第一句", "第二句"));
        openRecord(ChatJobsTest.openFirstSession(friend));
    }

    @Test
    public void forwardsAFavouriteHoldingAnEmoji() throws Exception {
        // The emoji points at moren.png on the stub server, and the record still counts both
        // items.
        MessageActivity chat = forward(user("乙"), "看这个", "5:" + server().url() + "oss//upload/moren.png");
        assertTrue(ChatJobsTest.row(chat, 1), ChatJobsTest.row(chat, 1).contains("共2条消息"));
    }

    @Test
    public void everyRowOfARecordShowsItsMessageWhenScrolledPastAnImage() throws Exception {
        // Stores a four-byte PNG signature at oss/pic.png on the server; the upload must answer
        // 200 before the favourite refers to it.
        HttpURLConnection put = (HttpURLConnection) new URL(server().url() + "oss/pic.png").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        assertEquals(200, put.getResponseCode());
        String[] texts = new String[13];
        for (int i = 0; i < 12; i++) texts[i] = "第" + i + "句";
        // Twelve text items come first and the image is the 13th, so the image row sits at the end
        // of the list.
        texts[12] = server().url() + "oss/pic.png";
        MessageActivity chat = forward(user("乙"), texts);
        ListView l = ChatJobsTest.firstList(chat.getWindow().getDecorView());
        l.getAdapter().getView(1, null, l).performClick();
        RecyclerView items = next(ChattingRecordsDetailsAct.class).findViewById(R.id.recyclerView);
        // An exact 480 by 200 layout keeps only a few rows on screen, so scrolling makes the list
        // reuse rows.
        items.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 480, 200);
        // Down to the image at the end and back up: the image row is reused for a text row.
        for (int step = 0; step < 160; step++) {
            // Eighty steps of 20 pixels go 1600 pixels down, and the next eighty come back up the
            // same distance.
            items.scrollBy(0, step < 80 ? 20 : -20);
            for (int i = 0; i < items.getChildCount(); i++) {
                View row = items.getChildAt(i);
                // Each row on screen must show either its text or its image; the failure message
                // is that row's texts.
                assertTrue(ChatJobsTest.texts(row), row.findViewById(R.id.tv_msg).getVisibility() == View.VISIBLE
                        || row.findViewById(R.id.cv_img).getVisibility() == View.VISIBLE);
            }
        }
    }

    @Test
    public void aFavouriteOfSeveralMessagesOpensItsDetail() throws Exception {
        Db.User me = user("甲");
        star(me, "第一句", "第二句");
        // One two-text favourite gives one row, and tapping it opens StarDetailAct listing both
        // messages.
        row(list(favourites(me), 1), 0).performClick();
        RecyclerView items = list(next(StarDetailAct.class), 2);
        assertTrue(ChatJobsTest.texts(row(items, 1)).contains("第二句"));
    }

    @Test
    public void deletesTheSelectedFavourites() throws Exception {
        Db.User me = user("甲");
        star(me, "不要了");
        // Two separate saves make two favourites, so the list holds two rows.
        star(me, "也不要了");
        StarAct stars = favourites(me);
        RecyclerView l = list(stars, 2);
        // The title's right text switches the list into selection mode, where each row tap selects
        // that row.
        stars.getRightTextView().performClick();
        row(l, 0).performClick();
        row(l, 1).performClick();
        click(stars, R.id.tv_del);
        list(stars, 0);
        // The list must empty, and the server's first page of ten must hold no favourites.
        assertEquals(0, call(me, "auth/user/collect/getUserCollectListByPage", "pageNo", "1", "pageSize", "10").getAsJsonArray("data").size());
    }

    @Test
    public void searchShowsOnlyTheMatchingFavourites() throws Exception {
        Db.User me = user("甲");
        star(me, "买苹果");
        star(me, "买香蕉");
        StarAct stars = favourites(me);
        list(stars, 2);
        type(stars, R.id.edit_search, "香蕉");
        ((TextView) stars.findViewById(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(ChatJobsTest.texts(row(list(stars, 1), 0)).contains("买香蕉"));
    }

    /** Picks a file of these bytes from the gallery on the emoji screen; returns the screen. */
    private static EmojiManagementAct pickEmoji(Db.User me, String name, byte[] bytes) throws Exception {
        login(me.mobile, "pw123456");
        EmojiManagementAct.actionStart(next(Main2Act.class));
        EmojiManagementAct emoji = next(EmojiManagementAct.class);
        // With no emoji saved the list holds one row; tapping it opens a dialog whose ll_photo
        // starts the gallery for a result.
        row(list(emoji, 1), 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_photo).performClick();
        File png = new File(emoji.getCacheDir(), name);
        // The file has to exist before the result is delivered, because the result carries only
        // its path.
        Files.write(png.toPath(), bytes);
        ShadowActivity.IntentForResult r = shadowOf(emoji).getNextStartedActivityForResult();
        // Answers the gallery request with RESULT_OK and a one-entry Matisse selection list
        // holding the file's path.
        shadowOf(emoji).receiveResult(r.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Arrays.asList(png.getPath()))));
        return emoji;
    }

    @Test
    public void addsAnEmojiFromTheGallery() throws Exception {
        Db.User me = user("甲");
        // A GIF header is enough for a save: the list grows from one row to two and the server
        // lists one emoji.
        list(pickEmoji(me, "smile.gif", new byte[]{'G', 'I', 'F', '8', '9', 'a'}), 2);
        assertEquals(1, call(me, "auth/user/collect/getUserBrowListByPage", "pageNo", "1", "pageSize", "10").getAsJsonArray("data").size());
    }

    /** A large damaged photo, which the device's decoder (native graphics) cannot compress, adds nothing. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureThatCannotBeCompressedAddsNoEmoji() throws Exception {
        Db.User me = user("甲");
        // 200 × 1024 = 204800 zero bytes under a .jpg name; the list stays at one row and the
        // server lists no emoji.
        list(pickEmoji(me, "broken.jpg", new byte[200 * 1024]), 1);
        assertEquals(0, call(me, "auth/user/collect/getUserBrowListByPage", "pageNo", "1", "pageSize", "10").getAsJsonArray("data").size());
    }

    @Test
    public void deletesASelectedEmoji() throws Exception {
        Db.User me = user("甲");
        // One emoji is saved by a direct call, so the screen opens with two rows.
        call(me, "auth/user/collect/saveBrow", "image", "emoji/a.gif");
        login(me.mobile, "pw123456");
        EmojiManagementAct.actionStart(next(Main2Act.class));
        EmojiManagementAct emoji = next(EmojiManagementAct.class);
        list(emoji, 2);
        emoji.getRightTextView().performClick();
        click(emoji, R.id.tv_del);
        // In selection mode the list holds only the saved emoji's row, and deleting with nothing
        // selected only shows this toast.
        assertEquals("请选择删除表情", ShadowToast.getTextOfLatestToast());
        row(list(emoji, 1), 0).performClick();
        click(emoji, R.id.tv_del);
        // The right text turning back to 整理 marks the end of selection mode after the delete; the
        // list then shows one row again and the server holds no emoji.
        waitFor(() -> emoji.getRightTextView().getText().toString().equals("整理"));
        list(emoji, 1);
        assertEquals(0, call(me, "auth/user/collect/getUserBrowListByPage", "pageNo", "1", "pageSize", "10").getAsJsonArray("data").size());
    }
}
