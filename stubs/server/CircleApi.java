/*
 * Server stand-in (see StubServer): the circle of user posts beyond the feed (CommonApi's
 * show/lists). One user's posts, a user's circle page with the viewer's follow flag, publishing a
 * post with pictures (the parts named "file") and deleting one's own post.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.StubServer.str;

class CircleApi {
    static final int MAX_WORDS = 300;

    static void register(final StubServer s) {
        s.route("api/show/ulist", r -> {
            String uid = r.required("uid");
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject post : CommonApi.newestFirst(s, "shows")) {
                if (uid.equals(str(post, "uid"))) {
                    JsonObject row = post.deepCopy();
                    row.addProperty("sid", str(post, "showid"));
                    posts.add(row);
                }
            }
            return StubServer.page(posts, r.intParam("page", 1), CommonApi.PAGE_SIZE);
        });
        s.route("api/show/uhome", r -> {
            JsonObject user = s.find("users", "uid", r.required("showuid"));
            if (user == null) {
                throw new StubServer.Refusal("用户不存在");
            }
            JsonObject home = new JsonObject();
            for (String f : new String[]{"avator", "nickname", "sign", "sex"}) {
                home.addProperty(f, str(user, f));
            }
            home.addProperty("isfollow", PublicApi.marked(s, "follows", "followid", str(user, "uid"), r.param("uid")) ? 1 : 0);
            return home;
        });
        s.route("api/show/showadd", r -> {
            JsonObject user = r.user();
            String words = r.required("words").trim();
            if (words.isEmpty()) {
                throw new StubServer.Refusal("内容不能为空");
            }
            if (words.length() > MAX_WORDS) {
                throw new StubServer.Refusal("内容不能超过300字");
            }
            JsonObject post = new JsonObject();
            post.addProperty("showid", s.newId());
            post.addProperty("uid", str(user, "uid"));
            post.addProperty("words", words);
            post.addProperty("ctime", String.valueOf(System.currentTimeMillis() / 1000));
            post.add("pictures", DemandApi.pictures(s, r, "file", null));
            s.all("shows").add(post);
            return "发布成功";
        });
        s.route("api/show/showdel", r -> {
            JsonObject user = r.user();
            JsonObject post = s.find("shows", "showid", r.required("showid"));
            if (post == null || !str(user, "uid").equals(str(post, "uid"))) {
                throw new StubServer.Refusal("只能删除自己的圈子");
            }
            s.all("shows").remove(post);
            return "删除成功";
        });
    }
}
