/*
 * Registers the class-book, courseware and exercise handlers. Each handler first settles ownership
 * through memberClass, ownChild, exercise or record, which all compare a children row's user_id
 * with the caller's id. It then filters rows, shapes copies and pages the sorted, filtered list,
 * so page numbers count only matching rows. Exercise status is 1 to 4 in the list filter;
 * submitting a record moves its exercise from 1 to 2, and Exercise/result needs 3 or more.
 * exercise searches by exercise_id across all of the user's children, so recordList checks that
 * the exercise belongs to the requested child. recordList then matches records to the exercise by
 * equal child_exercise_id and exercise_id values.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the stand-in for the school's server: a class's books and courseware, and a child's
 * extension exercises, their completion records and the teacher's review. Lists are paged with
 * page (from 1) and perpage; a page past the end is empty. A parent sees only the classes of
 * their children and only their children's exercises and records.
 */
final class ExerciseEndpoints {

    private ExerciseEndpoints() {
    }

    static void register(SchoolServer s) {
        s.user("parent/ClassesBook/list", (p, u) -> {
            int classId = memberClass(s, p, u);
            JsonArray books = new JsonArray();
            for (JsonObject book : rows(s, "class_books", "class_id", classId)) {
                JsonObject view = book.deepCopy();
                view.remove("class_id");
                view.remove("items");
                books.add(view);
            }
            return page(p, books);
        });
        s.user("parent/ClassesBook/detail", (p, u) -> {
            JsonObject book = s.find("class_books", "material_id", p.get("id"));
            if (book == null || !inClass(s, u, book.get("class_id").getAsInt())) {
                throw new SchoolServer.Refused("教材不存在");
            }
            return book.get("items");
        });
        s.user("parent/Courseware/list", (p, u) -> {
            int classId = memberClass(s, p, u);
            List<JsonObject> items = rows(s, "courseware", "class_id", classId);
            // newest date first, in the order added within a date
            items.sort(Comparator.comparing((JsonObject w) -> w.get("date").getAsString()).reversed()
                    .thenComparing(w -> w.get("id").getAsInt()));
            JsonArray all = new JsonArray();
            items.forEach(all::add);
            // the page's items grouped by date; a date cut by the page's end goes on in the next page
            JsonArray groups = new JsonArray();
            for (JsonElement e : page(p, all)) {
                JsonObject item = e.getAsJsonObject();
                JsonObject last = groups.size() == 0 ? null : groups.get(groups.size() - 1).getAsJsonObject();
                if (last == null || !last.get("date").equals(item.get("date"))) {
                    last = new JsonObject();
                    last.add("date", item.get("date"));
                    last.add("list", new JsonArray());
                    groups.add(last);
                }
                JsonObject ware = new JsonObject();
                for (String key : new String[]{"title", "extension", "path"}) {
                    ware.add(key, item.get(key));
                }
                last.getAsJsonArray("list").add(ware);
            }
            return groups;
        });
        s.user("parent/Exercise/list", (p, u) -> {
            int childId = ownChild(s, p, u);
            String status = AccountEndpoints.str(p, "status");
            if (!status.matches("[1-4]?")) {
                throw new SchoolServer.Refused("状态错误");
            }
            JsonArray list = new JsonArray();
            for (JsonObject exercise : rows(s, "exercises", "child_id", childId)) {
                if (status.isEmpty() || status.equals(exercise.get("status").getAsString())) {
                    JsonObject view = new JsonObject();
                    for (String key : new String[]{"exercise_id", "exercise_name", "cover_path", "status"}) {
                        view.add(key, exercise.get(key));
                    }
                    list.add(view);
                }
            }
            return page(p, list);
        });
        s.user("parent/Exercise/detail", (p, u) -> {
            JsonObject view = exercise(s, u, AccountEndpoints.str(p, "exercise_id")).deepCopy();
            for (String key : new String[]{"child_id", "exercise_id", "exercise_name", "cover_path", "status", "remark_text", "remark_audio"}) {
                view.remove(key);
            }
            return view;
        });
        s.user("parent/Exercise/result", (p, u) -> {
            JsonObject exercise = exercise(s, u, AccountEndpoints.str(p, "exercise_id"));
            if (exercise.get("status").getAsInt() < 3) {
                throw new SchoolServer.Refused("老师还未点评");
            }
            JsonObject result = new JsonObject();
            result.add("remark_text", exercise.get("remark_text"));
            result.add("remark_audio", exercise.get("remark_audio"));
            return result;
        });
        s.user("parent/Exercise/recordList", (p, u) -> {
            int childId = ownChild(s, p, u);
            JsonObject exercise = exercise(s, u, AccountEndpoints.str(p, "child_exercise_id"));
            if (exercise.get("child_id").getAsInt() != childId) {
                throw new SchoolServer.Refused("练习不存在");
            }
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject record : rows(s, "records", "child_id", childId)) {
                if (record.get("child_exercise_id").equals(exercise.get("exercise_id"))) {
                    records.add(record);
                }
            }
            // latest first
            records.sort(Comparator.comparing((JsonObject r) -> r.get("ctime").getAsString()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject record : records) {
                JsonObject view = record.deepCopy();
                view.remove("child_id");
                view.remove("child_exercise_id");
                list.add(view);
            }
            return page(p, list);
        });
        s.user("parent/Exercise/deleteRecord", (p, u) -> {
            JsonObject record = record(s, p, u);
            if (record.get("status").getAsInt() == 1) {
                throw new SchoolServer.Refused("已提交不可删除");
            }
            s.table("records").remove(record);
            return null;
        });
        s.user("parent/Exercise/submitRecord", (p, u) -> {
            JsonObject record = record(s, p, u);
            if (record.get("status").getAsInt() == 1) {
                throw new SchoolServer.Refused("该记录已提交");
            }
            record.addProperty("status", 1);
            // the exercise now has a submitted record
            JsonObject exercise = exercise(s, u, record.get("child_exercise_id").getAsString());
            if (exercise.get("status").getAsInt() == 1) {
                exercise.addProperty("status", 2);
            }
            return null;
        });
    }

    /** The rows of a table whose field holds the value. */
    private static List<JsonObject> rows(SchoolServer s, String table, String field, int value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get(field).getAsInt() == value) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Whether one of the user's children is in the class. */
    private static boolean inClass(SchoolServer s, JsonObject u, int classId) {
        for (JsonObject child : rows(s, "children", "user_id", u.get("id").getAsInt())) {
            if (child.get("class_id").getAsInt() == classId) {
                return true;
            }
        }
        return false;
    }

    /** The requested class_id, which must be a class of one of the user's children. */
    private static int memberClass(SchoolServer s, JsonObject p, JsonObject u) throws SchoolServer.Refused {
        int classId = ClassEndpoints.classOf(s, p).get("id").getAsInt();
        if (!inClass(s, u, classId)) {
            throw new SchoolServer.Refused("您的孩子不在该班级");
        }
        return classId;
    }

    /** The requested child_id, which must be one of the user's children. */
    private static int ownChild(SchoolServer s, JsonObject p, JsonObject u) throws SchoolServer.Refused {
        JsonObject child = s.find("children", "id", p.get("child_id"));
        if (child == null || !child.get("user_id").equals(u.get("id"))) {
            throw new SchoolServer.Refused("孩子不存在");
        }
        return child.get("id").getAsInt();
    }

    /** An exercise of one of the user's children, by its exercise_id. */
    private static JsonObject exercise(SchoolServer s, JsonObject u, String exerciseId) throws SchoolServer.Refused {
        for (JsonElement e : s.table("exercises")) {
            JsonObject exercise = e.getAsJsonObject();
            JsonObject child = s.find("children", "id", exercise.get("child_id"));
            if (exercise.get("exercise_id").getAsString().equals(exerciseId)
                    && child != null && child.get("user_id").equals(u.get("id"))) {
                return exercise;
            }
        }
        throw new SchoolServer.Refused("练习不存在");
    }

    /** The requested record_id, a record of one of the user's children. */
    private static JsonObject record(SchoolServer s, JsonObject p, JsonObject u) throws SchoolServer.Refused {
        JsonObject record = s.find("records", "id", p.get("record_id"));
        JsonObject child = record == null ? null : s.find("children", "id", record.get("child_id"));
        if (child == null || !child.get("user_id").equals(u.get("id"))) {
            throw new SchoolServer.Refused("记录不存在");
        }
        return record;
    }

    /** Page `page` (from 1) of `perpage` rows; past the end it is empty. */
    private static JsonArray page(JsonObject p, JsonArray all) throws SchoolServer.Refused {
        int page;
        int perpage;
        try {
            page = Integer.parseInt(AccountEndpoints.str(p, "page"));
            perpage = Integer.parseInt(AccountEndpoints.str(p, "perpage"));
        } catch (NumberFormatException e) {
            throw new SchoolServer.Refused("分页参数错误");
        }
        if (page < 1 || perpage < 1) {
            throw new SchoolServer.Refused("分页参数错误");
        }
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * perpage; i < Math.min(all.size(), (long) page * perpage); i++) {
            rows.add(all.get(i));
        }
        return rows;
    }
}
