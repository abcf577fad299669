/*
 * Server stand-in (see StubServer): experts and their questions. The expert list, an expert's page,
 * the public questions, asking (to one expert or to all, public or not), a question's thread (the
 * answer and the appends of the asker, type "0", and of the expert, type "1"), its comments and
 * collecting it. An expert's expertid is the expert's uid.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Routes keep experts' questions as JSON records in the server's "questions", "qappends",
 * "qcomments" and "collects" collections, and the list routes page through StubServer.page with
 * CommonApi.PAGE_SIZE. Answering writes the text onto the question, sets its expertid to the
 * answering expert and records the same text as a type "1" append, so the asker's later appends
 * get "0" and the expert's get "1". Comment counts and the collected flag are computed on each
 * read by scanning those collections. They are added to a deep copy, so the stored question never
 * keeps them.
 */
class ExpertApi {

    static void register(final StubServer s) {
        s.route("api/expert/lists", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject e : StubServer.objects(s.all("experts"))) {
                if (TeacherApi.has(e, "scopes", r.param("scope")) && TeacherApi.has(e, "industry", r.param("industry"))
                        && TeacherApi.has(e, "rname", r.param("title"))) {
                    list.add(e);
                }
            }
            return StubServer.page(list, r.intParam("page", 1), CommonApi.PAGE_SIZE);
        });
        s.route("api/expert/ehome", r -> {
            String expertid = r.required("expertid");
            JsonObject expert = s.find("experts", "expertid", expertid);
            if (expert == null) {
                throw new StubServer.Refusal("专家不存在");
            }
            JsonObject home = expert.deepCopy();
            String uid = r.param("uid");
            home.addProperty("follows", String.valueOf(PublicApi.count(s, "follows", expertid)));
            home.addProperty("thumbs", String.valueOf(PublicApi.count(s, "thumbs", expertid)));
            home.addProperty("isfollow", PublicApi.marked(s, "follows", "followid", expertid, uid) ? "1" : "0");
            home.addProperty("isthumb", PublicApi.marked(s, "thumbs", "thumbid", expertid, uid) ? "1" : "0");
            JsonObject shop = s.find("shops", "uid", expertid);
            home.addProperty("sid", shop == null ? null : StubServer.str(shop, "sid"));
            JsonObject schedule = s.find("schedules", "tid", expertid);
            home.add("schedules", schedule == null ? new JsonArray() : schedule.getAsJsonArray("days"));
            JsonArray questions = new JsonArray();
            for (JsonObject q : CommonApi.newestFirst(s, "questions")) {
                if (expertid.equals(StubServer.str(q, "expertid")) && !TeacherApi.empty(StubServer.str(q, "answer"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("title", StubServer.str(q, "title"));
                    row.addProperty("answer", StubServer.str(q, "answer"));
                    row.addProperty("comments", String.valueOf(count(s, "qcomments", StubServer.str(q, "qid"))));
                    questions.add(row);
                }
            }
            home.add("questions", questions);
            return home;
        });
        s.route("api/expert/questions", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject q : CommonApi.newestFirst(s, "questions")) {
                if ("1".equals(StubServer.str(q, "isopen")) && TeacherApi.has(q, "title", r.param("words"))) {
                    list.add(q);
                }
            }
            return StubServer.page(list, r.intParam("page", 1), CommonApi.PAGE_SIZE);
        });
        s.route("api/expert/ask", r -> {
            String uid = StubServer.str(r.user(), "uid");
            String title = text(r, "title");
            if (title.length() >= 300) {
                throw new StubServer.Refusal("字数请在300字以内");
            }
            String expertid = r.param("expertid") == null ? "" : r.param("expertid");
            if (expertid.equals(uid)) {
                throw new StubServer.Refusal("您不能对自己提问！");
            }
            if (!expertid.isEmpty() && s.find("experts", "expertid", expertid) == null) {
                throw new StubServer.Refusal("专家不存在");
            }
            JsonObject q = new JsonObject();
            q.addProperty("qid", s.newId());
            q.addProperty("uid", uid);
            q.addProperty("expertid", expertid);
            q.addProperty("isopen", "0".equals(r.param("isopen")) ? "0" : "1");
            q.addProperty("title", title);
            q.addProperty("answer", "");
            q.addProperty("ctime", now());
            s.all("questions").add(q);
            return "提问成功";
        });
        s.route("api/expert/qdetail", r -> {
            JsonObject q = question(s, r).deepCopy();
            String qid = StubServer.str(q, "qid");
            q.addProperty("comments", String.valueOf(count(s, "qcomments", qid)));
            q.addProperty("iscollect", collect(s, qid, r.param("uid")) == null ? "0" : "1");
            return q;
        });
        s.route("api/expert/appends", r -> StubServer.page(withUser(s, oldestFirst(s, "qappends", r.required("qid"))),
                r.intParam("page", 1), CommonApi.PAGE_SIZE));
        s.route("api/expert/answer", r -> {
            JsonObject user = r.user();
            JsonObject q = question(s, r);
            String uid = StubServer.str(user, "uid");
            if (!"3".equals(StubServer.str(user, "utype"))) {
                throw new StubServer.Refusal("只有专家可以回答问题");
            } else if (uid.equals(StubServer.str(q, "uid"))) {
                throw new StubServer.Refusal("您不能够回答自己的问题");
            } else if (!TeacherApi.empty(StubServer.str(q, "answer"))) {
                throw new StubServer.Refusal("该问题已有回答");
            } else if (!TeacherApi.empty(StubServer.str(q, "expertid")) && !uid.equals(StubServer.str(q, "expertid"))) {
                throw new StubServer.Refusal("该问题已指定其他专家");
            }
            String txt = text(r, "txt");
            q.addProperty("answer", txt);
            q.addProperty("expertid", uid);
            append(s, q, uid, "1", txt);
            return "回答成功";
        });
        s.route("api/expert/addappend", r -> {
            String uid = StubServer.str(r.user(), "uid");
            JsonObject q = question(s, r);
            String type = uid.equals(StubServer.str(q, "uid")) ? "0" : uid.equals(StubServer.str(q, "expertid")) ? "1" : null;
            if (type == null) {
                throw new StubServer.Refusal("您只能对属于自己的问题进行提问或回答");
            }
            append(s, q, uid, type, text(r, "txt"));
            return "发送成功";
        });
        s.route("api/expert/comments", r -> {
            List<JsonObject> list = withUser(s, oldestFirst(s, "qcomments", r.required("qid")));
            Collections.reverse(list);
            return StubServer.page(list, r.intParam("page", 1), CommonApi.PAGE_SIZE);
        });
        s.route("api/expert/addcomment", r -> {
            String uid = StubServer.str(r.user(), "uid");
            JsonObject c = new JsonObject();
            c.addProperty("qid", StubServer.str(question(s, r), "qid"));
            c.addProperty("uid", uid);
            c.addProperty("txt", text(r, "txt"));
            c.addProperty("ctime", now());
            s.all("qcomments").add(c);
            return "评论成功";
        });
        s.route("api/expert/collect", r -> {
            String uid = StubServer.str(r.user(), "uid");
            String qid = StubServer.str(question(s, r), "qid");
            if (collect(s, qid, uid) != null) {
                throw new StubServer.Refusal("已收藏");
            }
            JsonObject c = new JsonObject();
            c.addProperty("qid", qid);
            c.addProperty("uid", uid);
            s.all("collects").add(c);
            return "收藏成功";
        });
        s.route("api/expert/cancelcollect", r -> {
            JsonObject c = collect(s, StubServer.str(question(s, r), "qid"), StubServer.str(r.user(), "uid"));
            if (c == null) {
                throw new StubServer.Refusal("尚未收藏");
            }
            s.all("collects").remove(c);
            return "已取消收藏";
        });
    }

    private static JsonObject question(StubServer s, StubServer.Request r) throws StubServer.Refusal {
        JsonObject q = s.find("questions", "qid", r.required("qid"));
        if (q == null) {
            throw new StubServer.Refusal("问题不存在");
        }
        return q;
    }

    /** A required text, refused when empty or blank. */
    private static String text(StubServer.Request r, String name) throws StubServer.Refusal {
        String txt = r.param(name);
        if (txt == null || txt.trim().isEmpty()) {
            throw new StubServer.Refusal("内容不能为空");
        }
        return txt;
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static void append(StubServer s, JsonObject q, String uid, String type, String txt) {
        JsonObject a = new JsonObject();
        a.addProperty("qid", StubServer.str(q, "qid"));
        a.addProperty("uid", uid);
        a.addProperty("type", type);
        a.addProperty("txt", txt);
        a.addProperty("ctime", now());
        s.all("qappends").add(a);
    }

    private static JsonObject collect(StubServer s, String qid, String uid) {
        for (JsonObject c : StubServer.objects(s.all("collects"))) {
            if (qid.equals(StubServer.str(c, "qid")) && uid != null && uid.equals(StubServer.str(c, "uid"))) {
                return c;
            }
        }
        return null;
    }

    private static int count(StubServer s, String kind, String qid) {
        return oldestFirst(s, kind, qid).size();
    }

    /** The records of a question in the order they were added. */
    private static List<JsonObject> oldestFirst(StubServer s, String kind, String qid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : StubServer.objects(s.all(kind))) {
            if (qid.equals(StubServer.str(o, "qid"))) {
                list.add(o);
            }
        }
        return list;
    }

    /** Copies with the writer's nickname and avatar. */
    private static List<JsonObject> withUser(StubServer s, List<JsonObject> records) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : records) {
            list.add(CommonApi.withAuthor(s, o));
        }
        return list;
    }
}
