/* Part of the backend stand-in (stubs/server): the shop. Its catalogue (goods in categories with
 * stock, banner ads, search, details), orders (unpaid 0, paid 2, shipped 7, done 8; cancel gives
 * the stock back, the buyer confirms receipt and deletes done ones; paid from the wallet balance
 * with the pay password), each user's shipping addresses with one default, the web shop pages, and
 * a plain one-colour placeholder picture in the file store for each label and goods image. */
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

public class Shop {
    static class Label {
        long id;
        String name, image;
    }

    static class Goods {
        long id;
        String name, image6, content;
        double price;
        int sellCount, stock;
        transient long labelId;
    }

    static class Address {
        long id;
        String name, mobile, address, sheng, shi, qu, areaId;
        int isChoice;
        transient String accid;
    }

    static class Item {
        long orderId;
        String goodsName, skuImg;
        double price;
        int num;
        transient Goods goods;
    }

    public static class Order {
        long id;
        String orderNo, createTime, addressName, addressPhone, address;
        public int state;
        double money;
        List<Item> goodsList = new ArrayList<>();
        transient String accid;
    }

    public static class State {
        final List<Label> labels = new ArrayList<>();
        final List<Goods> goods = new ArrayList<>();
        final List<Address> addresses = new CopyOnWriteArrayList<>();
        public final List<Order> orders = new CopyOnWriteArrayList<>();

        public State() {
            String[][] seed = {{"数码", "蓝牙耳机", "199", "20"}, {"数码", "移动电源", "89.9", "50"},
                    {"食品", "坚果礼盒", "68", "100"}, {"食品", "红茶", "35.5", "2"}, {"家居", "保温杯", "49", "30"}};
            for (String[] g : seed) {
                Label l = labels.stream().filter(x -> x.name.equals(g[0])).findFirst().orElse(null);
                if (l == null) {
                    l = new Label();
                    l.id = labels.size() + 1;
                    l.name = g[0];
                    l.image = "shop/label" + l.id + ".png";
                    labels.add(l);
                }
                Goods x = new Goods();
                x.id = goods.size() + 1;
                x.labelId = l.id;
                x.name = g[1];
                x.price = Double.parseDouble(g[2]);
                x.stock = Integer.parseInt(g[3]);
                x.image6 = "shop/goods" + x.id + ".png";
                x.content = g[1] + "，" + l.name + "精选";
                goods.add(x);
            }
        }

        public synchronized Order order(String orderNo) {
            for (Order o : orders) if (o.orderNo.equals(orderNo)) return o;
            return null;
        }
    }

    /** The operator ships a paid order. */
    public static synchronized void ship(Db db, String orderNo) {
        Order o = db.area(State.class).order(orderNo);
        if (o == null || o.state != 2) throw new Fail("订单不能发货");
        o.state = 7;
    }

    /** The placeholder pictures' colours, one for each label and goods picture. */
    static final int[] COLOURS = {0xE4604B, 0x47D042, 0x1C91FF, 0xFFA018, 0x8B8B8B, 0xFA6378, 0x136BC4, 0xFFC700};

    /** A plain placeholder picture: a small PNG of one colour. */
    static byte[] solidPng(int rgb) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static void register(StubServer s) {
        Db db = s.db;
        State st = db.area(State.class);
        // The catalogue's pictures in the file store, below the app's ossUrl (oss/).
        int colour = 0;
        for (Label l : st.labels) s.files.put("/oss/" + l.image, solidPng(COLOURS[colour++]));
        for (Goods g : st.goods) s.files.put("/oss/" + g.image6, solidPng(COLOURS[colour++]));
        s.on("api/shop/index/ads", r -> {
            List<Map<String, String>> l = new ArrayList<>();
            for (Goods g : st.goods) l.add(Collections.singletonMap("image", g.image6));
            return l.subList(0, 3);
        });
        s.on("api/goods/goodsLabel", r -> st.labels);
        s.on("api/goods/page", r -> {
            String kw = r.p("keyword"), label = r.p("labelId");
            List<Goods> all = new ArrayList<>();
            for (Goods g : st.goods) {
                if ((kw == null || g.name.contains(kw)) && (label == null || label.equals(String.valueOf(g.labelId)))) all.add(g);
            }
            int no = Math.max(1, num(r, "pageNumber", 1)), size = Math.max(1, num(r, "pageSize", 10));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", all.subList(Math.min(all.size(), (no - 1) * size), Math.min(all.size(), no * size)));
            m.put("totalPage", (all.size() + size - 1) / size);
            return m;
        });
        s.on("api/goods/detail", r -> goods(st, r.p("goodsId")));

        s.on("api/address/list", r -> {
            List<Address> l = new ArrayList<>();
            for (Address a : st.addresses) if (a.accid.equals(r.me().userAccid)) l.add(a.isChoice == 1 ? 0 : l.size(), a);
            return l;
        });
        s.on("api/address/add", r -> {
            Address a = new Address();
            a.accid = r.me().userAccid;
            a.id = Long.parseLong(db.nextId());
            edit(st, a, r);
            if (a.name == null || a.mobile == null || a.address == null) throw new Fail("请填写完整的地址信息");
            if (a.areaId == null || a.sheng == null || a.shi == null || a.qu == null) throw new Fail("请选择地区");
            st.addresses.add(a);
            if (a.isChoice == 1 || st.addresses.stream().noneMatch(x -> x.accid.equals(a.accid) && x.isChoice == 1)) choose(st, a);
            return a;
        });
        s.on("api/address/edit", r -> edit(st, address(st, r, r.p("id")), r));
        s.on("api/address/del", r -> {
            Address a = address(st, r, r.p("id"));
            st.addresses.remove(a);
            if (a.isChoice == 1) st.addresses.stream().filter(x -> x.accid.equals(a.accid)).findFirst().ifPresent(x -> x.isChoice = 1);
            return null;
        });

        s.on("api/order/create", r -> {
            Db.User u = r.me();
            Goods g = goods(st, r.p("goodsId"));
            Address a = address(st, r, r.p("addressId"));
            int n = num(r, "num", 1);
            synchronized (Shop.class) {
                if (n < 1) throw new Fail("请选择购买数量");
                if (g.stock < n) throw new Fail("库存不足");
                g.stock -= n;
            }
            Order o = new Order();
            o.id = Long.parseLong(db.nextId());
            o.orderNo = "SO" + o.id;
            o.accid = u.userAccid;
            o.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            o.addressName = a.name;
            o.addressPhone = a.mobile;
            o.address = a.sheng + a.shi + a.qu + a.address;
            Item i = new Item();
            i.orderId = o.id;
            i.goods = g;
            i.goodsName = g.name;
            i.skuImg = g.image6;
            i.price = g.price;
            i.num = n;
            o.goodsList.add(i);
            o.money = BigDecimal.valueOf(g.price).multiply(BigDecimal.valueOf(n)).doubleValue();
            st.orders.add(0, o);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", o.id);
            m.put("orderNo", o.orderNo);
            return m;
        });
        s.on("api/order/page", r -> {
            int state = num(r, "state", -1);
            List<Order> all = new ArrayList<>();
            for (Order o : st.orders) if (o.accid.equals(r.me().userAccid) && (state == -1 || o.state == state)) all.add(o);
            int no = Math.max(1, num(r, "pageNumber", 1)), size = Math.max(1, num(r, "pageSize", 10));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", all.subList(Math.min(all.size(), (no - 1) * size), Math.min(all.size(), no * size)));
            m.put("totalPage", (all.size() + size - 1) / size);
            return m;
        });
        s.on("api/order/detail", r -> order(st, r));
        s.on("api/order/cancel", r -> {
            synchronized (Shop.class) {
                Order o = order(st, r);
                if (o.state != 0) throw new Fail("订单已支付，不能取消");
                for (Item i : o.goodsList) i.goods.stock += i.num;
                st.orders.remove(o);
            }
            return null;
        });
        s.on("api/order/confirmReceipt", r -> {
            synchronized (Shop.class) {
                Order o = order(st, r);
                if (o.state != 7) throw new Fail("订单未发货");
                o.state = 8;
            }
            return null;
        });
        s.on("api/order/delOrder", r -> {
            Order o = order(st, r);
            if (o.state != 8) throw new Fail("订单未完成，不能删除");
            st.orders.remove(o);
            return null;
        });
        s.on("api/pay/pay", r -> {
            Db.User u = r.me();
            synchronized (Shop.class) {
                Order o = st.order(r.need("orderNo", "订单不存在"));
                if (o == null || !o.accid.equals(u.userAccid)) throw new Fail("订单不存在");
                if (o.state != 0) throw new Fail("订单已支付");
                if (num(r, "payType", 0) != 4) throw new Fail("暂不支持该支付方式，请使用零钱支付");
                Wallet.pay(db, u, BigDecimal.valueOf(o.money), r.p("payPsw"), 8, "购买商品").outTradeNo = o.orderNo;
                o.state = 2;
                for (Item i : o.goodsList) i.goods.sellCount += i.num;
            }
            return null;
        });

        // The web shops: their pages in the file store, opened with the user's token.
        s.files.put("/shop/index.html", "<html><body>商城</body></html>".getBytes(StandardCharsets.UTF_8));
        s.files.put("/lianghao/index.html", "<html><body>靓号</body></html>".getBytes(StandardCharsets.UTF_8));
        s.on("auth/user/loginShop", r -> {
            r.me();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("shopUrl", s.url() + "shop/index.html");
            m.put("token", r.token);
            return m;
        });
        s.on("auth/user/getNiceNumbersShopUrl", r -> {
            r.me();
            return s.url() + "lianghao/index.html?token=" + r.token;
        });
    }

    private static int num(Req r, String name, int dflt) {
        try {
            return r.p(name) == null ? dflt : Integer.parseInt(r.p(name));
        } catch (NumberFormatException e) {
            throw new Fail("参数错误");
        }
    }

    private static Goods goods(State st, String id) {
        for (Goods g : st.goods) if (String.valueOf(g.id).equals(id)) return g;
        throw new Fail("商品不存在");
    }

    private static Address address(State st, Req r, String id) {
        for (Address a : st.addresses) if (a.accid.equals(r.me().userAccid) && String.valueOf(a.id).equals(id)) return a;
        throw new Fail("请选择收货地址");
    }

    private static Order order(State st, Req r) {
        for (Order o : st.orders) if (o.accid.equals(r.me().userAccid) && String.valueOf(o.id).equals(r.p("orderId"))) return o;
        throw new Fail("订单不存在");
    }

    /** Sets the given fields; isChoice 1 makes it the user's one default. */
    private static Address edit(State st, Address a, Req r) {
        if (r.p("mobile") != null && !r.p("mobile").matches("1\\d{10}")) throw new Fail("请输入正确的手机号格式");
        for (String f : new String[]{"name", "mobile", "address", "sheng", "shi", "qu", "areaId"}) {
            try {
                if (r.p(f) != null) Address.class.getDeclaredField(f).set(a, r.p(f));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if ("1".equals(r.p("isChoice"))) choose(st, a);
        return a;
    }

    private static void choose(State st, Address a) {
        for (Address x : st.addresses) if (x.accid.equals(a.accid)) x.isChoice = 0;
        a.isChoice = 1;
    }
}
