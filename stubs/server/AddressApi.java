/*
 * Server stand-in (see StubServer): the user's delivery addresses. Only the list (user/addrlist)
 * so far, as the points mall's order screen reads it.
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
                    mine.add(address);
                }
            }
            return mine;
        });
    }
}
