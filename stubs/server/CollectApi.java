/*
 * Server stand-in (see StubServer): my collections and my questions and answers. A collection is a
 * record {uid, cid|qid|did|sid} in "collects" (goods and courses both by cid); my collections list
 * them by type (1 goods, 2 courses, 3 questions, 4 needs, 5 shops), newest first, and the
 * cancelcollect paths remove them. Questions {qid, uid (the asker), expertid, title, ctime, answer}
 * and their comments {qid, uid, txt, ctime} ("qcomments"): the ones I asked, the ones I commented
 * on, and an expert's waiting and answered ones; an expert recommends an answered one to the home
 * page (homercmd "1"). api/expert/qdetail and api/expert/answer are here for the expert's thread.
 */
package server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class CollectApi {
    /** The id field of each type of api/user/mycollect, 1 to 5. */
    private static final String[] FIELDS = {"cid", "cid", "qid", "did", "sid"};
    private static final String[] KINDS = {"courses", "courses", "questions", "demands", "shops"};

    static void register(final StubServer s) {
        s.route("api/user/mycollect", r -> {
            String uid = StubServer.str(r.user(), "uid");
            int type = r.intParam("type", 0);
            if (type < 1 || type > 5) {
                throw new StubServer.Refusal("收藏类型不正确");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : StubServer.objects(s.all("collects"))) {
                JsonObject item = s.find(KINDS[type - 1], FIELDS[type - 1], StubServer.str(c, FIELDS[type - 1]));
                if (!uid.equals(StubServer.str(c, "uid")) || item == null || type <= 2 && CommonApi.isGoods(item) != (type == 1)) {
                    continue;
                }
                JsonObject row = item.deepCopy();
                if (type == 1) {
                    BigDecimal fee = new BigDecimal(StubServer.str(s.find("shops", "sid", StubServer.str(item, "sid")), "fee"));
                    row.addProperty("expressfee", fee.signum() == 0 ? "0" : fee.toPlainString());
                }
                rows.add(row);
            }
            Collections.reverse(rows);
            return StubServer.page(rows, r.intParam("page", 1), CommonApi.PAGE_SIZE);
        });
        s.route("api/user/myaskque", r -> questions(s, r, "uid", StubServer.str(r.user(), "uid"), null));
        s.route("api/user/mycommentque", r -> {
            JsonObject user = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : CommonApi.newestFirst(s, "qcomments")) {
                JsonObject q = s.find("questions", "qid", StubServer.str(c, "qid"));
                if (q != null && StubServer.str(user, "uid").equals(StubServer.str(c, "uid"))) {
                    JsonObject row = c.deepCopy();
                    // the list shows an icon in place of the title's first character
                    row.addProperty("title", " " + StubServer.str(q, "title"));
                    row.addProperty("comments", String.valueOf(comments(s, StubServer.str(q, "qid"))));
                    row.addProperty("nickname", StubServer.str(user, "nickname"));
                    row.addProperty("avator", StubServer.str(user, "avator"));
                    rows.add(row);
                }
            }
            return StubServer.page(rows, r.intParam("page", 1), CommonApi.PAGE_SIZE);
        });
        s.route("api/expert/waitlist", r -> questions(s, r, "expertid", expert(r), false));
        s.route("api/expert/answerlist", r -> questions(s, r, "expertid", expert(r), true));
        s.route("api/expert/homercmd", r -> {
            JsonObject q = mine(s, r);
            if (!answered(q)) {
                throw new StubServer.Refusal("问题尚未回答");
            }
            if ("1".equals(StubServer.str(q, "homercmd"))) {
                throw new StubServer.Refusal("该问题已推荐到首页");
            }
            q.addProperty("homercmd", "1");
            return "已推荐到首页";
        });
    }

    private static String cancel(StubServer s, StubServer.Request r, String field) throws StubServer.Refusal {
        String uid = StubServer.str(r.user(), "uid");
        String id = r.required(field);
        for (JsonObject c : StubServer.objects(s.all("collects"))) {
            if (uid.equals(StubServer.str(c, "uid")) && id.equals(StubServer.str(c, field))) {
                s.all("collects").remove(c);
                return "已取消收藏";
            }
        }
        throw new StubServer.Refusal("尚未收藏");
    }

    /** A page of the questions whose field is the value, newest first; answered null for all of them. */
    private static Object questions(StubServer s, StubServer.Request r, String field, String value, Boolean answered) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : CommonApi.newestFirst(s, "questions")) {
            if (value.equals(StubServer.str(q, field)) && (answered == null || answered == answered(q))) {
                rows.add(q);
            }
        }
        return StubServer.page(rows, r.intParam("page", 1), CommonApi.PAGE_SIZE);
    }

    private static String expert(StubServer.Request r) throws StubServer.Refusal {
        JsonObject user = r.user();
        if (!"3".equals(StubServer.str(user, "utype"))) {
            throw new StubServer.Refusal("您还不是专家");
        }
        return StubServer.str(user, "uid");
    }

    /** The question named by qid, put to the signed-in expert. */
    private static JsonObject mine(StubServer s, StubServer.Request r) throws StubServer.Refusal {
        JsonObject q = s.find("questions", "qid", r.required("qid"));
        if (q == null || !expert(r).equals(StubServer.str(q, "expertid"))) {
            throw new StubServer.Refusal("这不是向您提的问题");
        }
        return q;
    }

    private static boolean answered(JsonObject q) {
        String answer = StubServer.str(q, "answer");
        return answer != null && !answer.isEmpty();
    }

    private static int comments(StubServer s, String qid) {
        int n = 0;
        for (JsonObject c : StubServer.objects(s.all("qcomments"))) {
            n += qid.equals(StubServer.str(c, "qid")) ? 1 : 0;
        }
        return n;
    }
}
