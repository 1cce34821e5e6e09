// Part of the stand-in for the school's server: the signed-in user's account (nickname, avatar,
// phone, password), saves, purchase records and the membership purchase (a billing service).
package schoolserver;

import static schoolserver.AccountEndpoints.phone;
import static schoolserver.AccountEndpoints.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Set;

/**
 * The user's own endpoints. Changing the phone or the password needs the user's current phone
 * checked with a code first (parent/User/verifyCode). The membership page creates an unpaid order;
 * the pay-status query reports the order as the billing service holds it, and only
 * {@link SchoolServer#markPaid} (a test's call) marks it paid.
 */
final class UserEndpoints {

    /** Membership plans by vip_type: name, price, months. */
    private static final String[][] PLANS = {{}, {"包月服务", "30.00", "1"}, {"包学期服务", "150.00", "6"}};

    private UserEndpoints() {
    }

    static void register(SchoolServer s) {
        // users whose current phone was checked with a code, allowed one phone or password change
        Set<JsonElement> verified = new HashSet<>();

        s.user("parent/User/updateNickName", (p, u) -> {
            String name = str(p, "nickName");
            if (!name.matches("[a-zA-Z0-9\\u4E00-\\u9FA5_]{1,6}")) {
                throw new SchoolServer.Refused("昵称为 1-6 位汉字、英文或数字");
            }
            u.addProperty("name", name);
            return null;
        });
        s.user("parent/User/updateHeadPortrait", (p, u) -> {
            String path = str(p, "head_portrait");
            if (!s.uploads.containsKey(path)) {
                throw new SchoolServer.Refused("请先上传头像");
            }
            u.addProperty("head_portrait", path);
            return null;
        });
        s.user("parent/User/sendCheckCode", (p, u) -> {
            String phone = phone(p);
            JsonObject owner = s.find("users", "phone", new JsonPrimitive(phone));
            if (owner != null && owner != u) {
                throw new SchoolServer.Refused("该手机号已被其他账号绑定");
            }
            s.sendSms(phone);
            return null;
        });
        s.user("parent/User/verifyCode", (p, u) -> {
            String phone = phone(p);
            if (!phone.equals(str(u, "phone"))) {
                throw new SchoolServer.Refused("手机号与当前账号不符");
            }
            s.checkSms(phone, str(p, "checkCode"), true);
            verified.add(u.get("id"));
            return null;
        });
        s.user("parent/User/bindPhone", (p, u) -> {
            String phone = phone(p);
            if (!verified.contains(u.get("id"))) {
                throw new SchoolServer.Refused("请先验证原手机号");
            }
            JsonObject owner = s.find("users", "phone", new JsonPrimitive(phone));
            if (owner != null) {
                throw new SchoolServer.Refused(owner == u ? "新手机号不能和原手机号相同" : "该手机号已被其他账号绑定");
            }
            s.checkSms(phone, str(p, "checkCode"), true);
            u.addProperty("phone", phone);
            verified.remove(u.get("id"));
            return null;
        });
        s.user("parent/User/resetPassword", (p, u) -> {
            if (!verified.contains(u.get("id"))) {
                throw new SchoolServer.Refused("请先验证手机号");
            }
            u.addProperty("password", AccountEndpoints.password(p));
            verified.remove(u.get("id"));
            return null;
        });
        s.user("parent/User/saveList", (p, u) -> {
            JsonArray titles = new JsonArray();
            for (JsonElement e : s.table("saves")) {
                if (e.getAsJsonObject().get("user_id").equals(u.get("id"))) {
                    titles.add(e.getAsJsonObject().get("title"));
                }
            }
            return titles;
        });
        s.user("parent/Pay/buyRecords", (p, u) -> {
            // paid orders, newest first
            JsonArray records = new JsonArray();
            for (JsonElement e : s.table("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("user_id").equals(u.get("id")) && order.get("status").getAsInt() == 1) {
                    JsonObject record = order.deepCopy();
                    record.remove("user_id");
                    record.remove("status");
                    records.add(record);
                }
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = records.size() - 1; i >= 0; i--) {
                newestFirst.add(records.get(i));
            }
            return newestFirst;
        });
        s.user("parent/Pay/queryPayStatus", (p, u) -> {
            JsonObject order = s.find("orders", "order_num", new JsonPrimitive(str(p, "order_num")));
            if (order == null || !order.get("user_id").equals(u.get("id"))) {
                throw new SchoolServer.Refused("订单不存在");
            }
            JsonObject data = new JsonObject();
            data.add("status", order.get("status"));
            return data;
        });
        s.page("parent/Pay/toBecomeVip", (q, u) -> {
            String token = q.get("authorization");
            StringBuilder body = new StringBuilder("<h3>开通会员</h3>");
            if (!q.containsKey("vip_type")) {
                for (int type = 1; type < PLANS.length; type++) {
                    body.append("<p><a href=\"toBecomeVip?authorization=").append(token).append("&vip_type=").append(type)
                            .append("\">").append(PLANS[type][0]).append(" ￥").append(PLANS[type][1]).append("</a></p>");
                }
                return page(body);
            }
            int type = q.get("vip_type").matches("[12]") ? Integer.parseInt(q.get("vip_type")) : 0;
            if (type == 0) {
                throw new SchoolServer.Refused("没有这种会员服务");
            }
            JsonObject order = new JsonObject();
            int id = s.nextId("orders");
            String orderNum = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", id);
            order.addProperty("id", id);
            order.add("user_id", u.get("id"));
            order.addProperty("order_num", orderNum);
            order.addProperty("vip_type", type);
            order.addProperty("money", PLANS[type][1]);
            order.addProperty("pay_method", 1);
            order.addProperty("status", 0);
            order.addProperty("ptime", "");
            order.addProperty("vip_start", "");
            order.addProperty("vip_end", "");
            s.table("orders").add(order);
            body.append("<p>").append(PLANS[type][0]).append(" ￥").append(PLANS[type][1]).append("</p><p>订单号 ").append(orderNum)
                    .append("</p><p><a id=\"pay\" href=\"weixin://wap/pay?order_num=").append(orderNum).append("\">微信支付</a></p>")
                    .append("<script>window.android.payResult(\"").append(orderNum).append("\");</script>");
            return page(body);
        });
    }

    private static String page(StringBuilder body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>开通会员</title></head><body>" + body + "</body></html>";
    }

    /** The end date of the user's paid membership still running (the latest), or "" when there is none. */
    static String vipEnd(SchoolServer s, JsonObject u) {
        String end = "";
        for (JsonElement e : s.table("orders")) {
            JsonObject order = e.getAsJsonObject();
            String orderEnd = str(order, "vip_end");
            if (order.get("user_id").equals(u.get("id")) && order.get("status").getAsInt() == 1
                    && !LocalDate.parse(orderEnd).isBefore(LocalDate.now()) && orderEnd.compareTo(end) > 0) {
                end = orderEnd;
            }
        }
        return end;
    }

    /** The billing service's confirmation that the order was paid: the membership runs from today. */
    static void markPaid(SchoolServer s, String orderNum) {
        JsonObject order = s.find("orders", "order_num", new JsonPrimitive(orderNum));
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderNum);
        }
        LocalDate today = LocalDate.now();
        order.addProperty("status", 1);
        order.addProperty("ptime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        order.addProperty("vip_start", today.toString());
        order.addProperty("vip_end", today.plusMonths(Integer.parseInt(PLANS[order.get("vip_type").getAsInt()][2])).toString());
        // a class member becomes a member with VIP (ClassEndpoints' status 1)
        JsonObject user = s.find("users", "id", order.get("user_id"));
        if (user.has("status") && user.get("status").getAsInt() == 0) {
            user.addProperty("status", 1);
        }
    }
}
