/*
 * Server stand-in (see StubServer): lecturers. The list (filters, sorts, search by name), a
 * lecturer's page with the user's follow and like flags, videos and their plays (the teaching
 * schedule is CourseApi's). A lecturer's tid is the lecturer's uid.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class TeacherApi {

    static void register(final StubServer s) {
        s.route("api/teacher/lists", r -> {
            String a = r.param("amounta"), b = r.param("amountb");
            if (empty(a) != empty(b)) {
                throw new StubServer.Refusal("请输入完整的价格区间");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : StubServer.objects(s.all("teachers"))) {
                if (has(t, "scopes", r.param("scope")) && has(t, "industry", r.param("industry"))
                        && has(t, "places", r.param("place")) && has(t, "rname", r.param("title"))
                        && (empty(r.param("type")) || r.param("type").equals(StubServer.str(t, "type")))
                        && (empty(r.param("auth")) || r.param("auth").equals("1") == "1".equals(StubServer.str(t, "isauth")))
                        && (empty(a) || fee(t).compareTo(new BigDecimal(a)) >= 0 && fee(t).compareTo(new BigDecimal(b)) <= 0)) {
                    list.add(t);
                }
            }
            String sort = r.param("sortorder");
            if ("1".equals(sort)) {
                list.sort(Comparator.comparing((JsonObject t) -> Integer.parseInt(StubServer.str(t, "views"))).reversed());
            } else if ("2".equals(sort)) {
                list.sort(Comparator.comparing((JsonObject t) -> new BigDecimal(StubServer.str(t, "stars"))).reversed());
            } else if ("3".equals(sort) || "4".equals(sort)) {
                list.sort("3".equals(sort) ? Comparator.comparing(TeacherApi::fee) : Comparator.comparing(TeacherApi::fee).reversed());
            }
            return StubServer.page(list, r.intParam("page", 1), CommonApi.PAGE_SIZE);
        });
        s.route("api/teacher/thome", r -> {
            String tid = r.required("tid");
            JsonObject home = teacher(s, tid).deepCopy();
            String uid = r.param("uid");
            home.addProperty("follows", String.valueOf(PublicApi.count(s, "follows", tid)));
            home.addProperty("thumbs", String.valueOf(PublicApi.count(s, "thumbs", tid)));
            home.addProperty("isfollow", PublicApi.marked(s, "follows", "followid", tid, uid) ? "1" : "0");
            home.addProperty("isthumb", PublicApi.marked(s, "thumbs", "thumbid", tid, uid) ? "1" : "0");
            JsonObject shop = s.find("shops", "uid", tid);
            home.addProperty("sid", shop == null ? null : StubServer.str(shop, "sid"));
            JsonObject user = s.find("users", "uid", tid);
            home.addProperty("phone", user == null ? null : StubServer.str(user, "phone"));
            JsonArray videos = new JsonArray();
            for (JsonObject v : videos(s, tid)) {
                if (videos.size() < HOME_VIDEOS) {
                    videos.add(v);
                }
            }
            home.add("videos", videos);
            return home;
        });
        s.route("api/teacher/videos", r -> {
            teacher(s, r.required("tid"));
            return StubServer.page(videos(s, r.param("tid")), r.intParam("page", 1), CommonApi.PAGE_SIZE);
        });
        s.route("api/teacher/playvideo", r -> {
            JsonObject video = s.find("videos", "vid", r.required("vid"));
            if (video == null) {
                throw new StubServer.Refusal("视频不存在");
            }
            video.addProperty("views", String.valueOf(Integer.parseInt(StubServer.str(video, "views")) + 1));
            return StubServer.str(video, "views");
        });
    }

    /** How many videos a lecturer's page shows; "more videos" lists them all. */
    private static final int HOME_VIDEOS = 2;

    private static JsonObject teacher(StubServer s, String tid) throws StubServer.Refusal {
        JsonObject t = s.find("teachers", "tid", tid);
        if (t == null) {
            throw new StubServer.Refusal("讲师不存在");
        }
        return t;
    }

    /** A lecturer's videos, newest first. */
    private static List<JsonObject> videos(StubServer s, String tid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : CommonApi.newestFirst(s, "videos")) {
            if (tid.equals(StubServer.str(v, "tid"))) {
                list.add(v);
            }
        }
        return list;
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    /** No value asked for, or the record's field (a comma-separated list) contains it. */
    static boolean has(JsonObject t, String field, String value) {
        return empty(value) || StubServer.str(t, field) != null && StubServer.str(t, field).contains(value);
    }

    private static BigDecimal fee(JsonObject t) {
        return new BigDecimal(empty(StubServer.str(t, "classfee")) ? "0" : StubServer.str(t, "classfee"));
    }
}
