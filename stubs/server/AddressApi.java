/*
 * Server stand-in (see StubServer): the signed-in user's delivery addresses. One default at a time:
 * saving one as the default (isdefault 1) or picking it (addrdef) clears the others.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class AddressApi {

    static void register(final StubServer s) {
        s.route("api/user/addrlist", r -> mine(s, StubServer.str(r.user(), "uid")));
        s.route("api/user/addradd", r -> {
            JsonObject address = new JsonObject();
            address.addProperty("addrid", s.newId());
            address.addProperty("uid", StubServer.str(r.user(), "uid"));
            fill(s, r, address);
            s.all("addresses").add(address);
            return "添加成功";
        });
        s.route("api/user/addredit", r -> {
            fill(s, r, owned(s, r));
            return "修改成功";
        });
        s.route("api/user/addrdel", r -> {
            s.all("addresses").remove(owned(s, r));
            return "删除成功";
        });
        s.route("api/user/addrdef", r -> {
            makeDefault(s, owned(s, r));
            return "设置成功";
        });
    }

    private static List<JsonObject> mine(StubServer s, String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject address : StubServer.objects(s.all("addresses"))) {
            if (uid.equals(StubServer.str(address, "uid"))) {
                list.add(address);
            }
        }
        return list;
    }

    private static JsonObject owned(StubServer s, StubServer.Request r) throws StubServer.Refusal {
        String uid = StubServer.str(r.user(), "uid");
        JsonObject address = s.find("addresses", "addrid", r.required("addrid"));
        if (address == null || !uid.equals(StubServer.str(address, "uid"))) {
            throw new StubServer.Refusal("地址不存在");
        }
        return address;
    }

    private static void fill(StubServer s, StubServer.Request r, JsonObject address) throws StubServer.Refusal {
        for (String field : new String[]{"uname", "mobile", "area", "detail"}) {
            address.addProperty(field, r.required(field));
        }
        address.addProperty("isdefault", "0");
        if ("1".equals(r.param("isdefault"))) {
            makeDefault(s, address);
        }
    }

    private static void makeDefault(StubServer s, JsonObject address) {
        for (JsonObject other : mine(s, StubServer.str(address, "uid"))) {
            other.addProperty("isdefault", "0");
        }
        address.addProperty("isdefault", "1");
    }
}
