/*
 * The answers of the backend stand-in (BackendStandIn, which stands in for the SDK vendor's
 * backend server): one branch per request the SDK makes, each computed from the request's fields
 * and the state BackendStandIn keeps. Every JSON reply is {"state":{"code":..,"msg":..},"data":..}
 * with code 1 for success; a failure has code 0 and a message.
 */
package standin.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BackendApi {

    /** Paths of the encrypted form (BHttpUtil.post). */
    static final Set<String> ENCRYPTED = Set.of("/api/game/init", "/api/user/login", "/api/user/mobilelogin",
            "/api/user/reg", "/api/user/sendcode", "/api/user/uppwd", "/api/user/uppwdbymobile",
            "/api/user/bindmobile", "/api/user/bindreadname", "/api/user/checkusertimeout",
            "/api/game/getCustomerService", "/api/game/getwxinfo", "/api/game/projectMsg", "/api/game/newslist",
            "/api/game/getRewardBalance", "/api/game/getboxbalance", "/activity/vip_condition/getVipStatus",
            "/pay/payments", "/pay/order", "/order/status", "/api/game/event", "/api/coupon/userCouponNum",
            "/api/coupon/canReceiveList", "/api/coupon/receive", "/api/coupon/userPayList",
            "/api/coupon/userList", "/api/user/otherInfo");
    /** Paths of plain form posts (red packet, reward). */
    static final Set<String> PLAIN_FORM = Set.of("/reward/new_red_user/info",
            "/reward/new_bind_user/bindAlipayUser", "/reward/new_bind_user/getBindCode", "/api.php");
    /** Paths of plain GETs (red packet, gifts, level report). */
    static final Set<String> PLAIN_GET = Set.of("/reward/red_user/upload", "/reward/red_user/levelUp",
            "/reward/red_user/checkSid", "/reward/red_activity/index", "/reward/red_user/promotionTask",
            "/reward/red_user/hasReceive", "/reward/gift/activeGift", "/level_send.php");

    private static final String API = "https://api.gamesdk.example";
    private static final String PAY = "https://pay.gamesdk.example";
    private static final String PHONE = "1\\d{10}";

    private BackendApi() {
    }

    /** A game's settings as the stand-in starts with them; test code may change them. */
    static Map<String, Object> newGame(String appId, String key) {
        Map<String, Object> game = new ConcurrentHashMap<String, Object>();
        String name = "Stand-in game " + appId;
        game.put("key", key);
        game.put("header_title", name);
        game.put("serviceurl", API + "/service?appid=" + appId);
        game.put("official_url", "");
        game.put("gameUrl", "");
        game.put("reg_agree_url", API + "/agreement/user?appid=" + appId);
        game.put("privacy_url", API + "/agreement/privacy?appid=" + appId);
        game.put("agreement_user", "Playing " + name + " means accepting its rules of play and of payment.");
        game.put("agreement_privacy", name + " keeps the account name, phone and real name a player gives it.");
        game.put("xieyistate", "1");
        game.put("purseState", "0");
        game.put("buoyState", "1");
        game.put("gift_comment_open_ts", 0);
        game.put("reward_report", 0);
        game.put("gift_state", 1);
        // the login screens read 1 as "closed"
        game.put("mobile_login", 0);
        game.put("user_login", 0);
        game.put("user_reg", 0);
        game.put("reg_default", 1);
        game.put("sdkchannel", "standin");
        game.put("projcet_msg_state", 0);
        game.put("user_agree", 1);
        game.put("display_wx_public", 1);
        game.put("reg_sdk_upload", 1);
        game.put("panel_config", "[]");
        game.put("trueNameSwitch", 0);
        game.put("fcm", 0);
        game.put("delay_real_name", 0);
        game.put("heart_beat", 0);
        game.put("minor_play_minutes", 90);
        game.put("pay_real_name_auth", 0);
        game.put("pay_channels", "{\"3\":{\"name\":\"Alipay\",\"order\":1,\"is_recommend\":1},"
                + "\"10\":{\"name\":\"WeChat Pay\",\"order\":2,\"is_recommend\":0},"
                + "\"101\":{\"name\":\"Red-packet balance\",\"order\":3,\"is_recommend\":0},"
                + "\"21\":{\"name\":\"Platform coins\",\"order\":4,\"is_recommend\":0},"
                + "\"4\":{\"name\":\"Coupon\",\"order\":5,\"is_recommend\":0},"
                + "\"6\":{\"name\":\"Platform pay\",\"order\":6,\"is_recommend\":0}}");
        game.put("vip_qq", "800" + appId);
        game.put("wx_public_name", "game" + appId + "_official");
        game.put("red_packet_start", 10);
        String today = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        long inThirtyDays = System.currentTimeMillis() / 1000 + 30 * 24 * 3600;
        game.put("news", new CopyOnWriteArrayList<Map<String, String>>(List.of(
                record("id", "1", "title", "Welcome to " + name, "content", "Log in every day for a gift code.",
                        "status", "1", "create_user", "operator", "create_time", today),
                record("id", "2", "title", "Server maintenance", "content", "The servers rest on Monday 02:00-04:00.",
                        "status", "1", "create_user", "operator", "create_time", today))));
        game.put("gifts", new CopyOnWriteArrayList<Map<String, String>>(List.of(
                record("id", "1", "title", "Newcomer pack", "context", "100 gold and 5 potions",
                        "exchange_method", "Enter the code in the game's gift screen", "usage_time", "30 days",
                        "deadline", String.valueOf(inThirtyDays), "total", "100"),
                record("id", "2", "title", "Rare pack", "context", "A rare mount",
                        "exchange_method", "Enter the code in the game's gift screen", "usage_time", "30 days",
                        "deadline", String.valueOf(inThirtyDays), "total", "1"))));
        String expires = LocalDate.now().plusDays(30).toString();
        game.put("coupons", new CopyOnWriteArrayList<Map<String, String>>(List.of(
                record("coupon_id", "1", "coupon_name", "5 off 30", "coupon_money", "5", "money_limit", "30",
                        "money_limit_str", "For orders of 30 or more", "expdate", expires, "min_paid", "0", "condition", ""),
                record("coupon_id", "2", "coupon_name", "20 off 100", "coupon_money", "20", "money_limit", "100",
                        "money_limit_str", "For orders of 100 or more", "expdate", expires, "min_paid", "100",
                        "condition", "Pay 100 in total"))));
        return game;
    }

    /** Answers of the encrypted form. */
    static JSONObject encrypted(String path, String appId, Map<String, Object> game, Map<String, String> fields)
            throws Exception {
        Map<String, String> account = account(fields.get("username"));
        switch (path) {
            case "/api/game/init": {
                JSONObject data = new JSONObject();
                for (String key : new String[] {"serviceurl", "official_url", "reg_agree_url", "privacy_url", "gameUrl",
                        "xieyistate", "purseState", "header_title", "gift_comment_open_ts", "reward_report",
                        "gift_state", "mobile_login", "user_login", "user_reg", "reg_default"}) {
                    data.put(key, game.get(key));
                }
                return ok("init ok", data.put("sdkchannel", obj("account", text(game, "sdkchannel"))));
            }
            case "/api/user/sendcode": {
                String phone = fields.getOrDefault("mobile", "");
                if (!phone.matches(PHONE)) {
                    return fail("invalid phone number");
                }
                String purpose = fields.getOrDefault("codetype", "login");
                if (purpose.equals("login") && number(game, "mobile_login") == 1) {
                    return fail("phone login is closed");
                }
                BackendStandIn.strings("smsCodes").put(phone + "/" + purpose, BackendStandIn.randomDigits(6));
                return ok("code sent to " + phone, new JSONObject());
            }
            case "/api/user/login": {
                if (number(game, "user_login") == 1) {
                    return fail("account login is closed");
                }
                if (account == null || !account.get("passwd").equals(fields.get("passwd"))) {
                    return fail("wrong account or password");
                }
                return login(game, appId, account, false);
            }
            case "/api/user/mobilelogin":
                return mobileLogin(game, appId, fields);
            case "/api/user/reg": {
                String name = fields.getOrDefault("username", "");
                if (number(game, "user_reg") == 1) {
                    return fail("registration is closed");
                }
                if (name.isEmpty() || !name.matches("\\S+") || fields.getOrDefault("passwd", "").isEmpty()) {
                    return fail("account and password are required, without spaces");
                }
                Map<String, String> created = newAccount(name, fields.get("passwd"), "");
                if (BackendStandIn.accounts().putIfAbsent(name, created) != null) {
                    return fail("the account name " + name + " is taken");
                }
                return login(game, appId, created, true);
            }
            case "/api/user/uppwd": {
                if (account == null || !account.get("passwd").equals(fields.get("passwd"))) {
                    return fail("wrong old password");
                }
                account.put("passwd", fields.getOrDefault("newpwd", ""));
                return ok("password changed", null);
            }
            case "/api/user/uppwdbymobile": {
                String phone = fields.getOrDefault("mobile", "");
                if (account == null) {
                    return fail("unknown account");
                }
                if (!phone.equals(account.get("mobile"))) {
                    return fail("this phone is not bound to the account");
                }
                if (!codeMatches(phone, "mobileup", fields.get("code"))) {
                    return fail("wrong SMS code");
                }
                account.put("passwd", fields.getOrDefault("passwd", ""));
                return ok("password reset", null);
            }
            case "/api/user/bindmobile": {
                String phone = fields.getOrDefault("mobile", "");
                if (account == null) {
                    return fail("unknown account");
                }
                if (!phone.matches(PHONE)) {
                    return fail("invalid phone number");
                }
                if (!codeMatches(phone, "bindmobile", fields.get("code"))) {
                    return fail("wrong SMS code");
                }
                Map<String, String> owner = byPhone(phone);
                if (owner != null && owner != account) {
                    return fail("this phone is bound to another account");
                }
                account.put("mobile", phone);
                return ok("phone bound", obj("mobile", phone));
            }
            case "/api/user/bindreadname": {
                String idCard = fields.getOrDefault("idcard", "");
                int age = age(idCard);
                if (account == null) {
                    return fail("unknown account");
                }
                if (!account.get("true_name").isEmpty()) {
                    return fail("this account is verified already");
                }
                if (fields.getOrDefault("truename", "").trim().isEmpty()) {
                    return fail("the real name is required");
                }
                if (age < 0) {
                    return fail("invalid ID number");
                }
                account.put("true_name", fields.get("truename").trim());
                account.put("id_card", idCard.toUpperCase());
                return ok("verified", obj("is_adult", age >= 18 ? 1 : 0, "age", age));
            }
            case "/api/user/checkusertimeout": {
                if (account == null) {
                    return fail("unknown account");
                }
                int limit = number(game, "minor_play_minutes");
                long played = (System.currentTimeMillis() - Long.parseLong(account.get("login_at"))) / 60000;
                if (age(account.get("id_card")) < 18 && played >= limit) {
                    return ok("", obj("timeout", 1, "message", "Players without adult real-name verification may play "
                            + limit + " minutes; the time is up."));
                }
                return ok("", obj("timeout", 0, "message", ""));
            }
            case "/api/game/getCustomerService":
                return ok("", obj("serviceurl", text(game, "serviceurl") + "&uid=" + fields.getOrDefault("uid", "")
                        + "&serverid=" + fields.getOrDefault("serverid", "") + "&roleid=" + fields.getOrDefault("roleid", "")));
            case "/api/game/getwxinfo":
                return ok("", obj("wx_public_name", text(game, "wx_public_name"),
                        "wx_public_url", API + "/img/wx_public.png?appid=" + appId));
            case "/api/game/projectMsg":
                return ok("", obj("projcet_msg_state", number(game, "projcet_msg_state")));
            case "/api/game/newslist": {
                JSONArray news = new JSONArray();
                for (Map<String, String> item : list(game, "news")) {
                    news.put(new JSONObject(item).put("game_id", appId).put("game_sub_id", "").put("ver_id",
                            fields.getOrDefault("channel", "")));
                }
                return ok("", news);
            }
            case "/api/game/getRewardBalance":
                return account == null ? fail("unknown account")
                        : ok("", obj("balance", Integer.parseInt(wallet(game, appId, account).get("red_money"))));
            case "/api/game/getboxbalance": {
                Map<String, String> owner = byUid(fields.get("uid"));
                if (owner == null) {
                    return fail("unknown account");
                }
                Map<String, String> wallet = wallet(game, appId, owner);
                return ok("", obj("coin", Integer.parseInt(wallet.get("coin")), "point", Integer.parseInt(wallet.get("point"))));
            }
            case "/activity/vip_condition/getVipStatus":
                return ok("", obj("status", paid(appId, fields.get("userName")) > 0 ? 1 : 0));
            case "/pay/payments": {
                if (account == null) {
                    return fail("unknown account");
                }
                if (price(fields.get("price")) <= 0) {
                    return fail("invalid price");
                }
                return ok("", payState(game));
            }
            case "/pay/order":
                return order(game, appId, account, fields);
            case "/order/status":
                return status(fields.get("orderId"));
            case "/api/game/event": {
                if (fields.getOrDefault("uid", "").isEmpty() || fields.getOrDefault("roleId", "").isEmpty()
                        || fields.getOrDefault("serverId", "").isEmpty()) {
                    return fail("uid, roleId and serverId are required");
                }
                Map<String, String> role = role(appId, fields.get("username"), fields.get("serverId"), fields.get("roleId"));
                role.putAll(fields);
                return ok("role reported", obj("type", fields.getOrDefault("type", "")));
            }
            case "/api/coupon/userCouponNum":
            case "/api/user/otherInfo":
            case "/api/coupon/canReceiveList":
            case "/api/coupon/receive":
            case "/api/coupon/userPayList":
            case "/api/coupon/userList":
                return account == null ? fail("unknown account") : coupons(path, game, appId, account, fields);
            default:
                return fail("no such request: " + path);
        }
    }

    /** Answers of the signed service form, by service name. */
    static JSONObject service(String service, String appId, Map<String, Object> game, JSONObject data) throws Exception {
        String user = data.optString("username");
        switch (service) {
            case "sdk.game.config":
                return ok("", obj("user_agree", number(game, "user_agree"), "display_wx_public",
                        number(game, "display_wx_public"), "reg_sdk_upload", number(game, "reg_sdk_upload"),
                        "panel_config", new JSONArray(text(game, "panel_config"))));
            case "sdk.info.forceUpdate": {
                int level = BackendStandIn.UPDATE_LEVEL.get();
                String url = BackendStandIn.UPDATE_APK_URL.get();
                boolean update = level != 0 && url != null && !url.isEmpty();
                return ok("", obj("force_level", update ? level : 0, "apk_url", update ? url : ""));
            }
            case "sdk.pay.getPayState":
                return account(user) == null ? fail("unknown account") : ok("", payState(game));
            case "sdk.game.payUpload_v2": {
                Map<String, String> order = BackendStandIn.table("orders").get(data.optString("orderId"));
                boolean paid = order != null && BackendStandIn.PAID_ORDERS.contains(order.get("order_id"));
                return ok("", obj("upload", String.valueOf(paid), "price",
                        paid ? order.get("price") : data.optString("price")));
            }
            case "sdk.info.getGiftCodeList":
                return ok("", obj("list", gifts(game, appId, user)));
            case "sdk.info.getGiftCode": {
                Map<String, String> gift = null;
                for (Map<String, String> item : list(game, "gifts")) {
                    if (item.get("id").equals(data.optString("tid"))) {
                        gift = item;
                    }
                }
                if (gift == null || account(user) == null) {
                    return fail(gift == null ? "no such gift" : "unknown account");
                }
                String prefix = appId + "/" + gift.get("id") + "/";
                Map<String, String> codes = BackendStandIn.strings("giftCodes");
                synchronized (codes) {
                    if (!codes.containsKey(prefix + user)) {
                        long given = codes.keySet().stream().filter(k -> k.startsWith(prefix)).count();
                        if (given >= Long.parseLong(gift.get("total"))) {
                            return fail("all codes of this gift are given out");
                        }
                        codes.put(prefix + user, BackendStandIn.md5(prefix + user + game.get("key"))
                                .substring(0, 12).toUpperCase());
                    }
                }
                return ok("", obj("gift_code", codes.get(prefix + user)));
            }
            case "sdk.vip.vipCustomerQQ": {
                boolean show = paid(appId, user) > 0 && !text(game, "vip_qq").isEmpty();
                return ok("", obj("show", show ? 1 : 0, "qq", show ? text(game, "vip_qq") : ""));
            }
            case "sdk.vip.showVipIcon":
                return ok("", obj("show", paid(appId, user) > 0 ? 1 : 0));
            case "sdk.vip.checkExists":
                return ok("", obj("exists", BackendStandIn.table("vipMembers").containsKey(appId + "/" + user) ? 1 : 0));
            case "sdk.vip.addMember": {
                if (data.optString("qq").isEmpty()) {
                    return fail("the QQ number is required");
                }
                Map<String, String> member = new ConcurrentHashMap<String, String>();
                for (String key : new String[] {"uid", "username", "qq", "phone", "birthday", "serverId", "roleId",
                        "roleName", "serverName"}) {
                    member.put(key, data.optString(key));
                }
                BackendStandIn.table("vipMembers").put(appId + "/" + user, member);
                return ok("member added", null);
            }
            default:
                return fail("unknown service " + service);
        }
    }

    /** Answers of the plain forms and GETs. */
    static JSONObject plain(String path, Map<String, String> fields) throws Exception {
        String appId = fields.containsKey("game_id") ? fields.get("game_id") : fields.get("appid");
        Map<String, Object> game = BackendStandIn.game(appId);
        if (game == null) {
            return fail("unknown game " + appId);
        }
        String user = fields.containsKey("user_name") ? fields.get("user_name")
                : fields.containsKey("userName") ? fields.get("userName") : fields.get("username");
        Map<String, String> account = account(user);
        switch (path) {
            case "/reward/new_red_user/info":
            case "/reward/new_bind_user/bindAlipayUser":
            case "/reward/new_bind_user/getBindCode":
            case "/reward/red_activity/index": {
                String sid = fields.containsKey("token") ? fields.get("token") : fields.get("sid");
                if (account == null || !account.get("user_name").equals(BackendStandIn.strings("sessions").get(sid))) {
                    return fail("not logged in");
                }
                Map<String, String> wallet = wallet(game, appId, account);
                if (path.endsWith("bindAlipayUser")) {
                    if (fields.getOrDefault("real_name", "").isEmpty() || fields.getOrDefault("alipay_name", "").isEmpty()) {
                        return fail("the real name and the Alipay account are required");
                    }
                    wallet.put("real_name", fields.get("real_name"));
                    wallet.put("alipay_name", fields.get("alipay_name"));
                    wallet.put("bind_alipay", "1");
                    return ok("Alipay account bound", null);
                }
                if (path.endsWith("getBindCode")) {
                    String code = wallet.computeIfAbsent("wx_code", c -> "1" + BackendStandIn.randomDigits(5));
                    return ok("", obj("status", 0, "code", Integer.parseInt(code), "msg", "Send " + code
                            + " to the official account " + text(game, "wx_public_name") + " to bind WeChat."));
                }
                return ok("", obj("red_money", Integer.parseInt(wallet.get("red_money")),
                        "bind_alipay", Integer.parseInt(wallet.get("bind_alipay"))));
            }
            case "/api.php":
                if (!"-1001".equals(fields.get("protocol"))) {
                    return fail("unknown protocol " + fields.get("protocol"));
                }
                return ok("", obj("can_receive", BackendStandIn.table("roles").containsKey(
                        roleKey(appId, user, fields.get("server_id"), fields.get("role_id"))) ? 1 : 0));
            case "/reward/red_user/upload":
            case "/reward/red_user/levelUp":
            case "/level_send.php": {
                String server = fields.containsKey("serverID") ? fields.get("serverID") : fields.get("extension[serverID]");
                String roleId = fields.containsKey("roleID") ? fields.get("roleID") : fields.get("extension[roleID]");
                if (server == null || roleId == null) {
                    return fail("server and role ids are required");
                }
                role(appId, user, server, roleId).putAll(fields);
                return ok("role saved", null);
            }
            case "/reward/red_user/checkSid": {
                String roleId = fields.getOrDefault("extension[roleID]", "");
                String server = fields.getOrDefault("extension[serverID]", "");
                String prefix = appId + "/" + user + "/";
                for (String key : BackendStandIn.table("roles").keySet()) {
                    if (key.startsWith(prefix) && key.endsWith("/" + roleId)) {
                        server = key.substring(prefix.length(), key.length() - roleId.length() - 1);
                    }
                }
                return ok("", obj("server_id", server));
            }
            case "/reward/red_user/promotionTask":
            case "/reward/red_user/hasReceive": {
                String key = roleKey(appId, user, fields.get("server_id"), fields.get("role_id")) + "/" + fields.get("role_level");
                if (path.endsWith("promotionTask")) {
                    BackendStandIn.strings("promotions").put(key, fields.getOrDefault("role_name", ""));
                    return ok("task saved", obj("role_level", fields.getOrDefault("role_level", "")));
                }
                return ok("", BackendStandIn.strings("promotions").containsKey(key) ? 1 : 0);
            }
            case "/reward/gift/activeGift":
                return account == null ? fail("unknown account") : ok("", obj("list", gifts(game, appId, user)));
            default:
                return fail("no such request: " + path);
        }
    }

    /** The backup-host file named by the path ("<host>.json"): bare JSON, no state object. */
    static JSONObject backupConfig(String path) throws JSONException {
        Map<String, String> config = BackendStandIn.table("backupConfigs").computeIfAbsent(path.substring(1),
                name -> record("hostname", "", "switch", "false"));
        return obj("hostname", config.get("hostname"), "switch", Boolean.parseBoolean(config.get("switch")));
    }

    /** Pages and images the SDK's web views and image loads fetch: {content type, bytes}, or null. */
    static Object[] page(String path, Map<String, String> query) throws Exception {
        Map<String, Object> game = BackendStandIn.game(query.get("appid"));
        switch (path) {
            case "/agreement/user":
            case "/agreement/privacy":
                return game == null ? null : html(text(game, "header_title")
                        + (path.endsWith("user") ? " user agreement" : " privacy policy"),
                        "<p>" + escape(text(game, path.endsWith("user") ? "agreement_user" : "agreement_privacy")) + "</p>");
            case "/service":
                return game == null ? null : html(text(game, "header_title") + " customer service",
                        "<p>QQ " + escape(text(game, "vip_qq")) + "</p><p>Player " + escape(query.getOrDefault("uid", ""))
                                + ", server " + escape(query.getOrDefault("serverid", "")) + "</p>");
            case "/img/wx_public.png":
                return game == null ? null : new Object[] {"image/png", png(text(game, "wx_public_name"))};
            case "/captcha/slide.html":
                return html("Slide to verify", "<input type=\"range\" min=\"0\" max=\"100\" value=\"0\" style=\"width:90%\""
                        + " onchange=\"if (this.value == 100) AuthRegInterface.getSlideData('200')\">");
            case "/pay/page": {
                Map<String, String> order = BackendStandIn.table("orders").get(query.getOrDefault("order_id", ""));
                return order == null ? null : html("Order " + order.get("order_id"), "<p>" + escape(order.get("goodsName"))
                        + ", " + escape(order.get("price")) + "</p><p>"
                        + (BackendStandIn.PAID_ORDERS.contains(order.get("order_id")) ? "paid" : "unpaid") + "</p>");
            }
            case "/redpacket/list.html":
            case "/redpacket/extract.html": {
                String user = query.containsKey("uname") ? query.get("uname") : query.getOrDefault("user_name", "");
                Map<String, String> wallet = BackendStandIn.table("wallets").get(query.getOrDefault("game_id", "") + "/" + user);
                return html(path.contains("list") ? "Red packets" : "Withdraw", "<p>" + escape(user) + ": "
                        + (wallet == null ? "no red packets yet" : "balance " + wallet.get("red_money")) + "</p>");
            }
            default:
                return null;
        }
    }

    /** The APK the update URL names: a zip that says which update it is. */
    static byte[] apk(String url, int level) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("assets/update.txt"));
            zip.write(("update of level " + level + " from " + url + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static JSONObject mobileLogin(Map<String, Object> game, String appId, Map<String, String> fields) throws Exception {
        String phone = fields.getOrDefault("mobile", "");
        if (number(game, "mobile_login") == 1) {
            return fail("phone login is closed");
        }
        if (!phone.matches(PHONE)) {
            return fail("invalid phone number");
        }
        Map<String, String> account = byPhone(phone);
        if (fields.containsKey("checkcode")) {
            // the client's saved check code for automatic phone login, made as LoadingLoginDialog does
            String expected = BackendStandIn.md5(phone + fields.getOrDefault("channel", "") + "YOUR_PHONE_CHECK_SALT");
            if (account == null || !expected.equals(fields.get("checkcode"))) {
                return fail("phone login expired, please log in with an SMS code");
            }
            return login(game, appId, account, false);
        }
        if (!codeMatches(phone, "login", fields.get("code"))) {
            return fail("wrong SMS code");
        }
        if (account != null) {
            return login(game, appId, account, false);
        }
        String name = phone;
        Map<String, String> created = newAccount(name, "", phone);
        while (BackendStandIn.accounts().putIfAbsent(name, created) != null) {
            name = "m" + name;
            created.put("user_name", name);
        }
        return login(game, appId, created, true);
    }

    /** The login answer LoadingLoginDialog reads, with a new session. */
    private static JSONObject login(Map<String, Object> game, String appId, Map<String, String> account, boolean isNew)
            throws JSONException {
        String name = account.get("user_name");
        String sid = BackendStandIn.randomHex(16);
        BackendStandIn.strings("sessions").put(sid, name);
        account.put("login_at", String.valueOf(System.currentTimeMillis()));
        int logins = Integer.parseInt(account.get("logins")) + 1;
        account.put("logins", String.valueOf(logins));
        String idCard = account.get("id_card");
        JSONObject data = obj("uid", account.get("uid"), "nick_name", name, "user_name", name, "sid", sid,
                "token", BackendStandIn.md5(sid + game.get("key")), "profile", "", "trueName", account.get("true_name"),
                "userSex", idCard.isEmpty() ? "" : (idCard.charAt(16) - '0') % 2 == 1 ? "1" : "2",
                "idCard", idCard.isEmpty() ? "" : idCard.substring(0, 3) + "***********" + idCard.substring(14),
                "buoyState", game.get("buoyState"), "purseState", text(game, "purseState"),
                "is_vip", paid(appId, name) > 0 ? 1 : 0, "reward_report", number(game, "reward_report"),
                "trueNameSwitch", number(game, "trueNameSwitch"), "isBindMobile", account.get("mobile").isEmpty() ? 0 : 1,
                "fcm", number(game, "fcm"), "isOldUser", logins > 1 ? 1 : 0, "adult", age(idCard) >= 18 ? 1 : 0,
                "delay_real_name", number(game, "delay_real_name"), "heart_beat", number(game, "heart_beat"),
                "isNewUser", isNew ? 1 : 0);
        return ok(isNew ? "account " + name + " created" : "welcome back " + name, data);
    }

    private static Map<String, String> newAccount(String name, String passwd, String phone) {
        return new ConcurrentHashMap<String, String>(record("uid", String.valueOf(BackendStandIn.nextId()),
                "user_name", name, "passwd", passwd, "mobile", phone, "true_name", "", "id_card", "",
                "logins", "0", "login_at", "0"));
    }

    private static JSONObject payState(Map<String, Object> game) throws JSONException {
        JSONObject channels = new JSONObject(text(game, "pay_channels"));
        return obj("payState", channels.length() > 0 ? 1 : 0, "pay_real_name_auth", number(game, "pay_real_name_auth"),
                "payChannel", channels);
    }

    /**
     * Issues an order. Its page is served here and never takes a payment: an order is paid only
     * when test code puts its id into PAID_ORDERS. Balance and coin orders answer "paid" at once
     * on the real server, so here they answer the order's status.
     * An order with an order_coupon_id is priced at the amount less that coupon's money.
     */
    private static JSONObject order(Map<String, Object> game, String appId, Map<String, String> account,
                                    Map<String, String> fields) throws Exception {
        String channel = "1".equals(fields.get("h5Order")) ? "h5" : fields.getOrDefault("payChannel", "");
        if (account == null) {
            return fail("unknown account");
        }
        if (price(fields.get("price")) <= 0) {
            return fail("invalid price");
        }
        if (!"h5".equals(channel) && !new JSONObject(text(game, "pay_channels")).has(channel)) {
            return fail("pay channel " + channel + " is not open");
        }
        if ("101".equals(channel) && price(wallet(game, appId, account).get("red_money")) < price(fields.get("price"))) {
            return fail("the red-packet balance is too low");
        }
        double price = price(fields.get("price"));
        if (!fields.getOrDefault("order_coupon_id", "").isEmpty()) {
            Map<String, String> coupon = heldCoupon(game, appId, account.get("user_name"), fields.get("order_coupon_id"));
            if (coupon == null) {
                return fail("the coupon is not yours, or it is used");
            }
            if (price < price(coupon.get("money_limit"))) {
                return fail("this coupon: " + coupon.get("money_limit_str"));
            }
            price -= price(coupon.get("coupon_money"));
        }
        String orderId = "SO" + BackendStandIn.nextId();
        Map<String, String> order = new ConcurrentHashMap<String, String>(fields);
        order.putAll(record("order_id", orderId, "app", appId, "payChannel", channel,
                "price", BigDecimal.valueOf(price).stripTrailingZeros().toPlainString()));
        BackendStandIn.table("orders").put(orderId, order);
        if ("101".equals(channel) || "21".equals(channel)) {
            return status(orderId);
        }
        String page = PAY + "/pay/page?order_id=" + orderId;
        return ok("order created", obj("order_id", orderId, "payData", page, "payURL", page, "referer", ""));
    }

    private static JSONObject status(String orderId) throws JSONException {
        Map<String, String> order = orderId == null ? null : BackendStandIn.table("orders").get(orderId);
        if (order == null) {
            return fail("no such order " + orderId);
        }
        if (!BackendStandIn.PAID_ORDERS.contains(orderId)) {
            return fail("order " + orderId + " is unpaid");
        }
        return ok("order " + orderId + " is paid", obj("order_id", orderId, "price", order.get("price")));
    }

    /** The sum of the user's paid orders in the game. */
    private static double paid(String appId, String user) {
        double sum = 0;
        for (Map<String, String> order : BackendStandIn.table("orders").values()) {
            if (order.get("app").equals(appId) && order.getOrDefault("username", "").equals(user)
                    && BackendStandIn.PAID_ORDERS.contains(order.get("order_id"))) {
                sum += price(order.get("price"));
            }
        }
        return sum;
    }

    private static JSONObject coupons(String path, Map<String, Object> game, String appId,
                                      Map<String, String> account, Map<String, String> fields) throws Exception {
        String user = account.get("user_name");
        Map<String, String> taken = BackendStandIn.strings("coupons");
        JSONArray list = new JSONArray();
        int unused = 0;
        for (Map<String, String> coupon : list(game, "coupons")) {
            String id = coupon.get("coupon_id");
            String orderCouponId = taken.get(appId + "/" + user + "/" + id);
            boolean used = orderCouponId != null && used(orderCouponId);
            boolean canReceive = paid(appId, user) >= price(coupon.get("min_paid"));
            if ("/api/coupon/receive".equals(path) && id.equals(fields.get("coupon_id"))) {
                if (orderCouponId != null) {
                    return fail("this coupon is received already");
                }
                if (!canReceive) {
                    return fail("not yet: " + coupon.get("condition"));
                }
                taken.put(appId + "/" + user + "/" + id, "OC" + BackendStandIn.nextId());
                return ok("coupon received", null);
            }
            JSONObject item = new JSONObject(coupon).put("order_coupon_id", orderCouponId == null ? "" : orderCouponId)
                    .put("is_receive", orderCouponId == null ? 0 : 1).put("can_receive", canReceive ? 1 : 0)
                    .put("condition", coupon.get("condition").isEmpty() ? new JSONArray()
                            : new JSONArray().put(coupon.get("condition")));
            item.remove("min_paid");
            if (orderCouponId != null && !used) {
                unused++;
            }
            if ("/api/coupon/canReceiveList".equals(path)
                    || "/api/coupon/userList".equals(path) && orderCouponId != null && used == "1".equals(fields.get("is_use"))) {
                list.put(item);
            } else if ("/api/coupon/userPayList".equals(path) && orderCouponId != null && !used
                    && price(fields.get("payMoney")) >= price(coupon.get("money_limit"))) {
                list.put(item.put("is_receive", 2));
            }
        }
        switch (path) {
            case "/api/coupon/receive":
                return fail("no such coupon " + fields.get("coupon_id"));
            case "/api/coupon/userCouponNum":
                return ok("", obj("num", unused));
            case "/api/user/otherInfo":
                return ok("", obj("coupon_num", unused));
            default:
                return ok("", list);
        }
    }

    /** The coupon that the user received as orderCouponId and hasn't used on a paid order yet, or null. */
    private static Map<String, String> heldCoupon(Map<String, Object> game, String appId, String user,
                                                  String orderCouponId) {
        for (Map<String, String> coupon : list(game, "coupons")) {
            if (orderCouponId.equals(BackendStandIn.strings("coupons").get(appId + "/" + user + "/" + coupon.get("coupon_id")))) {
                return used(orderCouponId) ? null : coupon;
            }
        }
        return null;
    }

    private static boolean used(String orderCouponId) {
        for (Map<String, String> order : BackendStandIn.table("orders").values()) {
            if (orderCouponId.equals(order.get("order_coupon_id")) && BackendStandIn.PAID_ORDERS.contains(order.get("order_id"))) {
                return true;
            }
        }
        return false;
    }

    private static JSONArray gifts(Map<String, Object> game, String appId, String user) throws JSONException {
        JSONArray list = new JSONArray();
        Map<String, String> account = account(user);
        for (Map<String, String> gift : list(game, "gifts")) {
            boolean mine = BackendStandIn.strings("giftCodes").containsKey(appId + "/" + gift.get("id") + "/" + user);
            JSONObject item = new JSONObject(gift).put("game_id", appId).put("status", mine ? 1 : 0)
                    .put("deadline", Long.parseLong(gift.get("deadline")))
                    .put("user_id", mine && account != null ? account.get("uid") : "").put("user_name", mine ? user : "");
            item.remove("total");
            list.put(item);
        }
        return list;
    }

    private static Map<String, String> wallet(Map<String, Object> game, String appId, Map<String, String> account) {
        return BackendStandIn.table("wallets").computeIfAbsent(appId + "/" + account.get("user_name"),
                k -> new ConcurrentHashMap<String, String>(record("red_money", text(game, "red_packet_start"),
                        "bind_alipay", "0", "coin", "0", "point", "0")));
    }

    private static Map<String, String> role(String appId, String user, String server, String roleId) {
        return BackendStandIn.table("roles").computeIfAbsent(roleKey(appId, user, server, roleId),
                k -> new ConcurrentHashMap<String, String>());
    }

    private static String roleKey(String appId, String user, String server, String roleId) {
        return appId + "/" + user + "/" + server + "/" + roleId;
    }

    /** A code sent to the phone for the purpose; the SDK asks for every code as a "login" one. */
    private static boolean codeMatches(String phone, String purpose, String code) {
        Map<String, String> codes = BackendStandIn.strings("smsCodes");
        return code != null && !code.isEmpty()
                && (code.equals(codes.get(phone + "/" + purpose)) || code.equals(codes.get(phone + "/login")));
    }

    /** Age in years of a well-formed 18-character ID number (date and check digit), else -1. */
    static int age(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return -1;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        if ("10X98765432".charAt(sum % 11) != Character.toUpperCase(id.charAt(17))) {
            return -1;
        }
        try {
            LocalDate birth = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            return birth.isAfter(LocalDate.now()) ? -1 : Period.between(birth, LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static Map<String, String> account(String name) {
        return name == null ? null : BackendStandIn.accounts().get(name);
    }

    private static Map<String, String> byPhone(String phone) {
        for (Map<String, String> account : BackendStandIn.accounts().values()) {
            if (phone.equals(account.get("mobile"))) {
                return account;
            }
        }
        return null;
    }

    private static Map<String, String> byUid(String uid) {
        for (Map<String, String> account : BackendStandIn.accounts().values()) {
            if (account.get("uid").equals(uid)) {
                return account;
            }
        }
        return null;
    }

    private static double price(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, String>> list(Map<String, Object> game, String key) {
        return (List<Map<String, String>>) game.get(key);
    }

    private static String text(Map<String, Object> game, String key) {
        Object value = game.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    private static int number(Map<String, Object> game, String key) {
        Object value = game.get(key);
        return value instanceof Number ? ((Number) value).intValue() : (int) price(text(game, key));
    }

    private static Map<String, String> record(String... pairs) {
        Map<String, String> record = new ConcurrentHashMap<String, String>();
        for (int i = 0; i < pairs.length; i += 2) {
            record.put(pairs[i], pairs[i + 1]);
        }
        return record;
    }

    static JSONObject obj(Object... pairs) throws JSONException {
        JSONObject object = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            object.put((String) pairs[i], pairs[i + 1]);
        }
        return object;
    }

    static JSONObject ok(String msg, Object data) throws JSONException {
        JSONObject reply = obj("state", obj("code", 1, "msg", msg));
        return data == null ? reply : reply.put("data", data);
    }

    static JSONObject fail(String msg) throws JSONException {
        return obj("state", obj("code", 0, "msg", msg));
    }

    private static Object[] html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body><h1>" + escape(title) + "</h1>" + body + "</body></html>";
        return new Object[] {"text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8)};
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }

    /** A square code-like image drawn from the MD5 of the text, 11 x 11 cells of 8 pixels. */
    private static byte[] png(String text) throws Exception {
        String bits = new java.math.BigInteger(BackendStandIn.md5(text), 16).toString(2);
        BufferedImage image = new BufferedImage(104, 104, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 104; x++) {
            for (int y = 0; y < 104; y++) {
                int cell = (y / 8 - 1) * 11 + (x / 8 - 1);
                boolean dark = x >= 8 && y >= 8 && x < 96 && y < 96 && bits.charAt(cell % bits.length()) == '1';
                image.setRGB(x, y, dark ? 0x000000 : 0xffffff);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }
}
