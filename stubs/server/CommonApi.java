/*
 * Server stand-in (see StubServer): the start and the home page. Version, cities, the home page's
 * sections, news articles, the circle feed, the points mall's goods and the cart.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CommonApi {
    /** How many records each section of the home page shows. */
    private static final int HOME_SECTION = 4;
    static final int PAGE_SIZE = 10;

    static void register(final StubServer s) {
        s.route("api/common/version", r -> s.store.getAsJsonObject("version"));
        s.route("api/common/city", r -> s.all("cities"));
        s.route("api/common/home", r -> {
            JsonObject home = new JsonObject();
            home.add("course", first(s, "courses", c -> !isGoods(c)));
            home.add("org", first(s, "orgs", null));
            home.add("teacher", first(s, "teachers", null));
            home.add("expert", first(s, "experts", null));
            home.add("shop", first(s, "shops", null));
            home.add("demand", first(s, "demands", null));
            home.add("goods", first(s, "courses", CommonApi::isGoods));
            return home;
        });
        s.route("api/common/articles", r -> StubServer.page(newestFirst(s, "articles"), r.intParam("page", 1), PAGE_SIZE));
        s.route("api/show/lists", r -> {
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject post : newestFirst(s, "shows")) {
                posts.add(withAuthor(s, post));
            }
            return StubServer.page(posts, r.intParam("page", 1), PAGE_SIZE);
        });
        s.route("api/score/goodslist", r -> StubServer.page(StubServer.objects(s.all("scoregoods")), r.intParam("page", 1), PAGE_SIZE));
        s.route("api/shopCar/lists", r -> {
            String uid = StubServer.str(r.user(), "uid");
            Map<String, JsonObject> byShop = new LinkedHashMap<>();
            for (JsonObject car : StubServer.objects(s.all("cars"))) {
                if (!uid.equals(StubServer.str(car, "uid"))) {
                    continue;
                }
                JsonObject good = s.find("courses", "cid", StubServer.str(car, "cid"));
                JsonObject shop = s.find("shops", "sid", StubServer.str(good, "sid"));
                JsonObject row = byShop.get(StubServer.str(shop, "sid"));
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("sname", StubServer.str(shop, "sname"));
                    row.addProperty("fee", StubServer.str(shop, "fee"));
                    row.add("goods", new JsonArray());
                    byShop.put(StubServer.str(shop, "sid"), row);
                }
                JsonObject item = new JsonObject();
                item.addProperty("carid", StubServer.str(car, "carid"));
                item.addProperty("cid", StubServer.str(good, "cid"));
                item.addProperty("gname", StubServer.str(good, "gname"));
                item.addProperty("poster", StubServer.str(good, "poster"));
                item.addProperty("price", StubServer.str(good, "price"));
                item.addProperty("nums", StubServer.str(car, "nums"));
                row.getAsJsonArray("goods").add(item);
            }
            return byShop.values();
        });
    }

    /** Goods sold by shops are courses of category 9 or 10. */
    static boolean isGoods(JsonObject course) {
        String category = StubServer.str(course, "category");
        return "9".equals(category) || "10".equals(category);
    }

    interface Filter {
        boolean keep(JsonObject record);
    }

    private static JsonArray first(StubServer s, String kind, Filter filter) {
        JsonArray section = new JsonArray();
        for (JsonObject record : StubServer.objects(s.all(kind))) {
            if (section.size() < HOME_SECTION && (filter == null || filter.keep(record))) {
                section.add(record);
            }
        }
        return section;
    }

    static List<JsonObject> newestFirst(StubServer s, String kind) {
        List<JsonObject> records = StubServer.objects(s.all(kind));
        records.sort(Comparator.comparing((JsonObject o) -> Long.parseLong(StubServer.str(o, "ctime"))).reversed());
        return records;
    }

    /** A post with its author's nickname and avatar, as the feed shows them. */
    static JsonObject withAuthor(StubServer s, JsonObject post) {
        JsonObject user = s.find("users", "uid", StubServer.str(post, "uid"));
        JsonObject copy = post.deepCopy();
        copy.addProperty("nickname", StubServer.str(user, "nickname"));
        copy.addProperty("avator", StubServer.str(user, "avator"));
        return copy;
    }
}
