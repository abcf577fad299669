/*
 * Server stand-in (see StubServer): my orders. Lists by state (type 0 all, 1 to pay, 2 paid or
 * shipped, 3 to review) or by a title, an order's detail, remind to ship, confirm receipt, cancel,
 * delete, pay a pending order (order/repay), its shipping steps, and reviews (course/addcomment).
 * Order statuses: "0" to pay, "1" paid, "2" shipped, "3" to review, "4" done, "20" cancelled.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class OrderApi {

    static void register(final StubServer s) {
        s.route("api/order/lists", r -> {
            String uid = StubServer.str(r.user(), "uid");
            int type = r.intParam("type", 0);
            String title = r.param("title");
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject order : CommonApi.newestFirst(s, "orders")) {
                if (uid.equals(StubServer.str(order, "uid")) && inState(order, type)
                        && (title == null || names(order).contains(title))) {
                    orders.add(order);
                }
            }
            return StubServer.page(orders, r.intParam("page", 1), CommonApi.PAGE_SIZE);
        });
        s.route("api/order/detail", r -> {
            JsonObject detail = mine(s, r).deepCopy();
            JsonArray goods = detail.getAsJsonArray("goods");
            if (goods.size() > 0) {
                for (String field : new String[]{"gname", "poster", "price", "nums"}) {
                    if (!detail.has(field)) {
                        detail.add(field, goods.get(0).getAsJsonObject().get(field));
                    }
                }
            }
            if (!PublicApi.paid(detail)) {
                detail.remove("fetchlink");
                detail.remove("fetchcode");
            }
            return detail;
        });
        s.route("api/order/notice", r -> {
            JsonObject order = inStatus(mine(s, r), "1", "订单未付款或已发货");
            order.addProperty("noticed", true);
            return "已提醒卖家发货";
        });
        s.route("api/order/receive", r -> {
            inStatus(mine(s, r), "2", "订单尚未发货").addProperty("status", "3");
            return "已确认收货";
        });
        s.route("api/order/cancel", r -> {
            inStatus(mine(s, r), "0", "只有待付款的订单可以取消").addProperty("status", "20");
            return "订单已取消";
        });
        s.route("api/order/delete", r -> {
            JsonObject order = mine(s, r);
            if (inState(order, 1) || inState(order, 2) || inState(order, 3)) {
                throw new StubServer.Refusal("订单进行中，不能删除");
            }
            s.all("orders").remove(order);
            return "订单已删除";
        });
        s.route("api/order/repay", r -> {
            JsonObject order = inStatus(mine(s, r), "0", "订单已付款");
            String payway = r.required("payway");
            order.addProperty("payway", payway);
            if ("3".equals(payway)) {
                PublicApi.pay(r.user(), order);
                return "支付成功";
            }
            JsonObject pay = (JsonObject) PublicApi.answer(s, order);
            pay.add("payamount", pay.get("amount"));
            return pay;
        });
        s.route("api/order/express", r -> {
            JsonObject order = mine(s, r);
            if (!order.has("express")) {
                throw new StubServer.Refusal("暂无物流信息");
            }
            JsonObject express = order.getAsJsonObject("express").deepCopy();
            express.addProperty("orderid", StubServer.str(order, "orderid"));
            return express;
        });
        s.route("api/course/addcomment", r -> {
            JsonObject user = r.user();
            JsonObject order = inStatus(mine(s, r), "3", "订单不在待评价状态");
            String txt = r.required("txt");
            String cid = r.param("cid") != null ? r.param("cid")
                    : StubServer.str(order.getAsJsonArray("goods").get(0).getAsJsonObject(), "cid");
            JsonObject comment = new JsonObject();
            comment.addProperty("cid", cid);
            comment.addProperty("orderid", StubServer.str(order, "orderid"));
            comment.addProperty("uid", StubServer.str(user, "uid"));
            comment.addProperty("nickname", StubServer.str(user, "nickname"));
            comment.addProperty("avator", StubServer.str(user, "avator"));
            comment.addProperty("commttxt", txt);
            comment.addProperty("stars", r.param("stars"));
            comment.addProperty("commtime", String.valueOf(System.currentTimeMillis() / 1000));
            JsonArray pictures = new JsonArray();
            for (String name : r.files.keySet()) {
                pictures.add(s.url() + "upload/" + s.newId() + "/" + name);
            }
            comment.add("pictures", pictures);
            s.all("comments").add(comment);
            if (!hasUnreviewed(s, order)) {
                order.addProperty("status", "4");
            }
            return "评价成功";
        });
    }

    /** The signed-in user's order named by orderid. */
    private static JsonObject mine(StubServer s, StubServer.Request r) throws StubServer.Refusal {
        JsonObject user = r.user();
        JsonObject order = s.find("orders", "orderid", r.required("orderid"));
        if (order == null || !StubServer.str(user, "uid").equals(StubServer.str(order, "uid"))) {
            throw new StubServer.Refusal("订单不存在");
        }
        return order;
    }

    private static JsonObject inStatus(JsonObject order, String status, String refusal) throws StubServer.Refusal {
        if (!status.equals(StubServer.str(order, "status"))) {
            throw new StubServer.Refusal(refusal);
        }
        return order;
    }

    /** Whether the order is in the list's state: 0 all, 1 to pay, 2 paid or shipped, 3 to review. */
    static boolean inState(JsonObject order, int type) {
        String status = StubServer.str(order, "status");
        switch (type) {
            case 1:
                return "0".equals(status);
            case 2:
                return "1".equals(status) || "2".equals(status);
            case 3:
                return "3".equals(status);
            default:
                return true;
        }
    }

    /** The names of an order's goods, for the title search. */
    private static String names(JsonObject order) {
        StringBuilder names = new StringBuilder();
        for (JsonElement good : order.getAsJsonArray("goods")) {
            names.append(StubServer.str(good.getAsJsonObject(), "gname")).append('\n');
        }
        return names.toString();
    }

    /** A goods order is reviewed item by item: it is done when each of its goods has a review. */
    private static boolean hasUnreviewed(StubServer s, JsonObject order) {
        for (JsonElement good : order.getAsJsonArray("goods")) {
            boolean reviewed = false;
            for (JsonObject comment : StubServer.objects(s.all("comments"))) {
                reviewed |= StubServer.str(order, "orderid").equals(StubServer.str(comment, "orderid"))
                        && StubServer.str(good.getAsJsonObject(), "cid").equals(StubServer.str(comment, "cid"));
            }
            if (!reviewed) {
                return true;
            }
        }
        return false;
    }

    /** The user's order counts for the My tab's badges. */
    static void addCounts(StubServer s, JsonObject user) {
        int[] counts = new int[4];
        for (JsonObject order : StubServer.objects(s.all("orders"))) {
            if (StubServer.str(user, "uid").equals(StubServer.str(order, "uid"))) {
                for (int type = 1; type <= 3; type++) {
                    counts[type] += inState(order, type) ? 1 : 0;
                }
            }
        }
        user.addProperty("waitpaynum", String.valueOf(counts[1]));
        user.addProperty("paynum", String.valueOf(counts[2]));
        user.addProperty("waitcommtnum", String.valueOf(counts[3]));
    }
}
