/*
 * Server stand-in (see StubServer): training needs (demands). The public list and detail, apply and
 * collect; an institution publishes, edits, ends and deletes its demands and adopts applicants.
 * A demand is published while its status is "1" and its endtime is ahead, overdue once the endtime
 * has passed, finished when its publisher ended it (status "3"). Applies: applyid, did, uid, status
 * ("0" waiting, "1" adopted), ctime. Uploaded pictures are kept in "uploads" under a URL of the server.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.StubServer.str;

class DemandApi {
    private static final long DAYS_30 = 30L * 24 * 3600;

    static void register(final StubServer s) {
        s.route("api/demand/lists", r -> {
            String type = r.param("type");
            String title = r.param("title");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : StubServer.objects(s.all("demands"))) {
                if (state(d) == 1 && (type == null || type.isEmpty() || "0".equals(type) || type.equals(str(d, "type")))
                        && (title == null || str(d, "title").contains(title))) {
                    list.add(d);
                }
            }
            String by = "2".equals(r.param("sortorder")) ? "views" : "ctime";
            list.sort(Comparator.comparing((JsonObject d) -> num(d, by)).reversed());
            return StubServer.page(list, r.intParam("page", 1), CommonApi.PAGE_SIZE);
        });
        s.route("api/demand/detail", r -> {
            JsonObject d = demand(s, r.required("did"));
            d.addProperty("views", String.valueOf(num(d, "views") + 1));
            JsonObject out = d.deepCopy();
            JsonObject owner = s.find("users", "uid", str(d, "uid"));
            out.addProperty("orgid", str(d, "uid"));
            out.addProperty("phone", owner == null ? null : str(owner, "phone"));
            out.addProperty("isapply", applyOf(s, str(d, "did"), r.param("uid")) != null ? "1" : "0");
            out.addProperty("iscollect", collectOf(s, str(d, "did"), r.param("uid")) != null ? "1" : "0");
            return out;
        });
        s.route("api/demand/collect", r -> collect(s, r, true));
        s.route("api/demand/cancelcollect", r -> collect(s, r, false));
        s.route("api/demand/apply", r -> {
            String uid = str(r.user(), "uid");
            JsonObject d = demand(s, r.required("did"));
            if (uid.equals(str(d, "uid"))) {
                throw new StubServer.Refusal("不能申请自己发布的需求");
            }
            if (state(d) != 1) {
                throw new StubServer.Refusal("该需求已结束");
            }
            if (applyOf(s, str(d, "did"), uid) != null) {
                throw new StubServer.Refusal("您已申请过该需求");
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("applyid", s.newId());
            apply.addProperty("did", str(d, "did"));
            apply.addProperty("uid", uid);
            apply.addProperty("status", "0");
            apply.addProperty("ctime", String.valueOf(now()));
            s.all("applies").add(apply);
            d.addProperty("applys", String.valueOf(num(d, "applys") + 1));
            return "申请成功";
        });
        s.route("api/user/mydemand", r -> {
            String uid = str(r.user(), "uid");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject apply : StubServer.objects(s.all("applies"))) {
                JsonObject d = s.find("demands", "did", str(apply, "did"));
                if (uid.equals(str(apply, "uid")) && d != null) {
                    JsonObject row = d.deepCopy();
                    row.addProperty("state", str(apply, "status"));
                    list.add(row);
                }
            }
            Collections.reverse(list);
            return StubServer.page(list, r.intParam("page", 1), CommonApi.PAGE_SIZE);
        });
        s.route("api/demand/mylists", r -> {
            String uid = str(r.user(), "uid");
            int type = r.intParam("type", 1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : CommonApi.newestFirst(s, "demands")) {
                if (uid.equals(str(d, "uid")) && state(d) == type) {
                    list.add(d);
                }
            }
            return StubServer.page(list, r.intParam("page", 1), CommonApi.PAGE_SIZE);
        });
        s.route("api/demand/publish", r -> {
            JsonObject user = r.user();
            if (!"2".equals(str(user, "utype"))) {
                throw new StubServer.Refusal("只有机构可以发布需求");
            }
            JsonObject d = new JsonObject();
            fill(s, r, d);
            d.addProperty("did", s.newId());
            d.addProperty("uid", str(user, "uid"));
            d.addProperty("company", str(user, "nickname"));
            d.addProperty("ctime", String.valueOf(now()));
            d.addProperty("endtime", String.valueOf(now() + DAYS_30));
            d.addProperty("applys", "0");
            d.addProperty("views", "0");
            d.addProperty("status", "1");
            s.all("demands").add(d);
            return "发布成功";
        });
        s.route("api/demand/editdemand", r -> {
            fill(s, r, own(s, r));
            return "修改成功";
        });
        s.route("api/demand/deldemand", r -> {
            s.all("demands").remove(own(s, r));
            return "删除成功";
        });
        s.route("api/demand/enddemand", r -> {
            JsonObject d = own(s, r);
            if (state(d) == 3) {
                throw new StubServer.Refusal("该需求已结束");
            }
            d.addProperty("status", "3");
            return "需求已结束";
        });
        s.route("api/demand/applylist", r -> {
            String did = str(own(s, r), "did");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject apply : StubServer.objects(s.all("applies"))) {
                JsonObject user = s.find("users", "uid", str(apply, "uid"));
                if (did.equals(str(apply, "did")) && user != null) {
                    JsonObject row = apply.deepCopy();
                    for (String f : new String[]{"nickname", "utype", "avator"}) {
                        row.addProperty(f, str(user, f));
                    }
                    list.add(row);
                }
            }
            return StubServer.page(list, r.intParam("page", 1), CommonApi.PAGE_SIZE);
        });
        s.route("api/demand/adoptuser", r -> {
            JsonObject user = r.user();
            JsonObject apply = s.find("applies", "applyid", r.required("applyid"));
            JsonObject d = apply == null ? null : s.find("demands", "did", str(apply, "did"));
            if (d == null || !str(user, "uid").equals(str(d, "uid"))) {
                throw new StubServer.Refusal("申请不存在");
            }
            if ("1".equals(str(apply, "status"))) {
                throw new StubServer.Refusal("已录用");
            }
            apply.addProperty("status", "1");
            return "录用成功";
        });
    }

    /** 1 published, 2 overdue, 3 finished. */
    private static int state(JsonObject d) {
        return "3".equals(str(d, "status")) ? 3 : num(d, "endtime") < now() ? 2 : 1;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long num(JsonObject o, String field) {
        String value = str(o, field);
        return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
    }

    private static JsonObject demand(StubServer s, String did) throws StubServer.Refusal {
        JsonObject d = s.find("demands", "did", did);
        if (d == null) {
            throw new StubServer.Refusal("需求不存在");
        }
        return d;
    }

    /** The signed-in user's own demand named by did. */
    private static JsonObject own(StubServer s, StubServer.Request r) throws StubServer.Refusal {
        JsonObject user = r.user();
        JsonObject d = demand(s, r.required("did"));
        if (!str(user, "uid").equals(str(d, "uid"))) {
            throw new StubServer.Refusal("只能管理自己发布的需求");
        }
        return d;
    }

    private static JsonObject applyOf(StubServer s, String did, String uid) {
        return recordOf(s, "applies", did, uid);
    }

    private static JsonObject collectOf(StubServer s, String did, String uid) {
        return recordOf(s, "collects", did, uid);
    }

    private static JsonObject recordOf(StubServer s, String kind, String did, String uid) {
        for (JsonObject record : StubServer.objects(s.all(kind))) {
            if (did.equals(str(record, "did")) && uid != null && uid.equals(str(record, "uid"))) {
                return record;
            }
        }
        return null;
    }

    private static String collect(StubServer s, StubServer.Request r, boolean on) throws StubServer.Refusal {
        String uid = str(r.user(), "uid");
        String did = str(demand(s, r.required("did")), "did");
        JsonObject record = collectOf(s, did, uid);
        if (on == (record != null)) {
            throw new StubServer.Refusal(on ? "已收藏" : "尚未收藏");
        }
        if (on) {
            record = new JsonObject();
            record.addProperty("did", did);
            record.addProperty("uid", uid);
            s.all("collects").add(record);
            return "收藏成功";
        }
        s.all("collects").remove(record);
        return "已取消收藏";
    }

    /**
     * Type, title, content and the poster (uploaded, or the old one kept) are required; the pictures
     * are the old ones kept (oldpics, comma-joined) followed by the uploaded ones.
     */
    private static void fill(StubServer s, StubServer.Request r, JsonObject d) throws StubServer.Refusal {
        String type = r.required("type");
        String title = r.required("title");
        String content = r.required("content");
        byte[] poster = r.files.get("poster");
        if (poster == null && (r.param("oldposter") == null || r.param("oldposter").isEmpty())) {
            throw new StubServer.Refusal("请上传封面图片");
        }
        d.addProperty("type", type);
        d.addProperty("title", title);
        d.addProperty("content", content);
        d.addProperty("poster", poster != null ? upload(s, poster) : r.param("oldposter"));
        d.add("pictures", pictures(s, r, "pictures", r.param("oldpics")));
    }

    /** The kept pictures (comma-joined, may be null) and the uploads under the name field. */
    static JsonArray pictures(StubServer s, StubServer.Request r, String field, String kept) {
        JsonArray pictures = new JsonArray();
        if (kept != null && !kept.isEmpty()) {
            for (String url : kept.split(",")) {
                pictures.add(url);
            }
        }
        for (Map.Entry<String, byte[]> file : r.files.entrySet()) {
            if (file.getKey().equals(field) || file.getKey().startsWith(field + "#")) {
                pictures.add(upload(s, file.getValue()));
            }
        }
        return pictures;
    }

    /** Keeps an uploaded file and answers its URL under the server. */
    static String upload(StubServer s, byte[] bytes) {
        JsonObject file = new JsonObject();
        file.addProperty("url", s.url() + "uploads/" + s.newId() + ".png");
        file.addProperty("data", Base64.getEncoder().encodeToString(bytes));
        s.all("uploads").add(file);
        return str(file, "url");
    }
}
