/*
 * Server stand-in (see StubServer): messages and people. The message centre (a row per kind: 1
 * system, 2 sign-in, 3 trade, 4 demand, with its unread count), a kind's messages page by page
 * (reading a page marks it read), another user's name and head for a chat, and the people I follow.
 * Messages come from the seed or from add(), called where a path implies one (an order paid).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class MessageApi {
    private static final String[] KINDS = {"1", "2", "3", "4"};

    static void register(final StubServer s) {
        s.route("api/common/msgs", r -> {
            String uid = StubServer.str(r.user(), "uid");
            JsonArray rows = new JsonArray();
            for (String type : KINDS) {
                List<JsonObject> list = mine(s, uid, type);
                int unread = 0;
                for (JsonObject m : list) {
                    unread += "0".equals(StubServer.str(m, "isread")) ? 1 : 0;
                }
                JsonObject row = new JsonObject();
                row.addProperty("type", type);
                row.addProperty("nums", String.valueOf(unread));
                row.addProperty("txt", list.isEmpty() ? "暂无消息" : StubServer.str(list.get(0), "txt"));
                rows.add(row);
            }
            return rows;
        });
        s.route("api/common/msglist", r -> {
            List<JsonObject> list = mine(s, StubServer.str(r.user(), "uid"), r.required("type"));
            JsonObject page = StubServer.page(list, r.intParam("page", 1), CommonApi.PAGE_SIZE);
            for (int i = 0; i < page.getAsJsonArray("lists").size(); i++) {
                JsonObject m = page.getAsJsonArray("lists").get(i).getAsJsonObject();
                m.addProperty("isread", "1");
                JsonObject from = s.find("users", "uid", StubServer.str(m, "dataid"));
                JsonObject shown = m.deepCopy();
                shown.addProperty("nickname", from == null ? "" : StubServer.str(from, "nickname"));
                shown.addProperty("avator", from == null ? "" : StubServer.str(from, "avator"));
                page.getAsJsonArray("lists").set(i, shown);
            }
            return page;
        });
        s.route("api/common/userinfo", r -> {
            JsonObject user = s.find("users", "uid", r.required("uid"));
            if (user == null) {
                throw new StubServer.Refusal("用户不存在");
            }
            return person(s, user, r.param("curruid"));
        });
        s.route("api/user/myfollow", r -> {
            String uid = StubServer.str(r.user(), "uid");
            List<JsonObject> people = new ArrayList<>();
            for (JsonObject f : StubServer.objects(s.all("follows"))) {
                JsonObject user = s.find("users", "uid", StubServer.str(f, "mainid"));
                if (uid.equals(StubServer.str(f, "followid")) && user != null) {
                    people.add(person(s, user, uid));
                }
            }
            return StubServer.page(people, r.intParam("page", 1), CommonApi.PAGE_SIZE);
        });
    }

    /** Adds an unread message of a kind for a user; dataid names what it is about. */
    static void add(StubServer s, String uid, String type, String txt, String dataid) {
        JsonObject m = new JsonObject();
        m.addProperty("msgid", s.newId());
        m.addProperty("uid", uid);
        m.addProperty("type", type);
        m.addProperty("txt", txt);
        m.addProperty("ctime", String.valueOf(System.currentTimeMillis() / 1000));
        m.addProperty("dataid", dataid);
        m.addProperty("isread", "0");
        s.all("msgs").add(m);
    }

    /** A user's messages of a kind, newest first. */
    private static List<JsonObject> mine(StubServer s, String uid, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : CommonApi.newestFirst(s, "msgs")) {
            if (uid.equals(StubServer.str(m, "uid")) && type.equals(StubServer.str(m, "type"))) {
                list.add(m);
            }
        }
        return list;
    }

    /** A user as another sees them: ismutual "1" when each follows the other. */
    private static JsonObject person(StubServer s, JsonObject user, String viewer) {
        String uid = StubServer.str(user, "uid");
        boolean mutual = PublicApi.marked(s, "follows", "followid", uid, viewer)
                && PublicApi.marked(s, "follows", "followid", viewer == null ? "" : viewer, uid);
        JsonObject p = new JsonObject();
        for (String field : new String[]{"uid", "nickname", "avator", "utype", "sex"}) {
            p.addProperty(field, StubServer.str(user, field));
        }
        p.addProperty("ismutual", mutual ? "1" : "0");
        return p;
    }
}
