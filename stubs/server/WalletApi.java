/*
 * Server stand-in (see StubServer): the wallet. The history of the balance (user/accountlog) is
 * every change of it: the records kept here (withdrawals, and the seed's), the orders the user paid
 * from the balance and the tips paid to the user. The payout account (a bank from common/banks),
 * and withdrawals, refused above the balance.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;

class WalletApi {

    static void register(final StubServer s) {
        s.route("api/common/banks", r -> s.all("banks"));
        s.route("api/user/drawaccount", r -> {
            JsonObject account = s.find("drawaccounts", "uid", StubServer.str(r.user(), "uid"));
            JsonObject answer = new JsonObject();
            answer.addProperty("ishave", account == null ? "0" : "1");
            answer.add("account", account);
            return answer;
        });
        s.route("api/user/setdrawaccount", r -> {
            String uid = StubServer.str(r.user(), "uid");
            if (!s.all("banks").contains(new JsonPrimitive(r.required("bankname")))) {
                throw new StubServer.Refusal("请选择银行");
            }
            JsonObject account = new JsonObject();
            account.addProperty("uid", uid);
            for (String field : new String[]{"bankname", "branchname", "rname", "cardcode"}) {
                account.addProperty(field, r.required(field));
            }
            s.all("drawaccounts").remove(s.find("drawaccounts", "uid", uid));
            s.all("drawaccounts").add(account);
            return "设置成功";
        });
        s.route("api/user/accountdrawnew", r -> {
            JsonObject user = r.user();
            JsonObject account = s.find("drawaccounts", "uid", StubServer.str(user, "uid"));
            if (account == null) {
                throw new StubServer.Refusal("请设置提现账户");
            }
            return draw(s, user, r.required("amount"), StubServer.str(account, "bankname"), StubServer.str(account, "cardcode"));
        });
        // payway 0 to a bank card, 1 to an Alipay account
        s.route("api/user/accountdraw", r -> draw(s, r.user(), r.required("amount"),
                "1".equals(r.param("payway")) ? "支付宝" : r.required("bankname"), r.required("cardcode")));
        s.route("api/user/accountlog", r -> {
            String uid = StubServer.str(r.user(), "uid");
            List<JsonObject> logs = StubServer.objects(s.all("accountlogs"));
            logs.removeIf(log -> !uid.equals(StubServer.str(log, "uid")));
            for (JsonObject order : StubServer.objects(s.all("orders"))) {
                String type = StubServer.str(order, "ordertype");
                if (!PublicApi.paid(order)) {
                    continue;
                }
                if (uid.equals(StubServer.str(order, "uid")) && "3".equals(StubServer.str(order, "payway"))) {
                    String optype = "award".equals(type) ? "10" : "score".equals(type) ? "14" : "9".equals(type) || "10".equals(type) ? "12" : "11";
                    logs.add(log(order, optype, "-"));
                } else if ("award".equals(type) && uid.equals(StubServer.str(order, "touid"))) {
                    logs.add(log(order, "00", "+"));
                }
            }
            logs.sort(Comparator.comparing((JsonObject o) -> Long.parseLong(StubServer.str(o, "ctime"))).reversed());
            return StubServer.page(logs, r.intParam("page", 1), CommonApi.PAGE_SIZE);
        });
    }

    private static final String[][] LABELS = {{"00", "收到打赏"}, {"10", "打赏"}, {"11", "购买课程"}, {"12", "购买商品"}, {"14", "购买积分"}};

    /** A balance record of an order. */
    private static JsonObject log(JsonObject order, String optype, String sign) {
        JsonObject log = new JsonObject();
        log.addProperty("optype", optype);
        for (String[] label : LABELS) {
            if (label[0].equals(optype)) {
                log.addProperty("opinfo", label[1]);
            }
        }
        log.addProperty("memo", order.getAsJsonArray("goods").size() > 0
                ? StubServer.str(order.getAsJsonArray("goods").get(0).getAsJsonObject(), "gname")
                : "订单号" + StubServer.str(order, "orderid"));
        log.addProperty("amount", sign + StubServer.str(order, "amount"));
        log.addProperty("ctime", StubServer.str(order, "ctime"));
        return log;
    }

    /** Takes a withdrawal from the balance and records it. */
    private static String draw(StubServer s, JsonObject user, String amount, String bankname, String cardcode)
            throws StubServer.Refusal {
        BigDecimal sum;
        try {
            sum = new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (NumberFormatException e) {
            throw new StubServer.Refusal("请输入正确的金额");
        }
        if (sum.signum() <= 0) {
            throw new StubServer.Refusal("请输入正确的金额");
        }
        if (sum.compareTo(new BigDecimal(StubServer.str(user, "balance"))) > 0) {
            throw new StubServer.Refusal("提现金额超过余额");
        }
        PublicApi.addBalance(user, sum.negate());
        JsonObject log = new JsonObject();
        log.addProperty("uid", StubServer.str(user, "uid"));
        log.addProperty("optype", "13");
        log.addProperty("opinfo", "提现");
        log.addProperty("memo", bankname + " 尾号" + cardcode.substring(Math.max(0, cardcode.length() - 4)));
        log.addProperty("amount", "-" + sum.toPlainString());
        log.addProperty("ctime", String.valueOf(System.currentTimeMillis() / 1000));
        s.all("accountlogs").add(log);
        return "提现申请已提交";
    }
}
