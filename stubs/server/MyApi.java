/*
 * Server stand-in (see StubServer): the My tab. The order counts of the user's badges, the profile
 * (nickname, introduction, sex, avatar), the password, the bound phone changed in two steps with
 * SMS codes, feedback, and the applications to be a lecturer or an institution: an application is
 * kept and sets the user's authstatus to "1" (lecturer) or "3" (institution), both under review.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The phone change needs a call order. First, editphone1 checks the currently bound phone and its
 * code, then stores a "phonechecks" record for the user. Next, editphone2 refuses to run without
 * that record and removes it only after binding a new, unregistered phone whose code checks out.
 * Both applications go through apply, which refuses while authstatus is "1" or "3" and collects
 * the required fields. They then go through commit, which replaces the user's earlier record of
 * that kind and sets authstatus. An upload keeps only a generated URL and the byte length in
 * "uploads".
 */
class MyApi {

    static void register(final StubServer s) {
        s.route("api/user/edit", r -> {
            JsonObject user = r.user();
            String nickname = r.required("nickname");
            if (nickname.length() > 16) {
                throw new StubServer.Refusal("昵称不能超过16个字符");
            }
            user.addProperty("nickname", nickname);
            user.addProperty("sign", r.param("sign") == null ? "" : r.param("sign"));
            user.addProperty("sex", String.valueOf(r.intParam("sex", 0)));
            return "修改成功";
        });
        s.route("api/user/avator", r -> {
            JsonObject user = r.user();
            if (r.files.containsKey("avator")) {
                user.addProperty("avator", upload(s, r, "avator"));
            }
            return StubServer.str(user, "avator");
        });
        s.route("api/user/editpwd", r -> {
            JsonObject user = r.user();
            if (!r.required("oldpwd").equals(StubServer.str(user, "password"))) {
                throw new StubServer.Refusal("原密码错误");
            }
            user.addProperty("password", r.required("newpwd"));
            return "密码修改成功";
        });
        s.route("api/user/chgbindoldsend", r -> {
            if (s.find("users", "phone", r.required("phone")) == null) {
                throw new StubServer.Refusal("该手机号未注册");
            }
            return UserApi.sendCode(s, r.param("phone"));
        });
        s.route("api/user/editphone1", r -> {
            JsonObject user = r.user();
            if (!r.required("phone").equals(StubServer.str(user, "phone"))) {
                throw new StubServer.Refusal("不是当前绑定的手机号");
            }
            UserApi.checkCode(s, r.param("phone"), r.required("vcode"));
            JsonObject check = new JsonObject();
            check.addProperty("uid", StubServer.str(user, "uid"));
            s.all("phonechecks").add(check);
            return "验证成功";
        });
        s.route("api/user/chgbindnewsend", r -> UserApi.sendCode(s, unregistered(s, r.required("phone"))));
        s.route("api/user/editphone2", r -> {
            JsonObject user = r.user();
            JsonObject check = s.find("phonechecks", "uid", StubServer.str(user, "uid"));
            if (check == null) {
                throw new StubServer.Refusal("请先验证原手机号");
            }
            String phone = unregistered(s, r.required("phone"));
            UserApi.checkCode(s, phone, r.required("vcode"));
            s.all("phonechecks").remove(check);
            user.addProperty("phone", phone);
            return "手机号修改成功";
        });
        s.route("api/common/feedback", r -> {
            JsonObject feedback = new JsonObject();
            feedback.addProperty("uid", StubServer.str(r.user(), "uid"));
            feedback.addProperty("phone", r.required("phone"));
            feedback.addProperty("txt", r.required("txt"));
            s.all("feedbacks").add(feedback);
            return "提交成功";
        });
        s.route("api/organize/orgs", r -> {
            JsonArray orgs = new JsonArray();
            for (JsonObject org : StubServer.objects(s.all("orgs"))) {
                JsonObject name = new JsonObject();
                name.addProperty("orgid", StubServer.str(org, "orgid"));
                name.addProperty("company", StubServer.str(org, "company"));
                orgs.add(name);
            }
            return orgs;
        });
        s.route("api/user/authtchinfo", r -> s.find("authteachers", "uid", StubServer.str(r.user(), "uid")));
        s.route("api/user/authorginfo", r -> s.find("authorgs", "uid", StubServer.str(r.user(), "uid")));
        s.route("api/user/authteacher", r -> {
            JsonObject a = apply(r, "rname", "phone", "email", "idcard", "type", "places");
            if ("1".equals(a.get("type").getAsString()) && s.find("orgs", "orgid", r.param("orgid")) == null) {
                throw new StubServer.Refusal("请选择所属机构");
            }
            a.addProperty("orgid", r.param("orgid"));
            for (String card : new String[]{"cardfront", "cardback"}) {
                a.addProperty(card, r.files.containsKey(card) ? upload(s, r, card) : r.param("old" + card));
                if (a.get(card).isJsonNull()) {
                    throw new StubServer.Refusal("请上传身份证照片");
                }
            }
            for (String cert : new String[]{"realcert", "authcert", "matchcert"}) {
                JsonArray pictures = new JsonArray();
                if (r.files.containsKey(cert)) {
                    pictures.add(upload(s, r, cert));
                } else if (r.param("old" + cert) != null) {
                    for (String url : r.param("old" + cert).split(",")) {
                        pictures.add(url);
                    }
                }
                a.add(cert, pictures);
            }
            return commit(s, r, a, "authteachers", "1");
        });
        s.route("api/user/authorgnize", r -> {
            JsonObject a = apply(r, "company", "address", "linkman", "type", "phone", "email", "ctype", "scale");
            a.addProperty("places", r.param("places"));
            a.addProperty("license", r.files.containsKey("license") ? upload(s, r, "license") : r.param("oldlicense"));
            return commit(s, r, a, "authorgs", "3");
        });
    }

    private static String unregistered(StubServer s, String phone) throws StubServer.Refusal {
        if (s.find("users", "phone", phone) != null) {
            throw new StubServer.Refusal("该手机号已注册");
        }
        return phone;
    }

    /** Keeps an uploaded file's size under a new URL of the server and answers the URL. */
    static String upload(StubServer s, StubServer.Request r, String field) {
        JsonObject file = new JsonObject();
        file.addProperty("url", s.url() + "upload/" + s.newId() + ".png");
        file.addProperty("size", r.files.get(field).length);
        s.all("uploads").add(file);
        return StubServer.str(file, "url");
    }

    /** A new application with the required fields; refused while one is under review. */
    private static JsonObject apply(StubServer.Request r, String... fields) throws StubServer.Refusal {
        JsonObject user = r.user();
        if ("1".equals(StubServer.str(user, "authstatus")) || "3".equals(StubServer.str(user, "authstatus"))) {
            throw new StubServer.Refusal("正在审核中");
        }
        JsonObject application = new JsonObject();
        application.addProperty("uid", StubServer.str(user, "uid"));
        for (String field : fields) {
            application.addProperty(field, r.required(field));
        }
        return application;
    }

    /** Keeps the application in place of an earlier one and puts the user under review. */
    private static String commit(StubServer s, StubServer.Request r, JsonObject application, String kind,
                                 String authstatus) throws StubServer.Refusal {
        s.all(kind).remove(s.find(kind, "uid", StubServer.str(application, "uid")));
        s.all(kind).add(application);
        r.user().addProperty("authstatus", authstatus);
        return "提交成功，请等待审核";
    }
}
