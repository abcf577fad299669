/*
 * Server stand-in (see StubServer): courses. The list with its filters and sorts, a course's detail
 * (with the user's collect flag), comments and purchase records, collecting, buying seats (an order,
 * see PublicApi.order) and booking a private course on days of the lecturer's schedule.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

class CourseApi {
    /** How many days ahead a lecturer's schedule offers; weekends are not offered. */
    private static final int SCHEDULE_DAYS = 62;
    private static final String[] APPLY_FIELDS = {"company", "linkman", "linkphone", "nums", "job", "level", "age",
            "education", "target", "rname", "area", "address", "mobile"};

    static void register(final StubServer s) {
        s.route("api/course/lists", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : StubServer.objects(s.all("courses"))) {
                BigDecimal price = new BigDecimal(StubServer.str(c, "price"));
                if (!CommonApi.isGoods(c) && has(c, "scopes", r.param("scope")) && has(c, "targets", r.param("target"))
                        && has(c, "gname", r.param("title")) && is(c, "category", r.param("type"))
                        && is(c, "iscp", r.param("iscp")) && is(c, "industry", r.param("industry"))
                        && (empty(r.param("amounta")) || price.compareTo(new BigDecimal(r.param("amounta"))) >= 0)
                        && (empty(r.param("amountb")) || price.compareTo(new BigDecimal(r.param("amountb"))) <= 0)) {
                    found.add(c);
                }
            }
            Comparator<JsonObject> sales = Comparator.comparing(c -> Integer.parseInt(StubServer.str(c, "sales")));
            Comparator<JsonObject> price = Comparator.comparing(c -> new BigDecimal(StubServer.str(c, "price")));
            switch (r.intParam("sortorder", 0)) {
                case 1: found.sort(sales.reversed()); break;
                case 2: found.sort(Comparator.comparing((JsonObject c) -> Integer.parseInt(StubServer.str(c, "stars")))
                        .thenComparing(sales).reversed()); break;
                case 3: found.sort(price); break;
                case 4: found.sort(price.reversed()); break;
                default: break;
            }
            return StubServer.page(found, r.intParam("page", 1), CommonApi.PAGE_SIZE);
        });
        s.route("api/course/detail", r -> {
            JsonObject course = course(s, r.required("cid"));
            JsonObject detail = course.deepCopy();
            JsonObject teacher = s.find("teachers", "tid", StubServer.str(course, "tid"));
            detail.addProperty("teachname", teacher == null ? null : StubServer.str(teacher, "rname"));
            detail.addProperty("iscollect", collect(s, r.param("uid"), StubServer.str(course, "cid")) == null ? "0" : "1");
            for (String star : new String[]{"stara", "starb", "starc", "stard", "stare"}) {
                if (!detail.has(star)) {
                    detail.addProperty(star, StubServer.str(course, "stars"));
                }
            }
            return detail;
        });
        s.route("api/course/comments", r -> {
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject c : CommonApi.newestFirst(s, "comments")) {
                if (r.required("cid").equals(StubServer.str(c, "cid"))) {
                    JsonObject row = CommonApi.withAuthor(s, c);
                    row.addProperty("commtime", StubServer.str(c, "ctime"));
                    comments.add(row);
                }
            }
            return StubServer.page(comments, r.intParam("page", 1), CommonApi.PAGE_SIZE);
        });
        s.route("api/course/records", r -> {
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject order : CommonApi.newestFirst(s, "orders")) {
                for (JsonObject good : StubServer.objects(order.getAsJsonArray("goods"))) {
                    if (PublicApi.paid(order) && !"20".equals(StubServer.str(order, "status"))
                            && r.required("cid").equals(StubServer.str(good, "cid"))) {
                        JsonObject record = new JsonObject();
                        record.addProperty("nickname", StubServer.str(s.find("users", "uid", StubServer.str(order, "uid")), "nickname"));
                        record.addProperty("price", StubServer.str(good, "price"));
                        record.addProperty("nums", StubServer.str(good, "nums"));
                        record.addProperty("paytime", StubServer.str(order, "ctime"));
                        records.add(record);
                    }
                }
            }
            return StubServer.page(records, r.intParam("page", 1), CommonApi.PAGE_SIZE);
        });
        s.route("api/course/buy", r -> {
            JsonObject user = r.user();
            JsonObject course = course(s, r.required("cid"));
            String category = StubServer.str(course, "category");
            if (CommonApi.isGoods(course) || "8".equals(category)) {
                throw new StubServer.Refusal("该课程不能在此购买");
            }
            if (System.currentTimeMillis() / 1000 > Long.parseLong(StubServer.str(course, "endtime"))) {
                throw new StubServer.Refusal("已超过上课时间，不可购买");
            }
            int nums = r.intParam("nums", 0);
            if (nums < 1) {
                throw new StubServer.Refusal("购买数量不正确");
            }
            BigDecimal amount = new BigDecimal(StubServer.str(course, "price")).multiply(BigDecimal.valueOf(nums));
            JsonObject order = PublicApi.order(s, user, category, amount.toPlainString(), r.required("payway"), goods(course, nums));
            for (String field : new String[]{"isinvoice", "invitem", "invtype", "company", "rname", "area", "address", "mobile"}) {
                order.addProperty(field, r.param(field));
            }
            return PublicApi.answer(s, order);
        });
        s.route("api/teacher/schedule1", r -> schedule(s, r.required("tid")));
        s.route("api/course/apply", r -> {
            JsonObject user = r.user();
            JsonObject course = course(s, r.required("cid"));
            if (!"8".equals(StubServer.str(course, "category"))) {
                throw new StubServer.Refusal("该课程不能预约");
            }
            List<String> days = Arrays.asList(r.required("days").split(","));
            if (!schedule(s, StubServer.str(course, "tid")).containsAll(days)) {
                throw new StubServer.Refusal("所选日期讲师没有档期");
            }
            JsonObject order = PublicApi.order(s, user, "8", StubServer.str(course, "price"), "", goods(course, 1));
            for (String field : APPLY_FIELDS) {
                order.addProperty(field, r.required(field));
            }
            order.addProperty("memo", r.param("memo"));
            JsonArray booked = new JsonArray();
            days.forEach(booked::add);
            order.add("days", booked);
            return "预约成功";
        });
    }

    private static JsonObject course(StubServer s, String cid) throws StubServer.Refusal {
        JsonObject course = s.find("courses", "cid", cid);
        if (course == null) {
            throw new StubServer.Refusal("课程不存在");
        }
        return course;
    }

    private static JsonObject collect(StubServer s, String uid, String cid) {
        for (JsonObject c : StubServer.objects(s.all("collects"))) {
            if (cid.equals(StubServer.str(c, "cid")) && uid != null && uid.equals(StubServer.str(c, "uid"))) {
                return c;
            }
        }
        return null;
    }

    private static JsonArray goods(JsonObject course, int nums) {
        JsonObject good = new JsonObject();
        for (String field : new String[]{"cid", "gname", "poster", "price"}) {
            good.addProperty(field, StubServer.str(course, field));
        }
        good.addProperty("nums", String.valueOf(nums));
        JsonArray goods = new JsonArray();
        goods.add(good);
        return goods;
    }

    /** The lecturer's free days ("yyyy-MM-dd"): weekdays from tomorrow on, less the days already booked. */
    private static List<String> schedule(StubServer s, String tid) {
        List<String> booked = new ArrayList<>();
        for (JsonObject order : StubServer.objects(s.all("orders"))) {
            if (!"8".equals(StubServer.str(order, "ordertype")) || "20".equals(StubServer.str(order, "status"))) {
                continue;
            }
            JsonObject course = s.find("courses", "cid", StubServer.str(order.getAsJsonArray("goods").get(0).getAsJsonObject(), "cid"));
            if (course != null && tid.equals(StubServer.str(course, "tid"))) {
                order.getAsJsonArray("days").forEach(day -> booked.add(day.getAsString()));
            }
        }
        List<String> free = new ArrayList<>();
        for (LocalDate day = LocalDate.now().plusDays(1); day.isBefore(LocalDate.now().plusDays(SCHEDULE_DAYS)); day = day.plusDays(1)) {
            if (day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY && !booked.contains(day.toString())) {
                free.add(day.toString());
            }
        }
        return free;
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    /** A text field holding the wanted words (no wish: any). */
    private static boolean has(JsonObject c, String field, String wanted) {
        return empty(wanted) || (StubServer.str(c, field) != null && StubServer.str(c, field).contains(wanted));
    }

    private static boolean is(JsonObject c, String field, String wanted) {
        return empty(wanted) || wanted.equals(StubServer.str(c, field));
    }
}
