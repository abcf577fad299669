/*
 * Server stand-in (see StubServer): the signed-in user's addresses, the default one first.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class AddressApi {

    static void register(final StubServer s) {
        s.route("api/user/addrlist", r -> {
            String uid = StubServer.str(r.user(), "uid");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject address : StubServer.objects(s.all("addresses"))) {
                if (uid.equals(StubServer.str(address, "uid"))) {
                    mine.add("1".equals(StubServer.str(address, "isdefault")) ? 0 : mine.size(), address);
                }
            }
            return mine;
        });
    }
}
