/*
 * Server stand-in (see StubServer): a user's delivery addresses (records of kind "addresses":
 * addrid, uid, uname, mobile, area, detail, isdefault "1"/"0").
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class AddressApi {

    static void register(final StubServer s) {
        s.route("api/user/addrlist", r -> {
            String uid = StubServer.str(r.user(), "uid");
            JsonArray list = new JsonArray();
            for (JsonObject address : StubServer.objects(s.all("addresses"))) {
                if (uid.equals(StubServer.str(address, "uid"))) {
                    list.add(address);
                }
            }
            return list;
        });
    }
}
