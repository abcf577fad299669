/*
 * Server stand-in (see StubServer): the points mall. Exchanging a good for points (refused when
 * short, lowers its stock; a physical good, type "1", needs an address), buying points by a rule
 * (payway "3" from the balance adds them at once; "1"/"2" leave an unpaid order for the billing
 * stand-ins), the ledger of every change of points, my exchanges, confirming receipt and tracking.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Exchanging checks the stock and the user's points before changing anything. It then stores a
 * copy of the good, without its stock, in "exchanges" with status "0", lowers the stock by one,
 * and takes the price off through addScore, which also appends a signed row to "scorelogs". Buying
 * points builds an order through PublicApi.order and adds the rule's points only when
 * PublicApi.paid reports the order as paid. Confirming receipt moves status "1" to "2" and refuses
 * every other status.
 */
class MallApi {

    static void register(final StubServer s) {
        s.route("api/score/exchange", r -> {
            JsonObject user = r.user();
            JsonObject good = s.find("scoregoods", "gid", r.required("gid"));
            if (good == null) {
                throw new StubServer.Refusal("商品不存在");
            }
            int stock = Integer.parseInt(StubServer.str(good, "stock"));
            int price = Integer.parseInt(StubServer.str(good, "price"));
            if (stock <= 0) {
                throw new StubServer.Refusal("库存不足");
            }
            if (Integer.parseInt(StubServer.str(user, "score")) < price) {
                throw new StubServer.Refusal("积分不足");
            }
            JsonObject exchange = good.deepCopy();
            exchange.remove("stock");
            if ("1".equals(StubServer.str(good, "type"))) {
                for (String field : new String[]{"rname", "mobile", "address"}) {
                    if (r.param(field) == null || r.param(field).isEmpty()) {
                        throw new StubServer.Refusal("请填写收货地址");
                    }
                    exchange.addProperty(field, r.param(field));
                }
            }
            exchange.addProperty("orderid", s.newId());
            exchange.addProperty("uid", StubServer.str(user, "uid"));
            exchange.addProperty("status", "0");
            exchange.addProperty("ctime", String.valueOf(System.currentTimeMillis() / 1000));
            s.all("exchanges").add(exchange);
            good.addProperty("stock", String.valueOf(stock - 1));
            addScore(s, user, -price, "兑换" + StubServer.str(good, "gname"));
            return "兑换成功";
        });
        s.route("api/score/scorebuyrule", r -> s.all("scorerules"));
        s.route("api/score/scorebuy", r -> {
            JsonObject user = r.user();
            JsonObject rule = s.find("scorerules", "ruleid", r.required("ruleid"));
            String payway = r.required("payway");
            if (rule == null) {
                throw new StubServer.Refusal("请选择购买套餐");
            }
            if (!"1".equals(payway) && !"2".equals(payway) && !"3".equals(payway)) {
                throw new StubServer.Refusal("支付方式不正确");
            }
            JsonObject order = PublicApi.order(s, user, "score", StubServer.str(rule, "amount"), payway, new JsonArray());
            order.addProperty("ruleid", StubServer.str(rule, "ruleid"));
            if (PublicApi.paid(order)) {
                addScore(s, user, Integer.parseInt(StubServer.str(rule, "score")), "购买积分");
            }
            return PublicApi.answer(s, order);
        });
        s.route("api/score/scorelog", r -> StubServer.page(mine(s, r, "scorelogs"), r.intParam("page", 1), CommonApi.PAGE_SIZE));
        s.route("api/score/myexchange", r -> StubServer.page(mine(s, r, "exchanges"), r.intParam("page", 1), CommonApi.PAGE_SIZE));
        s.route("api/score/receive", r -> {
            JsonObject exchange = one(s, r, "exchanges");
            if (!"1".equals(StubServer.str(exchange, "status"))) {
                throw new StubServer.Refusal("0".equals(StubServer.str(exchange, "status")) ? "尚未发货" : "已确认收货");
            }
            exchange.addProperty("status", "2");
            return "确认收货成功";
        });
        s.route("api/score/viewexpress", r -> express(one(s, r, "exchanges")));
    }

    /** Changes the user's points and records the change in the ledger. */
    static void addScore(StubServer s, JsonObject user, int change, String opinfo) {
        user.addProperty("score", String.valueOf(Integer.parseInt(StubServer.str(user, "score")) + change));
        JsonObject log = new JsonObject();
        log.addProperty("uid", StubServer.str(user, "uid"));
        log.addProperty("opinfo", opinfo);
        log.addProperty("score", (change > 0 ? "+" : "") + change);
        log.addProperty("ctime", String.valueOf(System.currentTimeMillis() / 1000));
        s.all("scorelogs").add(log);
    }

    /** The signed-in user's records of a kind, newest first. */
    private static List<JsonObject> mine(StubServer s, StubServer.Request r, String kind) throws StubServer.Refusal {
        String uid = StubServer.str(r.user(), "uid");
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : CommonApi.newestFirst(s, kind)) {
            if (uid.equals(StubServer.str(record, "uid"))) {
                records.add(record);
            }
        }
        return records;
    }

    /** The signed-in user's record of a kind named by orderid. */
    private static JsonObject one(StubServer s, StubServer.Request r, String kind) throws StubServer.Refusal {
        JsonObject user = r.user();
        JsonObject record = s.find(kind, "orderid", r.required("orderid"));
        if (record == null || !StubServer.str(user, "uid").equals(StubServer.str(record, "uid"))) {
            throw new StubServer.Refusal("订单不存在");
        }
        return record;
    }

    private static JsonObject express(JsonObject record) throws StubServer.Refusal {
        if (!record.has("express")) {
            throw new StubServer.Refusal("暂无物流信息");
        }
        return record.getAsJsonObject("express");
    }
}
