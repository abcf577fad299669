/*
 * Server stand-in (see StubServer): accounts. Sign in, register and reset the password with an SMS
 * code; the SMS stand-in prints each code to the server's log.
 */
package server;

import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

class UserApi {
    private static final Random RANDOM = new Random();

    static void register(final StubServer s) {
        s.route("api/user/login", r -> {
            JsonObject user = registered(s, r.required("phone"));
            if (!r.required("password").equals(StubServer.str(user, "password"))) {
                throw new StubServer.Refusal("密码错误");
            }
            user.addProperty("ucode", UUID.randomUUID().toString());
            return withoutPassword(user);
        });
        s.route("api/user/info", r -> {
            JsonObject user = withoutPassword(r.user());
            OrderApi.addCounts(s, user);
            return user;
        });
        s.route("api/user/regsend", r -> {
            String phone = r.required("phone");
            if (s.find("users", "phone", phone) != null) {
                throw new StubServer.Refusal("该手机号已注册");
            }
            return sendCode(s, phone);
        });
        s.route("api/user/register", r -> {
            String phone = r.required("phone");
            if (s.find("users", "phone", phone) != null) {
                throw new StubServer.Refusal("该手机号已注册");
            }
            checkCode(s, phone, r.required("vcode"));
            JsonObject user = new JsonObject();
            user.addProperty("uid", s.newId());
            user.addProperty("phone", phone);
            user.addProperty("password", r.required("password"));
            user.addProperty("nickname", "用户" + phone.substring(phone.length() - 4));
            user.addProperty("utype", "0");
            user.addProperty("authstatus", "0");
            user.addProperty("level", "1");
            user.addProperty("score", "0");
            user.addProperty("balance", "0.00");
            user.addProperty("chatpwd", UUID.randomUUID().toString());
            s.all("users").add(user);
            return withoutPassword(user);
        });
        s.route("api/user/backsend", r -> {
            registered(s, r.required("phone"));
            return sendCode(s, r.param("phone"));
        });
        s.route("api/user/backpwd", r -> {
            JsonObject user = registered(s, r.required("phone"));
            checkCode(s, r.param("phone"), r.required("vcode"));
            user.addProperty("password", r.required("password"));
            return "密码已重置";
        });
    }

    private static JsonObject registered(StubServer s, String phone) throws StubServer.Refusal {
        JsonObject user = s.find("users", "phone", phone);
        if (user == null) {
            throw new StubServer.Refusal("该手机号未注册");
        }
        return user;
    }

    static String sendCode(StubServer s, String phone) {
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        s.smsCodes.put(phone, code);
        System.out.println("[sms] " + phone + " 验证码 " + code);
        return "验证码已发送";
    }

    static void checkCode(StubServer s, String phone, String code) throws StubServer.Refusal {
        if (!code.equals(s.smsCodes.get(phone))) {
            throw new StubServer.Refusal("验证码错误");
        }
        s.smsCodes.remove(phone);
    }

    static JsonObject withoutPassword(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }
}
