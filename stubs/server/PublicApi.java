/*
 * Server stand-in (see StubServer): what several screens share. Follow and like (of a lecturer,
 * institution, expert or user: mainid is the one followed, followid or thumbid the user), tips
 * (common/award), and orders with their payment: payway "3" pays from the user's balance at once,
 * "1" (Alipay) and "2" (WeChat) leave an unpaid order for the payment SDK, whose stand-ins never pay.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

class PublicApi {

    static void register(final StubServer s) {
        s.route("api/common/fallow", r -> mark(s, r, "follows", "followid", true));
        s.route("api/common/cancelfollow", r -> mark(s, r, "follows", "followid", false));
        s.route("api/common/thumb", r -> mark(s, r, "thumbs", "thumbid", true));
        s.route("api/common/cancelthumb", r -> mark(s, r, "thumbs", "thumbid", false));
        s.route("api/common/award", r -> {
            JsonObject user = r.user();
            JsonObject to = s.find("users", "uid", r.required("touid"));
            if (to == null) {
                throw new StubServer.Refusal("打赏对象不存在");
            }
            JsonObject order = order(s, user, "award", r.required("amount"), r.required("payway"), new JsonArray());
            order.addProperty("touid", StubServer.str(to, "uid"));
            if (paid(order)) {
                addBalance(to, new BigDecimal(r.param("amount")));
            }
            return answer(s, order);
        });
    }

    /** Follows or likes (on) or takes it back (off); a repeat is refused. */
    private static String mark(StubServer s, StubServer.Request r, String kind, String by, boolean on) throws StubServer.Refusal {
        r.user();
        String mainid = r.required("mainid");
        String uid = r.required(by);
        for (JsonObject record : StubServer.objects(s.all(kind))) {
            if (mainid.equals(StubServer.str(record, "mainid")) && uid.equals(StubServer.str(record, by))) {
                if (on) {
                    throw new StubServer.Refusal("follows".equals(kind) ? "已关注" : "已点赞");
                }
                s.all(kind).remove(record);
                return "已取消";
            }
        }
        if (!on) {
            throw new StubServer.Refusal("follows".equals(kind) ? "尚未关注" : "尚未点赞");
        }
        JsonObject record = new JsonObject();
        record.addProperty("mainid", mainid);
        record.addProperty(by, uid);
        s.all(kind).add(record);
        return "follows".equals(kind) ? "关注成功" : "点赞成功";
    }

    static boolean marked(StubServer s, String kind, String by, String mainid, String uid) {
        for (JsonObject record : StubServer.objects(s.all(kind))) {
            if (mainid.equals(StubServer.str(record, "mainid")) && uid != null && uid.equals(StubServer.str(record, by))) {
                return true;
            }
        }
        return false;
    }

    static int count(StubServer s, String kind, String mainid) {
        int n = 0;
        for (JsonObject record : StubServer.objects(s.all(kind))) {
            if (mainid.equals(StubServer.str(record, "mainid"))) {
                n++;
            }
        }
        return n;
    }

    /**
     * Records an order of the user. Payway "3" takes the amount from the balance (refused when it is
     * short) and the order is paid (status "1"); any other payway leaves it unpaid (status "0").
     */
    static JsonObject order(StubServer s, JsonObject user, String ordertype, String amount, String payway,
                            JsonArray goods) throws StubServer.Refusal {
        BigDecimal sum = new BigDecimal(amount);
        if (sum.signum() <= 0) {
            throw new StubServer.Refusal("金额不正确");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderid", s.newId());
        order.addProperty("uid", StubServer.str(user, "uid"));
        order.addProperty("ordertype", ordertype);
        order.addProperty("payway", payway);
        order.addProperty("amount", sum.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        order.addProperty("ctime", String.valueOf(System.currentTimeMillis() / 1000));
        order.add("goods", goods);
        order.addProperty("status", "0");
        if ("3".equals(payway)) {
            pay(user, order);
        }
        s.all("orders").add(order);
        if (paid(order)) {
            MessageApi.add(s, StubServer.str(user, "uid"), "3", "订单" + StubServer.str(order, "orderid") + "已支付" + StubServer.str(order, "amount") + "元", StubServer.str(order, "orderid"));
        }
        return order;
    }

    /** Pays an order from the user's balance. */
    static void pay(JsonObject user, JsonObject order) throws StubServer.Refusal {
        BigDecimal amount = new BigDecimal(StubServer.str(order, "amount"));
        if (new BigDecimal(StubServer.str(user, "balance")).compareTo(amount) < 0) {
            throw new StubServer.Refusal("余额不足");
        }
        addBalance(user, amount.negate());
        order.addProperty("status", "1");
    }

    static boolean paid(JsonObject order) {
        return !"0".equals(StubServer.str(order, "status"));
    }

    static void addBalance(JsonObject user, BigDecimal amount) {
        BigDecimal balance = new BigDecimal(StubServer.str(user, "balance")).add(amount);
        user.addProperty("balance", balance.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    /** The answer to a purchase: "支付成功" when paid by balance, else what the payment SDK needs. */
    static Object answer(StubServer s, JsonObject order) {
        if (paid(order)) {
            return "支付成功";
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("orderid", StubServer.str(order, "orderid"));
        pay.addProperty("amount", StubServer.str(order, "amount"));
        pay.addProperty("notify", s.url() + "api/pay/notify");
        return pay;
    }
}
