/*
 * Server stand-in (see StubServer): institutions. The list (filter, sort, search by title), an
 * institution's page with its lecturers (teachers whose orgid is the institution's) and its shop (the
 * shop its user owns), and all its lecturers. Follow and like are PublicApi's, with mainid the orgid.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class OrganizeApi {
    /** How many lecturers an institution's page shows. */
    private static final int PAGE_TEACHERS = 4;

    static void register(final StubServer s) {
        s.route("api/organize/lists", r -> {
            List<JsonObject> orgs = new ArrayList<>();
            for (JsonObject org : StubServer.objects(s.all("orgs"))) {
                if (ShopApi.has(org, "scopes", r.param("scope")) && ShopApi.has(org, "places", r.param("place"))
                        && ShopApi.has(org, "type", r.param("type")) && ShopApi.has(org, "industry", r.param("industry"))
                        && ShopApi.has(org, "company", r.param("title"))) {
                    JsonObject row = org.deepCopy();
                    row.addProperty("sales", sales(s, StubServer.str(org, "orgid")));
                    orgs.add(row);
                }
            }
            String sortorder = r.param("sortorder");
            ShopApi.sort(orgs, "1".equals(sortorder) ? "sales" : "2".equals(sortorder) ? "stars" : null, true);
            return StubServer.page(orgs, r.intParam("page", 1), CommonApi.PAGE_SIZE);
        });
        s.route("api/organize/ohome", r -> {
            JsonObject org = s.find("orgs", "orgid", r.required("orgid"));
            if (org == null) {
                throw new StubServer.Refusal("机构不存在");
            }
            String orgid = StubServer.str(org, "orgid");
            ShopApi.bump(org, "views", 1);
            JsonObject home = org.deepCopy();
            JsonObject shop = s.find("shops", "uid", orgid);
            home.addProperty("sid", shop == null ? null : StubServer.str(shop, "sid"));
            JsonObject user = s.find("users", "uid", orgid);
            home.addProperty("phone", user == null ? null : StubServer.str(user, "phone"));
            home.addProperty("follows", String.valueOf(PublicApi.count(s, "follows", orgid)));
            home.addProperty("thumbs", String.valueOf(PublicApi.count(s, "thumbs", orgid)));
            ShopApi.flag(home, "isfollow", r.param("uid"), PublicApi.marked(s, "follows", "followid", orgid, r.param("uid")));
            ShopApi.flag(home, "isthumb", r.param("uid"), PublicApi.marked(s, "thumbs", "thumbid", orgid, r.param("uid")));
            JsonArray teachers = new JsonArray();
            for (JsonObject teacher : teachers(s, orgid)) {
                if (teachers.size() < PAGE_TEACHERS) {
                    teachers.add(teacher);
                }
            }
            home.add("teachers", teachers);
            return home;
        });
        s.route("api/organize/teachers", r -> StubServer.page(teachers(s, r.required("orgid")), r.intParam("page", 1), CommonApi.PAGE_SIZE));
    }

    private static List<JsonObject> teachers(StubServer s, String orgid) {
        List<JsonObject> teachers = new ArrayList<>();
        for (JsonObject teacher : StubServer.objects(s.all("teachers"))) {
            if (orgid.equals(StubServer.str(teacher, "orgid"))) {
                teachers.add(teacher);
            }
        }
        return teachers;
    }

    /** What the institution's shop has sold. */
    private static String sales(StubServer s, String orgid) {
        JsonObject shop = s.find("shops", "uid", orgid);
        int sales = 0;
        for (JsonObject course : StubServer.objects(s.all("courses"))) {
            if (shop != null && StubServer.str(shop, "sid").equals(StubServer.str(course, "sid"))) {
                sales += Integer.parseInt(StubServer.str(course, "sales"));
            }
        }
        return String.valueOf(sales);
    }
}
