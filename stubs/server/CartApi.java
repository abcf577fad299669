/*
 * Server stand-in (see StubServer): the cart (the list is in CommonApi). Quantities, removal, and
 * the order made from chosen cart items: their prices times quantities plus each shop's fee, paid
 * as PublicApi.order pays; the items then leave the cart.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class CartApi {

    static void register(final StubServer s) {
        s.route("api/shopCar/editnum", r -> {
            JsonObject car = owned(s, r, r.required("carid")).get(0);
            if (!r.required("nums").matches("[1-9][0-9]*")) {
                throw new StubServer.Refusal("数量不正确");
            }
            car.addProperty("nums", r.param("nums"));
            return "修改成功";
        });
        s.route("api/shopCar/delcar", r -> {
            for (JsonObject car : owned(s, r, r.required("carid"))) {
                s.all("cars").remove(car);
            }
            return "删除成功";
        });
        s.route("api/shopCar/gen", r -> {
            List<JsonObject> cars = owned(s, r, r.required("carids"));
            JsonArray goods = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            Set<String> shops = new LinkedHashSet<>();
            for (JsonObject car : cars) {
                JsonObject good = s.find("courses", "cid", StubServer.str(car, "cid"));
                JsonObject item = new JsonObject();
                for (String field : new String[]{"cid", "gname", "poster", "price"}) {
                    item.addProperty(field, StubServer.str(good, field));
                }
                item.addProperty("nums", StubServer.str(car, "nums"));
                goods.add(item);
                total = total.add(new BigDecimal(StubServer.str(good, "price")).multiply(new BigDecimal(StubServer.str(car, "nums"))));
                shops.add(StubServer.str(good, "sid"));
            }
            for (String sid : shops) {
                total = total.add(new BigDecimal(StubServer.str(s.find("shops", "sid", sid), "fee")));
            }
            if (total.compareTo(new BigDecimal(r.required("amount"))) != 0) {
                throw new StubServer.Refusal("订单金额不符，应付" + total.setScale(2).toPlainString());
            }
            for (String field : new String[]{"rname", "mobile", "area", "address"}) {
                r.required(field);
            }
            JsonObject order = PublicApi.order(s, r.user(), "9", total.toPlainString(), r.required("payway"), goods);
            for (String field : new String[]{"rname", "mobile", "area", "address", "fee", "isinvoice", "invtype", "invitem", "company"}) {
                order.addProperty(field, r.param(field));
            }
            for (JsonObject car : cars) {
                s.all("cars").remove(car);
            }
            Object answer = PublicApi.answer(s, order);
            if (answer instanceof JsonObject) {
                ((JsonObject) answer).addProperty("payamount", StubServer.str(order, "amount"));
            }
            return answer;
        });
    }

    /** The user's cart records named by comma-separated ids; refused when one is not in the cart. */
    private static List<JsonObject> owned(StubServer s, StubServer.Request r, String carids) throws StubServer.Refusal {
        String uid = StubServer.str(r.user(), "uid");
        List<JsonObject> cars = new ArrayList<>();
        for (String carid : carids.split(",")) {
            JsonObject car = s.find("cars", "carid", carid);
            if (car == null || !uid.equals(StubServer.str(car, "uid"))) {
                throw new StubServer.Refusal("购物车中没有该商品");
            }
            cars.add(car);
        }
        return cars;
    }
}
