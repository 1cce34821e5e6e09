/*
 * Registers the account handlers on a SchoolServer. Handlers added with s.open ignore u, while
 * those added with s.user treat u as the caller's row in the "users" table. Each handler reads
 * request fields from p and either returns JSON data or null, or throws SchoolServer.Refused with
 * a message. Registration refuses a phone that is already in "users", so phone identifies a user
 * here. Resetting a password takes two calls in order: checkForgetCode adds the phone to a set
 * local to register, and forgetPassword consumes that entry once.
 */
package schoolserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashSet;
import java.util.Set;

/**
 * Part of the stand-in for the school's server: accounts, SMS codes, logins, the user's profile,
 * the unread state and the update check.
 */
final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(SchoolServer s) {
        // phones whose forgotten-password code was checked, allowed to set a new password once
        Set<String> verified = new HashSet<>();

        s.open("parent/Login/sendCode", (p, u) -> {
            s.sendSms(phone(p));
            return null;
        });
        s.open("parent/Login/register", (p, u) -> {
            String phone = phone(p);
            if (s.find("users", "phone", new JsonPrimitive(phone)) != null) {
                throw new SchoolServer.Refused("该手机号已注册");
            }
            String password = password(p);
            s.checkSms(phone, str(p, "checkCode"), true);
            JsonObject user = new JsonObject();
            user.addProperty("id", s.nextId("users"));
            user.addProperty("phone", phone);
            user.addProperty("password", password);
            user.addProperty("name", phone);
            user.addProperty("head_portrait", "");
            user.addProperty("status", ClassEndpoints.NOT_JOINED);
            s.table("users").add(user);
            return null;
        });
        s.open("parent/Login/login", (p, u) -> {
            JsonObject user = s.find("users", "phone", new JsonPrimitive(phone(p)));
            if (user == null || !user.get("password").getAsString().equals(str(p, "password"))) {
                throw new SchoolServer.Refused("手机号或密码错误");
            }
            return loginReply(s, user);
        });
        s.open("parent/Login/loginByCode", (p, u) -> {
            String phone = phone(p);
            JsonObject user = s.find("users", "phone", new JsonPrimitive(phone));
            if (user == null) {
                throw new SchoolServer.Refused("该手机号未注册");
            }
            s.checkSms(phone, str(p, "checkCode"), true);
            return loginReply(s, user);
        });
        s.open("parent/Login/checkForgetCode", (p, u) -> {
            String phone = phone(p);
            if (s.find("users", "phone", new JsonPrimitive(phone)) == null) {
                throw new SchoolServer.Refused("该手机号未注册");
            }
            s.checkSms(phone, str(p, "checkCode"), true);
            verified.add(phone);
            return null;
        });
        s.open("parent/Login/forgetPassword", (p, u) -> {
            String phone = phone(p);
            if (!verified.contains(phone)) {
                throw new SchoolServer.Refused("请先验证手机号");
            }
            String password = password(p);
            s.find("users", "phone", new JsonPrimitive(phone)).addProperty("password", password);
            verified.remove(phone);
            return null;
        });
        s.user("parent/User/info", (p, u) -> view(u));
        s.user("parent/Message/unreadStatus", (p, u) -> {
            int read = 1;
            for (JsonElement e : s.table("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("user_id").equals(u.get("id")) && m.get("is_read").getAsInt() == 0) {
                    read = 0;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("is_read", read);
            return data;
        });
        s.open("parent/Index/checkUpdate", (p, u) -> {
            if (!s.state.has("version")) {
                throw new SchoolServer.Refused("暂无版本信息");
            }
            // the download address is absolute: the app hands it to the system's DownloadManager
            JsonObject version = s.state.getAsJsonObject("version").deepCopy();
            version.addProperty("android_path", s.url + str(version, "android_path"));
            return version;
        });
        s.user("parent/Upload/image", (p, u) -> {
            if (str(p, "file").isEmpty()) {
                throw new SchoolServer.Refused("请选择图片");
            }
            JsonObject data = new JsonObject();
            data.addProperty("url", str(p, "file"));
            return data;
        });
    }

    /** The user as the app sees it: everything but the password. */
    static JsonObject view(JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("password");
        return view;
    }

    private static JsonObject loginReply(SchoolServer s, JsonObject user) {
        JsonObject reply = view(user);
        reply.addProperty("access_token", s.login(user));
        return reply;
    }

    static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String phone(JsonObject p) throws SchoolServer.Refused {
        String phone = str(p, "phone");
        if (!phone.matches("1\\d{10}")) {
            throw new SchoolServer.Refused("请输入正确的手机号");
        }
        return phone;
    }

    /** The new password and its confirmation ("ConPassword"), which must match. */
    static String password(JsonObject p) throws SchoolServer.Refused {
        String password = str(p, "password");
        if (!password.matches("[A-Za-z0-9]{6,16}")) {
            throw new SchoolServer.Refused("密码为 6-16 位字母或数字");
        }
        if (!password.equals(str(p, "ConPassword"))) {
            throw new SchoolServer.Refused("两次输入的密码不一致");
        }
        return password;
    }
}
