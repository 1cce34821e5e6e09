/*
 * Registers the textbook and message handlers. Book/list returns one {list} object per grade, in
 * GRADES order, with each book copied without its items. Book/detail returns a copy of one book's
 * items. Message handlers touch only rows whose user_id equals the caller's id, and read and
 * delete refuse another user's message and an unknown id alike.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the stand-in for the school's server: the textbooks by grade with their detail items,
 * and the user's messages (list, mark read, delete).
 */
final class BookEndpoints {

    /** The grades in the order the app shows them (BookFragment's three grids). */
    static final String[] GRADES = {"小班", "中班", "大班"};

    private BookEndpoints() {
    }

    static void register(SchoolServer s) {
        s.user("parent/Book/list", (p, u) -> {
            JsonArray grades = new JsonArray();
            for (String grade : GRADES) {
                JsonArray list = new JsonArray();
                for (JsonElement e : s.table("books")) {
                    if (grade.equals(e.getAsJsonObject().get("grade").getAsString())) {
                        JsonObject book = e.getAsJsonObject().deepCopy();
                        book.remove("items");
                        list.add(book);
                    }
                }
                JsonObject g = new JsonObject();
                g.add("list", list);
                grades.add(g);
            }
            return grades;
        });
        s.user("parent/Book/detail", (p, u) -> {
            JsonObject book = s.find("books", "id", id(p, "material_id"));
            if (book == null) {
                throw new SchoolServer.Refused("教材不存在");
            }
            return book.get("items").deepCopy();
        });
        s.user("parent/Message/list", (p, u) -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.table("messages")) {
                if (e.getAsJsonObject().get("user_id").equals(u.get("id"))) {
                    JsonObject m = e.getAsJsonObject().deepCopy();
                    m.remove("user_id");
                    mine.add(m);
                }
            }
            // newest first
            mine.sort(Comparator.comparing((JsonObject m) -> m.get("ctime").getAsString()).reversed());
            JsonArray list = new JsonArray();
            mine.forEach(list::add);
            return list;
        });
        s.user("parent/Message/read", (p, u) -> {
            message(s, p, u).addProperty("is_read", 1);
            return null;
        });
        s.user("parent/Message/delete", (p, u) -> {
            s.table("messages").remove(message(s, p, u));
            return null;
        });
    }

    /** The user's message named by "message_id"; an unknown or another user's one is refused. */
    private static JsonObject message(SchoolServer s, JsonObject p, JsonObject user) throws SchoolServer.Refused {
        JsonObject m = s.find("messages", "id", id(p, "message_id"));
        if (m == null || !m.get("user_id").equals(user.get("id"))) {
            throw new SchoolServer.Refused("消息不存在");
        }
        return m;
    }

    /** An integer id parameter, as the stored ids are; null (found nowhere) if not a number. */
    private static JsonElement id(JsonObject p, String key) {
        try {
            return new JsonPrimitive(Integer.parseInt(AccountEndpoints.str(p, key)));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
