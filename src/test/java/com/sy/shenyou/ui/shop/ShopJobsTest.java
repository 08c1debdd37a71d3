/*
 * Drives the app's shop, order and address screens under Robolectric against a stub server, then
 * checks what the screens show, which toasts appear and what the server's Db holds afterwards.
 * Each test signs in a fresh user with start and walks the screens that next returns. waitFor gets
 * a condition that holds only once the server's reply has reached a screen. Some data is seeded
 * through api instead of the UI: addresses, orders, payments. The row, count, find and inDialog
 * helpers read lists and dialogs, and payFromWallet and confirmDialog drive the pay sheet and the
 * confirm dialogs.
 */
package com.sy.shenyou.ui.shop;

import static com.sy.shenyou.AppTestSupport.click;
import static com.sy.shenyou.AppTestSupport.login;
import static com.sy.shenyou.AppTestSupport.next;
import static com.sy.shenyou.AppTestSupport.server;
import static com.sy.shenyou.AppTestSupport.type;
import static com.sy.shenyou.AppTestSupport.user;
import static com.sy.shenyou.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sy.shenyou.R;
import com.sy.shenyou.config.preference.Preferences;
import com.sy.shenyou.ui.main.act.Main2Act;
import com.sy.shenyou.ui.message.act.PayResultAct;
import com.sy.shenyou.ui.mine.act.AccountSettingAct;
import com.sy.shenyou.ui.mine.act.AddAddressAct;
import com.sy.shenyou.ui.mine.act.AddressManagementAct;
import com.sy.shenyou.ui.mine.act.MyOrderAct;
import com.sy.shenyou.ui.mine.act.OrderDetailsAct;
import com.sy.shenyou.ui.shop.act.CommodityDetailsAct;
import com.sy.shenyou.ui.shop.act.ConfirmOrderAct;
import com.sy.shenyou.ui.shop.act.LianghaoWebViewAct;
import com.sy.shenyou.ui.shop.act.SearchShopAct;
import com.sy.shenyou.ui.shop.act.ShopHomeAct;
import com.sy.shenyou.ui.shop.act.ShopListAct;
import com.sy.shenyou.ui.shop.act.ShopWebViewAct;
import com.youth.banner.Banner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.Db;
import stubserver.Shop;

/** The shop, orders and addresses, from the launcher against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * String.valueOf turns a missing toast into the text "null", which no expected message equals,
     * so the assertion fails with both texts shown.
     */
    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /**
     * The password here matches the first argument every test passes to user, so the login goes
     * through.
     */
    private static Main2Act start(Db.User u) {
        login(u.mobile, "secret1");
        return next(Main2Act.class);
    }

    /** Row i of a list, laid out. */
    private static View row(RecyclerView rv, int i) {
        // A RecyclerView creates view holders only when laid out, so each call measures it 1080 px
        // wide and at most 20000 px tall. The layout then reflects the adapter's latest data. A
        // row outside that layout has no holder, and itemView then throws a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Without an adapter the count is -1, so a wait for 0 items cannot pass before the list
     * exists.
     */
    private static int count(Activity a, int id) {
        RecyclerView.Adapter ad = ((RecyclerView) a.findViewById(id)).getAdapter();
        return ad == null ? -1 : ad.getItemCount();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Searches the tree depth-first and returns the first TextView whose whole text matches,
     * buttons included since they are TextViews; otherwise it returns null.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** A view with the text in a shown dialog, or null. */
    private static View inDialog(String text) {
        // ShadowDialog also lists dialogs that have since been dismissed, so only those still
        // showing are searched.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View f = d.isShowing() ? find(d.getWindow().getDecorView(), text) : null;
            if (f != null) return f;
        }
        return null;
    }

    /** Fills the address form, picks the first region (北京市 北京市 东城区) and saves. */
    private static void fillAddress(AddAddressAct a, String name) {
        type(a, R.id.edit_name, name);
        type(a, R.id.edit_mobile, "13800000000");
        type(a, R.id.edit_address, "长安街1号");
        // The click sits inside the condition, so it is repeated until the region picker with its
        // OK button is up; a click made before the picker can open is not lost.
        waitFor(() -> {
            click(a, R.id.tv_state);
            return inDialog("OK") != null;
        });
        // Accepting the picker unchanged takes its first region, and the save then runs the form
        // checks that the address test exercises one by one.
        inDialog("OK").performClick();
        click(a, R.id.btn_save);
    }

    /** A call to the server's API as the signed-in app makes it; returns the reply's data. */
    private static Object api(String path, String form) throws Exception {
        // setDoOutput makes this a POST. The path is joined after "shenyou/api/", so
        // "address/list" becomes the server's URL plus "shenyou/api/address/list".
        HttpURLConnection c = (HttpURLConnection) new URL(server().url() + "shenyou/api/" + path).openConnection();
        // The raw token saved at login is sent, so api only works after start.
        c.setRequestProperty("Authorization", Preferences.getMyToken());
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setDoOutput(true);
        // The body is written before getInputStream, which sends the request. An empty form still
        // posts an empty body.
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            JSONObject j = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // A reply code other than 1 fails the test, with the server's desc as the message.
            // data can be an object, an array or absent (null).
            assertEquals(j.optString("desc"), 1, j.optInt("code"));
            return j.opt("data");
        }
    }

    private static String order(String goodsId) throws Exception {
        Object list = api("address/list", "");
        // Orders go to the first listed address, so a test must add an address before it calls
        // order.
        String address = ((org.json.JSONArray) list).getJSONObject(0).getString("id");
        return ((JSONObject) api("order/create", "goodsId=" + goodsId + "&addressId=" + address + "&num=1")).getString("orderNo");
    }

    @Test
    public void shopHomeCategoriesSearchAndGoodsDetails() {
        Main2Act main = start(user("secret1", "Ann"));
        ShopHomeAct.actionStart(main);
        ShopHomeAct home = next(ShopHomeAct.class);
        // 3 categories and 5 products are what the stub server holds for the shop home.
        waitFor(() -> count(home, R.id.recyclerVIew_tab) == 3 && count(home, R.id.recyclerView_product) == 5);
        // The Banner's first child is its ViewPager, and its adapter counts the 3 banner pages.
        assertEquals(3, ((ViewPager) ((Banner) home.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        row(home.findViewById(R.id.recyclerVIew_tab), 0).performClick();
        ShopListAct list = next(ShopListAct.class);
        waitFor(() -> count(list, R.id.recyclerView_content) == 2);
        assertEquals("蓝牙耳机", text(row(list.findViewById(R.id.recyclerView_content), 0), R.id.tv_title));

        click(home, R.id.ll_search);
        SearchShopAct search = next(SearchShopAct.class);
        click(search, R.id.tv_search);
        // An empty search is refused on the client with a toast, before any request is made.
        assertEquals("请输入商品名称", toast());
        type(search, R.id.edt_search, "茶");
        click(search, R.id.tv_search);
        waitFor(() -> count(search, R.id.recyclerView_content) == 1);
        row(search.findViewById(R.id.recyclerView_content), 0).performClick();
        CommodityDetailsAct details = next(CommodityDetailsAct.class);
        waitFor(() -> "红茶".equals(text(details.getWindow().getDecorView(), R.id.tv_name)));
        // The price is shown with two decimals behind ¥, as in ¥35.50.
        assertEquals("¥35.50", text(details.getWindow().getDecorView(), R.id.tv_price));
    }

    @Test
    public void webShopAndNiceNumberShopOpenTheServersPages() {
        Main2Act main = start(user("secret1", "Bob"));
        ShopWebViewAct.actionStart(main);
        WebView shop = next(ShopWebViewAct.class).findViewById(R.id.webView);
        waitFor(() -> shop.getUrl() != null);
        // The shop page gets the login token as a query parameter, so the exact URL is known.
        assertEquals(server().url() + "shop/index.html?token=" + Preferences.getMyToken(), shop.getUrl());
        main.findViewById(R.id.rl_lianghao).performClick();
        WebView nice = next(LianghaoWebViewAct.class).findViewById(R.id.webView);
        waitFor(() -> nice.getUrl() != null);
        // Only the start of the URL is checked, since anything may follow the page name.
        assertTrue(nice.getUrl().startsWith(server().url() + "lianghao/index.html"));
    }

    /** Pays on the shown pay-method sheet from the wallet with the password. */
    private static void payFromWallet(String psw) {
        // The pay-method sheet is the latest dialog that is showing and has the ll_change row.
        // Waiting for all three keeps an earlier dialog from being used.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.ll_change) != null);
        // Choosing the wallet opens a popup window rather than a dialog, so its password field is
        // reached through the application shadow. Each caller expects the pay result screen next
        // with nothing more done, so filling the field is what submits.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_change).performClick();
        ((TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pay_window_psw)).setText(psw);
    }

    private static Db.User payer(String nick) {
        Db.User u = user("secret1", nick);
        // These fields are set on the user record before login. The balance check after the wallet
        // payment reads this same object, so it sees what the server changed.
        u.payPassword = "123456";
        u.balance = new BigDecimal("100");
        return u;
    }

    /** Confirms the latest dialog (消息通知 … 确定). */
    private static void confirmDialog() {
        // Throws a NullPointerException if no dialog was shown or it has no 确定 button.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    @Test
    public void buyWithoutAddressAddsOneThenPaysFromTheWallet() {
        Db.User u = payer("Cid");
        ShopHomeAct.actionStart(start(u));
        ShopHomeAct home = next(ShopHomeAct.class);
        waitFor(() -> count(home, R.id.recyclerView_product) == 5);
        // Row 3 of the product list is the 红茶 item at 35.50.
        row(home.findViewById(R.id.recyclerView_product), 3).performClick();
        CommodityDetailsAct details = next(CommodityDetailsAct.class);
        waitFor(() -> "红茶".equals(text(details.getWindow().getDecorView(), R.id.tv_name)));
        click(details, R.id.tv_buy);
        ConfirmOrderAct confirm = next(ConfirmOrderAct.class);
        // rl_add becomes visible once the order screen knows the user has no address.
        waitFor(() -> confirm.findViewById(R.id.rl_add).getVisibility() == View.VISIBLE);
        // Paying without an address is stopped with a toast, and no pay sheet opens.
        click(confirm, R.id.tv_pay);
        assertEquals("请选择地址", toast());

        click(confirm, R.id.rl_add);
        fillAddress(next(AddAddressAct.class), "Cid");
        waitFor(() -> "Cid".equals(text(confirm.getWindow().getDecorView(), R.id.tv_name)));
        click(confirm, R.id.tv_pay);
        // A wrong password still opens the pay result screen, with type 1 and a toast.
        payFromWallet("654321");
        assertEquals(1, next(PayResultAct.class).getIntent().getIntExtra("type", -1));
        assertEquals("支付密码错误", toast());

        // The same order screen can pay again after the failed attempt.
        click(confirm, R.id.tv_pay);
        payFromWallet("123456");
        assertEquals(0, next(PayResultAct.class).getIntent().getIntExtra("type", -1));
        // After the second payment the order has state 2 and the wallet holds 100 − 35.50 = 64.5.
        // compareTo is used because BigDecimal equals also compares scale.
        assertEquals(2, server().db.area(Shop.State.class).orders.get(0).state);
        assertEquals(0, new BigDecimal("64.5").compareTo(u.balance));
    }

    @Test
    public void myOrdersByStateCancelConfirmReceiptAndDelete() throws Exception {
        Main2Act main = start(payer("Dan"));
        api("address/add", "name=Dan&mobile=13800000001&sheng=北京市&shi=北京市&qu=东城区&address=1号&areaId=110101");
        // Goods 3 stays unpaid. Goods 5 is paid from the wallet (payType 4) and then shipped by
        // Shop.ship, so one order each waits for payment and for receipt.
        order("3");
        String paid = order("5");
        api("pay/pay", "orderNo=" + paid + "&payType=4&payPsw=123456");
        Shop.ship(server().db, paid);
        main.findViewById(R.id.rl_my_order).performClick();
        MyOrderAct act = next(MyOrderAct.class);
        RecyclerView rv = act.findViewById(R.id.recyclerView_content);
        // The first tab lists both orders.
        waitFor(() -> count(act, R.id.recyclerView_content) == 2);

        click(act, R.id.fl_pending_payment);
        waitFor(() -> count(act, R.id.recyclerView_content) == 1);
        row(rv, 0).findViewById(R.id.btn_cancel).performClick();
        confirmDialog();
        waitFor(() -> count(act, R.id.recyclerView_content) == 0);
        // Stock of goods 3 reads 100 after the cancel.
        assertEquals(100, ((JSONObject) api("goods/detail", "goodsId=3")).getInt("stock"));

        click(act, R.id.fl_pending_receipt);
        waitFor(() -> count(act, R.id.recyclerView_content) == 1);
        row(rv, 0).findViewById(R.id.btn_confirm).performClick();
        confirmDialog();
        waitFor(() -> count(act, R.id.recyclerView_content) == 0);
        click(act, R.id.fl_completed);
        waitFor(() -> count(act, R.id.recyclerView_content) == 1);
        // On the completed tab the same button id removes the order.
        row(rv, 0).findViewById(R.id.btn_confirm).performClick();
        confirmDialog();
        waitFor(() -> count(act, R.id.recyclerView_content) == 0);
        // Listing with state -1 finds no order left, the cancelled one included.
        assertEquals(0, ((JSONObject) api("order/page", "state=-1")).getJSONArray("list").length());
    }

    @Test
    public void orderDetailsShowsAnUnpaidOrderAndPaysIt() throws Exception {
        Main2Act main = start(payer("Eve"));
        api("address/add", "name=Eve&mobile=13800000002&sheng=北京市&shi=北京市&qu=东城区&address=2号&areaId=110101");
        String no = order("2");
        main.findViewById(R.id.rl_my_order).performClick();
        MyOrderAct list = next(MyOrderAct.class);
        waitFor(() -> count(list, R.id.recyclerView_content) == 1);
        row(list.findViewById(R.id.recyclerView_content), 0).performClick();
        OrderDetailsAct act = next(OrderDetailsAct.class);
        waitFor(() -> no.equals(text(act.getWindow().getDecorView(), R.id.tv_order_number)));
        assertEquals("待付款", text(act.getWindow().getDecorView(), R.id.tv_state));
        // The total for one of goods 2 shows as 89.90, without the ¥ sign.
        assertEquals("89.90", text(act.getWindow().getDecorView(), R.id.tv_total));
        click(act, R.id.tv_pay);
        payFromWallet("123456");
        assertEquals(0, next(PayResultAct.class).getIntent().getIntExtra("type", -1));
        // The paid order now appears in the state 2 list.
        assertEquals(1, ((JSONObject) api("order/page", "state=2")).getJSONArray("list").length());
    }

    @Test
    public void addressesAddWithFormChecksEditDefaultDeleteAndPick() {
        Main2Act main = start(user("secret1", "Fay"));
        main.findViewById(R.id.iv_setting).performClick();
        click(next(AccountSettingAct.class), R.id.tv_address_management);
        AddressManagementAct act = next(AddressManagementAct.class);
        RecyclerView rv = act.findViewById(R.id.recyclerView_content);
        // fl_not_address shows only once the empty address list has come back.
        waitFor(() -> act.findViewById(R.id.fl_not_address).getVisibility() == View.VISIBLE);
        act.findViewById(R.id.tb_right_layout).performClick();
        AddAddressAct add = next(AddAddressAct.class);
        // The form is checked in order: name, then mobile format, then region, one toast per save.
        click(add, R.id.btn_save);
        assertEquals("请输入收货人姓名", toast());
        type(add, R.id.edit_name, "Fay");
        type(add, R.id.edit_mobile, "123");
        // The first character lies outside the Basic Multilingual Plane (a surrogate pair). The
        // next line checks that the field keeps it whole.
        type(add, R.id.edit_address, "𠮷祥路1号");
        assertEquals("𠮷祥路1号", text(add.getWindow().getDecorView(), R.id.edit_address));
        click(add, R.id.btn_save);
        assertEquals("请输入正确的手机号格式", toast());
        type(add, R.id.edit_mobile, "13800000000");
        click(add, R.id.btn_save);
        assertEquals("请选择地区", toast());
        fillAddress(add, "Fay");
        waitFor(() -> count(act, R.id.recyclerView_content) == 1);
        act.findViewById(R.id.tb_right_layout).performClick();
        fillAddress(next(AddAddressAct.class), "Gus");
        waitFor(() -> count(act, R.id.recyclerView_content) == 2);
        // Addresses list in the order they were added, so Fay comes first.
        assertEquals("Fay", text(row(rv, 0), R.id.tv_name));

        row(rv, 1).findViewById(R.id.ll_select).performClick();
        // Marking Gus as default moves it to row 0. row is called inside the condition so the list
        // is laid out again with the new data.
        waitFor(() -> count(act, R.id.recyclerView_content) == 2 && "Gus".equals(text(row(rv, 0), R.id.tv_name)));
        row(rv, 0).findViewById(R.id.ll_edit).performClick();
        AddAddressAct edit = next(AddAddressAct.class);
        type(edit, R.id.edit_name, "Hal");
        click(edit, R.id.btn_save);
        waitFor(() -> count(act, R.id.recyclerView_content) == 2 && "Hal".equals(text(row(rv, 0), R.id.tv_name)));
        // The shown address joins province, city, district and street with no spaces.
        assertEquals("北京市北京市东城区长安街1号", text(row(rv, 0), R.id.tv_address));
        row(rv, 1).findViewById(R.id.ll_del).performClick();
        waitFor(() -> count(act, R.id.recyclerView_content) == 1);
        // Tapping a row closes the address screen.
        row(rv, 0).performClick();
        assertTrue(act.isFinishing());
    }
}
