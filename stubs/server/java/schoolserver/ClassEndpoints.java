/*
 * Registers the class and child handlers over the "classes", "branches" and "children" tables.
 * Child/add first requires the user's status to be absent or NOT_JOINED. It then creates a child
 * under REVIEW and writes status, class_id and child_id onto the user row itself. Child/remove
 * undoes this and resets both ids to 0. Child/index refuses while the child is under review;
 * otherwise rows builds mateList and exerciseList, and a row lacking one of the match keys is
 * filtered only on the keys it holds. fill checks every FORM pattern and the birthday before
 * writing anything, so a refused form leaves the child unchanged, and it stores the birthday as an
 * ISO date in the system time zone.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

/**
 * Part of the stand-in for the school's server: finding a class by its invite code, the class and
 * kindergarten details, and the parent's child (join a class, the class tab's index, the profile,
 * its edit, leaving the class).
 *
 * A user's "status" is -1 (not in a class), 0 (member), 1 (member with VIP) or 2 (awaiting the
 * teacher's review), with "class_id" and "child_id" of the child; a child's "status" is 0 once
 * the teacher has accepted it and 2 while under review.
 */
final class ClassEndpoints {

    static final int NOT_JOINED = -1;
    static final int REVIEW = 2;
    /** The child form: field, what it must hold, the message when it does not. */
    private static final String[][] FORM = {{"picture", "\\S+", "请上传幼儿头像"}, {"name", ".*\\S.*", "请输入幼儿姓名"},
            {"birthday", "[1-9]\\d*", "请选择幼儿生日"}, {"sex", "[12]", "请选择幼儿性别"},
            {"parent_name", ".*\\S.*", "请输入家长姓名"}, {"parent_relation", "[12]", "请选择家长称呼"}};

    private ClassEndpoints() {
    }

    static void register(SchoolServer s) {
        s.user("parent/Classes/byInviteCode", (p, u) -> {
            JsonObject cls = s.find("classes", "invitation_code", new JsonPrimitive(AccountEndpoints.str(p, "invitation_code")));
            if (cls == null) {
                throw new SchoolServer.Refused("邀请码无效，请向老师确认");
            }
            JsonObject data = new JsonObject();
            data.add("class_id", cls.get("id"));
            return data;
        });
        s.user("parent/Classes/info", (p, u) -> {
            JsonObject cls = classOf(s, p);
            if (!cls.get("id").equals(u.get("class_id"))) {
                throw new SchoolServer.Refused("您的宝宝不在该班级");
            }
            JsonObject data = new JsonObject();
            for (String key : new String[]{"class_name", "cover", "coverArr", "tarStr", "ctime"}) {
                data.add(key, cls.get(key));
            }
            return data;
        });
        s.user("parent/Kindergarten/info", (p, u) -> {
            JsonObject branch = s.find("branches", "id", p.get("branch_id"));
            if (branch == null) {
                throw new SchoolServer.Refused("幼儿园不存在");
            }
            JsonObject data = branch.deepCopy();
            data.remove("id");
            return data;
        });
        s.user("parent/Child/add", (p, u) -> {
            JsonObject cls = classOf(s, p);
            if (u.has("status") && u.get("status").getAsInt() != NOT_JOINED) {
                throw new SchoolServer.Refused("您的宝宝已加入班级");
            }
            JsonObject child = new JsonObject();
            child.addProperty("id", s.nextId("children"));
            child.add("user_id", u.get("id"));
            child.add("class_id", cls.get("id"));
            child.addProperty("status", REVIEW);
            fill(child, p);
            s.table("children").add(child);
            u.addProperty("status", REVIEW);
            u.add("class_id", cls.get("id"));
            u.add("child_id", child.get("id"));
            return null;
        });
        s.user("parent/Child/update", (p, u) -> {
            fill(childOf(s, p, u), p);
            return null;
        });
        s.user("parent/Child/info", (p, u) -> {
            JsonObject child = childOf(s, p, u);
            JsonObject cls = s.find("classes", "id", child.get("class_id"));
            JsonObject branch = s.find("branches", "id", cls.get("branch_id"));
            JsonObject data = new JsonObject();
            for (String key : new String[]{"name", "picture", "birthday", "sex", "parent_name", "parent_relation", "remark"}) {
                data.add(key, child.get(key));
            }
            data.add("branch_id", branch.get("id"));
            data.add("branch_name", branch.get("name"));
            data.add("class_name", cls.get("class_name"));
            data.add("teacherStr", cls.get("tarStr"));
            data.addProperty("vip_end_time", UserEndpoints.vipEnd(s, u));
            return data;
        });
        s.user("parent/Child/index", (p, u) -> {
            JsonObject child = childOf(s, p, u);
            if (!child.get("class_id").equals(p.get("class_id"))) {
                throw new SchoolServer.Refused("宝宝不在该班级");
            }
            if (child.get("status").getAsInt() == REVIEW) {
                throw new SchoolServer.Refused("正在审核中，请稍等");
            }
            JsonObject data = new JsonObject();
            JsonObject match = new JsonObject();
            match.add("class_id", child.get("class_id"));
            data.add("mateList", rows(s, "class_books", match, "material_id", "name", "cover_path", "grade", "semester"));
            match.add("child_id", child.get("id"));
            data.add("exerciseList", rows(s, "exercises", match, "exercise_id", "exercise_name", "cover_path", "status"));
            return data;
        });
        s.user("parent/Child/remove", (p, u) -> {
            JsonObject child = childOf(s, p, u);
            if (!child.get("class_id").equals(p.get("class_id"))) {
                throw new SchoolServer.Refused("宝宝不在该班级");
            }
            s.table("children").remove(child);
            u.addProperty("status", NOT_JOINED);
            u.addProperty("class_id", 0);
            u.addProperty("child_id", 0);
            return null;
        });
    }

    static JsonObject classOf(SchoolServer s, JsonObject p) throws SchoolServer.Refused {
        JsonObject cls = s.find("classes", "id", p.get("class_id"));
        if (cls == null) {
            throw new SchoolServer.Refused("班级不存在");
        }
        return cls;
    }

    /** The user's own child named by "child_id". */
    private static JsonObject childOf(SchoolServer s, JsonObject p, JsonObject u) throws SchoolServer.Refused {
        JsonObject child = s.find("children", "id", p.get("child_id"));
        if (child == null || !child.get("user_id").equals(u.get("id"))) {
            throw new SchoolServer.Refused("宝宝不存在");
        }
        return child;
    }

    /** Checks the child form's fields and writes them to the child; the birthday comes in seconds. */
    private static void fill(JsonObject child, JsonObject p) throws SchoolServer.Refused {
        for (String[] field : FORM) {
            if (!AccountEndpoints.str(p, field[0]).matches(field[1])) {
                throw new SchoolServer.Refused(field[2]);
            }
        }
        LocalDate birthday = Instant.ofEpochSecond(p.get("birthday").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
        if (birthday.isAfter(LocalDate.now())) {
            throw new SchoolServer.Refused("请选择幼儿生日");
        }
        child.addProperty("name", AccountEndpoints.str(p, "name"));
        child.addProperty("picture", AccountEndpoints.str(p, "picture"));
        child.addProperty("birthday", birthday.toString());
        child.addProperty("sex", p.get("sex").getAsInt());
        child.addProperty("parent_name", AccountEndpoints.str(p, "parent_name"));
        child.addProperty("parent_relation", p.get("parent_relation").getAsInt());
        child.addProperty("remark", AccountEndpoints.str(p, "remark"));
    }

    /** The given fields of a table's rows (none if it is absent) that hold the matched values where they have those fields. */
    private static JsonArray rows(SchoolServer s, String table, JsonObject match, String... fields) {
        JsonArray list = new JsonArray();
        rows:
        for (JsonElement e : s.state.has(table) ? s.table(table) : new JsonArray()) {
            JsonObject row = e.getAsJsonObject();
            for (String key : match.keySet()) {
                if (row.has(key) && !row.get(key).equals(match.get(key))) {
                    continue rows;
                }
            }
            JsonObject item = new JsonObject();
            for (String f : fields) {
                item.add(f, row.get(f));
            }
            list.add(item);
        }
        return list;
    }
}
