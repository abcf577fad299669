/*
 * Server stand-in (see StubServer): search. common/search finds every kind of record whose title
 * holds the words, each with its category (as SearchActivity routes it) and id. The list paths that
 * SearchActivity's other types call answer here the records whose title holds "title" (questions:
 * "words"), a page at a time; StubServer registers this first, so the list issues' own handlers of
 * the same paths (with their other filters and sorts) replace these.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class SearchApi {
    /** kind, title field, id field, poster field, extra text field, category ("" from the course). */
    private static final String[][] KINDS = {
            {"courses", "gname", "cid", "poster", "scopes", ""},
            {"orgs", "company", "orgid", "avator", "places", "2"},
            {"teachers", "rname", "tid", "avator", "tags", "3"},
            {"experts", "rname", "expertid", "avator", "introduce", "4"},
            {"shops", "sname", "sid", "poster", "places", "6"},
            {"articles", "title", "aid", "poster", "describes", "7"}};

    static void register(final StubServer s) {
        s.route("api/common/search", r -> {
            String words = r.required("title");
            List<JsonObject> found = new ArrayList<>();
            for (String[] kind : KINDS) {
                for (JsonObject record : titled(s, kind[0], kind[1], words)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("title", StubServer.str(record, kind[1]));
                    row.addProperty("dataid", StubServer.str(record, kind[2]));
                    row.addProperty("poster", StubServer.str(record, kind[3]));
                    row.addProperty("extendsX", StubServer.str(record, kind[4]));
                    row.addProperty("category", !kind[5].isEmpty() ? kind[5] : CommonApi.isGoods(record) ? "5"
                            : "8".equals(StubServer.str(record, "category")) ? "1" : "0");
                    found.add(row);
                }
            }
            return StubServer.page(found, r.intParam("page", 1), CommonApi.PAGE_SIZE);
        });
        list(s, "api/course/lists", "courses", "gname", "title");
        list(s, "api/organize/lists", "orgs", "company", "title");
        list(s, "api/teacher/lists", "teachers", "rname", "title");
        list(s, "api/expert/lists", "experts", "rname", "title");
        list(s, "api/demand/lists", "demands", "title", "title");
        list(s, "api/expert/questions", "questions", "title", "words");
    }

    private static void list(StubServer s, String path, String kind, String field, String param) {
        s.route(path, r -> {
            List<JsonObject> records = titled(s, kind, field, r.param(param));
            if ("courses".equals(kind)) {
                records.removeIf(CommonApi::isGoods);
            }
            return StubServer.page(records, r.intParam("page", 1), CommonApi.PAGE_SIZE);
        });
    }

    /** The records of a kind whose field holds the words (all of them when there are none). */
    static List<JsonObject> titled(StubServer s, String kind, String field, String words) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : StubServer.objects(s.all(kind))) {
            String title = StubServer.str(record, field);
            if (words == null || words.isEmpty() || title != null && title.contains(words)) {
                records.add(record);
            }
        }
        return records;
    }
}
