/*
 * Server stand-in (see StubServer): shops and their goods. The shop ranking (filter and sort), a
 * shop's page and goods, collecting a shop or a course/good, the cart's "add", and buying a good now
 * (course/buynow, goods category "1") or by exchange (course/exchange, "2"). Goods are courses of
 * category 9 or 10; their detail's category is "1" for 9 and "2" for 10. A shop's owner decides its
 * type: an institution (utype "2") is "2", anyone else "1". A shop's goods: type "2" courses only,
 * "3" goods only; sortorder 1 sales, 2 stars, 3 price rising, 4 price falling.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class ShopApi {

    static void register(final StubServer s) {
        s.route("api/shop/lists", r -> {
            List<JsonObject> shops = new ArrayList<>();
            for (JsonObject shop : StubServer.objects(s.all("shops"))) {
                if (has(shop, "scopes", r.param("scope")) && has(shop, "industry", r.param("industry"))
                        && has(shop, "places", r.param("place")) && has(shop, "sname", r.param("title"))
                        && (empty(r.param("type")) || r.param("type").equals(type(s, shop)))) {
                    shops.add(shop);
                }
            }
            String[] orders = {null, "sales", "stars", "views", "collects"};
            sort(shops, orders[Math.min(r.intParam("sortorder", 0), 4)], true);
            return StubServer.page(shops, r.intParam("page", 1), CommonApi.PAGE_SIZE);
        });
        s.route("api/shop/detail", r -> {
            JsonObject shop = shop(s, r.required("sid"));
            bump(shop, "views", 1);
            JsonObject owner = s.find("users", "uid", StubServer.str(shop, "uid"));
            JsonObject detail = shop.deepCopy();
            detail.addProperty("utype", StubServer.str(owner, "utype"));
            detail.addProperty("phone", StubServer.str(owner, "phone"));
            flag(detail, "iscollect", r.param("uid"), collected(s, "collects", "sid", StubServer.str(shop, "sid"), r.param("uid")));
            return detail;
        });
        s.route("api/shop/shopgoods", r -> {
            String sid = StubServer.str(shop(s, r.required("sid")), "sid");
            String type = r.param("type");
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject course : StubServer.objects(s.all("courses"))) {
                boolean isGoods = CommonApi.isGoods(course);
                if (sid.equals(StubServer.str(course, "sid")) && !("2".equals(type) && isGoods) && !("3".equals(type) && !isGoods)) {
                    goods.add(course);
                }
            }
            String[] orders = {null, "sales", "stars", "price", "price"};
            sort(goods, orders[Math.min(r.intParam("sortorder", 0), 4)], !"3".equals(r.param("sortorder")));
            return StubServer.page(goods, r.intParam("page", 1), CommonApi.PAGE_SIZE);
        });
        s.route("api/shop/collect", r -> collect(s, r, "collects", "sid", shop(s, r.required("sid")), true));
        s.route("api/shop/cancelcollect", r -> collect(s, r, "collects", "sid", shop(s, r.required("sid")), false));
        s.route("api/course/collect", r -> collect(s, r, "collects", "cid", course(s, r.required("cid")), true));
        s.route("api/course/cancelcollect", r -> collect(s, r, "collects", "cid", course(s, r.required("cid")), false));
        s.route("api/shop/goodsdetail", r -> {
            JsonObject good = good(s, r.required("cid"));
            JsonObject shop = s.find("shops", "sid", StubServer.str(good, "sid"));
            JsonObject detail = good.deepCopy();
            detail.addProperty("category", goodsCategory(good));
            detail.addProperty("sname", StubServer.str(shop, "sname"));
            detail.addProperty("expressfee", StubServer.str(shop, "fee"));
            flag(detail, "iscollect", r.param("uid"), collected(s, "collects", "cid", r.param("cid"), r.param("uid")));
            return detail;
        });
        s.route("api/shopCar/addcar", r -> {
            String uid = StubServer.str(r.user(), "uid");
            String cid = StubServer.str(good(s, r.required("cid")), "cid");
            for (JsonObject car : StubServer.objects(s.all("cars"))) {
                if (uid.equals(StubServer.str(car, "uid")) && cid.equals(StubServer.str(car, "cid"))) {
                    bump(car, "nums", 1);
                    return "已加入购物车";
                }
            }
            JsonObject car = new JsonObject();
            car.addProperty("carid", s.newId());
            car.addProperty("uid", uid);
            car.addProperty("cid", cid);
            car.addProperty("nums", "1");
            s.all("cars").add(car);
            return "已加入购物车";
        });
        s.route("api/course/buynow", r -> buy(s, r, "1"));
        s.route("api/course/exchange", r -> buy(s, r, "2"));
    }

    /** Buys a good of this goods category: its price times nums plus the shop's express fee. */
    private static Object buy(StubServer s, StubServer.Request r, String category) throws StubServer.Refusal {
        JsonObject user = r.user();
        JsonObject good = good(s, r.required("cid"));
        if (!category.equals(goodsCategory(good))) {
            throw new StubServer.Refusal("该商品不能这样购买");
        }
        int nums = r.intParam("nums", 0);
        if (nums < 1) {
            throw new StubServer.Refusal("购买数量不正确");
        }
        if (empty(r.param("rname")) || empty(r.param("mobile")) || empty(r.param("address"))) {
            throw new StubServer.Refusal("请选择收货地址");
        }
        JsonObject shop = s.find("shops", "sid", StubServer.str(good, "sid"));
        BigDecimal amount = new BigDecimal(StubServer.str(good, "price")).multiply(new BigDecimal(nums))
                .add(new BigDecimal(StubServer.str(shop, "fee")));
        JsonObject item = new JsonObject();
        for (String field : new String[]{"cid", "gname", "poster", "price"}) {
            item.addProperty(field, StubServer.str(good, field));
        }
        item.addProperty("nums", String.valueOf(nums));
        JsonArray goods = new JsonArray();
        goods.add(item);
        JsonObject order = PublicApi.order(s, user, StubServer.str(good, "category"), amount.toPlainString(), r.required("payway"), goods);
        for (String field : new String[]{"rname", "mobile", "area", "address", "isinvoice", "invitem", "invtype", "company"}) {
            order.addProperty(field, r.param(field));
        }
        return PublicApi.answer(s, order);
    }

    /** Collects (on) or takes it back; a shop keeps the count of its collectors. */
    private static String collect(StubServer s, StubServer.Request r, String kind, String field, JsonObject target, boolean on)
            throws StubServer.Refusal {
        String uid = StubServer.str(r.user(), "uid");
        String id = StubServer.str(target, field);
        for (JsonObject record : StubServer.objects(s.all(kind))) {
            if (uid.equals(StubServer.str(record, "uid")) && id.equals(StubServer.str(record, field))) {
                if (on) {
                    throw new StubServer.Refusal("已收藏");
                }
                s.all(kind).remove(record);
                if (target.has("collects")) {
                    bump(target, "collects", -1);
                }
                return "已取消收藏";
            }
        }
        if (!on) {
            throw new StubServer.Refusal("尚未收藏");
        }
        JsonObject record = new JsonObject();
        record.addProperty("uid", uid);
        record.addProperty(field, id);
        s.all(kind).add(record);
        if (target.has("collects")) {
            bump(target, "collects", 1);
        }
        return "收藏成功";
    }

    private static boolean collected(StubServer s, String kind, String field, String id, String uid) {
        for (JsonObject record : StubServer.objects(s.all(kind))) {
            if (id != null && id.equals(StubServer.str(record, field)) && uid != null && uid.equals(StubServer.str(record, "uid"))) {
                return true;
            }
        }
        return false;
    }

    /** A user's flag ("1" or "0"), given only when the reader names the user. */
    static void flag(JsonObject answer, String name, String uid, boolean on) {
        if (!empty(uid)) {
            answer.addProperty(name, on ? "1" : "0");
        }
    }

    private static String type(StubServer s, JsonObject shop) {
        return "2".equals(StubServer.str(s.find("users", "uid", StubServer.str(shop, "uid")), "utype")) ? "2" : "1";
    }

    private static String goodsCategory(JsonObject good) {
        return "9".equals(StubServer.str(good, "category")) ? "1" : "2";
    }

    private static JsonObject shop(StubServer s, String sid) throws StubServer.Refusal {
        JsonObject shop = s.find("shops", "sid", sid);
        if (shop == null) {
            throw new StubServer.Refusal("店铺不存在");
        }
        return shop;
    }

    private static JsonObject course(StubServer s, String cid) throws StubServer.Refusal {
        JsonObject course = s.find("courses", "cid", cid);
        if (course == null) {
            throw new StubServer.Refusal("课程不存在");
        }
        return course;
    }

    private static JsonObject good(StubServer s, String cid) throws StubServer.Refusal {
        JsonObject good = course(s, cid);
        if (!CommonApi.isGoods(good)) {
            throw new StubServer.Refusal("商品不存在");
        }
        return good;
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    /** Whether the record's field holds the filter's value (no value: no filter). */
    static boolean has(JsonObject record, String field, String value) {
        String held = StubServer.str(record, field);
        return empty(value) || held != null && held.contains(value);
    }

    /** Sorts by a number field, largest first unless ascending; no field keeps the store's order. */
    static void sort(List<JsonObject> records, String field, boolean descending) {
        if (field != null) {
            Comparator<JsonObject> by = Comparator.comparing(o -> new BigDecimal(StubServer.str(o, field) == null ? "0" : StubServer.str(o, field)));
            records.sort(descending ? by.reversed() : by);
        }
    }

    static void bump(JsonObject record, String field, int by) {
        String value = StubServer.str(record, field);
        record.addProperty(field, String.valueOf((empty(value) ? 0 : Integer.parseInt(value)) + by));
    }
}
