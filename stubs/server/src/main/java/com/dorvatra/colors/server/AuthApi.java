/*
 * Part of the stand-in for the app's servers: OAuth client token, SMS codes, users, logins, passwords,
 * members, verification, scan login, push registrations, feedback and complaints.
 */
package com.dorvatra.colors.server;

import static com.dorvatra.colors.server.ApiServer.ok;
import static com.dorvatra.colors.server.Store.obj;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.server.ApiServer.Fail;
import com.dorvatra.colors.server.ApiServer.Req;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

final class AuthApi {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long CODE_MILLIS = 5 * 60 * 1000;

    private AuthApi() {
    }

    static void register(ApiServer s) {
        Store db = s.db;
        /* mobile -> {code, time}; the code is "sent" by printing it on the console */
        Map<String, String[]> codes = new HashMap<>();
        /* caller's bearer token (or "") -> mobile whose reset code was checked */
        Map<String, String> resets = new HashMap<>();

        s.on("POST", "/service-auth/oauth/token", r -> {
            JSONObject client = db.one("clients", "clientId", r.q("client_id"));
            if (client == null || !Store.same(client.get("clientSecret"), r.q("client_secret"))) {
                return obj("error", "invalid_client", "error_description", "Bad client credentials");
            }
            if (!"client_credentials".equals(r.q("grant_type"))) {
                return obj("error", "unsupported_grant_type", "error_description", "Only client_credentials is granted here");
            }
            JSONObject t = db.add("tokens", obj("token", Store.id(), "client", r.q("client_id")));
            return obj("access_token", t.get("token"), "token_type", "bearer", "expires_in", 43199,
                    "scope", r.q("scope", client.getString("scope")));
        });

        Sender send = (r, mobile) -> {
            if (mobile == null || !mobile.matches("1\\d{10}|[^@\\s]+@[^@\\s]+")) throw new Fail(400, "Please enter a valid mobile number");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            codes.put(mobile, new String[]{code, "" + System.currentTimeMillis()});
            System.out.println("[SMS to " + mobile + "] Your verification code is " + code + ", valid for 5 minutes.");
            return ok(obj("mobile", mobile, "expire", CODE_MILLIS / 1000));
        };
        s.on("GET", "/service-auth/api/v3/sms/code", r -> send.run(r, r.q("mobile")));
        s.on("GET", "/api/v1/valid/code/bind/{account}", r -> send.run(r, r.arg(0)));
        s.on("POST", "/api/v1/valid/code/getValidateCode", r -> send.run(r, r.q("username")));

        Checker check = (mobile, code) -> {
            String[] sent = mobile == null ? null : codes.get(mobile);
            if (sent == null || code == null || !sent[0].equals(code.trim())
                    || System.currentTimeMillis() - Long.parseLong(sent[1]) > CODE_MILLIS) {
                throw new Fail(400, "Wrong or expired verification code");
            }
            codes.remove(mobile);
        };

        s.on("POST", "/service-auth/api/v1/app/login", r -> {
            String mobile = r.s("mobile");
            check.run(mobile, r.s("smsCode"));
            JSONObject u = db.one("users", "tel", mobile);
            if (u == null) u = newUser(db, mobile, null);
            return ok(login(db, u));
        });
        s.on("POST", "/service-auth/api/v1/app/authorize", r -> {
            String name = r.s("username");
            JSONObject u = name == null ? null : db.one("users", "tel", name);
            if (u == null && name != null) u = db.one("users", "email", name);
            if (u == null || !u.containsKey("pwd") || !Store.hash(u.getString("uuid"), r.s("password") + "").equals(u.get("pwd"))) {
                throw new Fail(400, "Wrong account or password");
            }
            return ok(login(db, u));
        });
        s.on("POST", "/service-auth/api/v1/app/loginTokenVerify", r -> {
            // the one-key login token stands for a phone session this server handed out
            JSONObject t = db.one("tokens", "token", r.q("token"));
            JSONObject u = t == null ? null : db.get("users", t.getString("userUuid"));
            if (u == null) throw new Fail(400, "One-key login token is not valid");
            return ok(login(db, u));
        });
        s.on("GET", "/service-auth/api/v1/app/wechat", r -> {
            JSONObject u = r.q("unionId") == null ? null : db.one("users", "unionId", r.q("unionId"));
            if (u == null) return ok(obj("loginStatus", false));
            u.put("openId", r.q("openId", u.getString("openId")));
            return ok(login(db, u));
        });
        s.on("POST", "/service-auth/api/v1/app/bind", r -> {
            String mobile = r.s("mobile");
            check.run(mobile, r.s("smsCode"));
            if (r.s("unionId") == null) throw new Fail(400, "Missing WeChat unionId");
            JSONObject u = db.one("users", "tel", mobile);
            if (u == null) u = newUser(db, mobile, r.s("nick"));
            u.put("unionId", r.s("unionId"));
            u.put("openId", r.s("openId"));
            if (r.s("headerUrl") != null && u.getString("headUrl") == null) u.put("headUrl", r.s("headerUrl"));
            return ok(login(db, u));
        });
        s.on("POST", "/service-center/api/v2/security/account/password", r -> {
            String mobile = r.q("mobile");
            if (db.one("users", "tel", mobile) == null) throw new Fail(400, "No account uses this mobile number");
            check.run(mobile, r.q("smsCode"));
            resets.put(r.token == null ? "" : r.token, mobile);
            return ok(obj("mobile", mobile));
        });
        s.on("PUT", "/service-center/api/v2/security/account/password", r -> {
            String mobile = resets.remove(r.token == null ? "" : r.token);
            JSONObject u = mobile == null ? r.user : db.one("users", "tel", mobile);
            if (u == null) throw new Fail(400, "Verify the SMS code first");
            setPassword(u, r.s("password"));
            return ok(null);
        });
        s.user("POST", "/service-center/api/v1/user/password", r -> {
            JSONObject u = r.me();
            if (u.containsKey("pwd") && !Store.hash(u.getString("uuid"), r.s("oldPassword") + "").equals(u.get("pwd"))) {
                throw new Fail(400, "The old password is wrong");
            }
            setPassword(u, r.s("newPassword"));
            return ok(null);
        });

        s.on("GET", "/api/v1/member/{uuid}", r -> {
            JSONObject u = db.need("users", r.arg(0), "User");
            JSONObject t = r.user == u ? db.one("tokens", "token", r.token) : db.one("tokens", "userUuid", u.get("uuid"));
            return ok(userInfo(db, u, t == null ? null : t.getString("token")));
        });
        s.on("GET", "/service-center/api/v1/rongcloud/getToken", r -> {
            JSONObject u = db.need("users", r.q("userId"), "User");
            u.putIfAbsent("rongCloudToken", "rc-" + Store.id());
            return ok(obj("rongCloudToken", u.get("rongCloudToken"), "loginStatus", true));
        });
        s.on("GET", "/service-center/api/v1/user/info", r -> {
            JSONObject u = r.q("userUuid") == null ? r.me() : db.need("users", r.q("userUuid"), "User");
            return ok(obj("uuid", u.get("uuid"), "name", u.get("name"), "headUrl", u.get("headUrl")));
        });
        s.on("GET", "/api/v1/member/example/getMemberInfo", r -> {
            JSONObject u = db.need("users", r.q("userId", r.uid()), "User");
            return ok(obj("id", u.get("uuid"), "name", u.get("name"), "headUrl", u.get("headUrl"), "tel", u.get("tel"),
                    "identity", u.get("identity"), "idStatus", u.get("idStatus")));
        });
        s.on("PUT", "/api/v1/member/info/{uuid}", r -> {
            JSONObject u = own(r, db.need("users", r.arg(0), "User"));
            if (r.q("head") != null) u.put("headUrl", r.q("head"));
            if (r.q("userName") != null) u.put("name", r.q("userName"));
            return ok(null);
        });
        s.on("POST", "/api/v1/member/auth/{uuid}", r -> {
            JSONObject u = own(r, db.need("users", r.arg(0), "User"));
            JSONObject b = r.body();
            if (b.getString("realUsername") == null || b.getString("idCard") == null) throw new Fail(400, "Name and ID card are required");
            u.put("realName", b.get("realUsername"));
            u.put("idCard", b.get("idCard"));
            u.put("gender", b.getOrDefault("gender", u.get("gender")));
            u.put("birthday", b.get("birthday"));
            u.put("frontUrl", b.get("idCardObverse"));
            u.put("backUrl", b.get("idCardReverse"));
            u.put("idStatus", "SUBMITTED");
            // approved at once: the person is verified
            u.putIfAbsent("identity", "PERSONAL");
            notify(db, u.getString("uuid"), "Your real-name verification was received and is under review.", "IDENTIFY");
            return ok(null);
        });
        s.on("POST", "/api/v1/cohort/auth/{uuid}", r -> {
            JSONObject u = own(r, db.need("users", r.arg(0), "User"));
            JSONObject b = Store.copy(r.body());
            if (b.getString("name") == null) throw new Fail(400, "Company name is required");
            db.remove("cohorts", c -> Store.same(c.get("userId"), u.get("uuid")));
            b.put("userId", u.get("uuid"));
            b.put("status", "SUBMITTED");
            b.put("ex", obj("regional", b.remove("regional"), "szhysmj", b.remove("szhysmj")));
            db.add("cohorts", b);
            return ok(null);
        });
        s.on("GET", "/api/v1/cohort/get", r -> ok(db.one("cohorts", "userId", r.q("userId", r.uid()))));

        s.on("POST", "/api/v1/member/scan", r -> scan(db, r, r.q("token"), r.q("username")));
        s.user("POST", "/service-auth/api/v1/app/scan", r -> scan(db, r, r.q("ticket"), null));

        s.on("GET", "/api/v1/circle/push/saveRegistrationInfo", r -> {
            String id = r.q("registrationId");
            if (id == null) throw new Fail(400, "registrationId is required");
            db.remove("registrations", g -> Store.same(g.get("registrationId"), id));
            db.add("registrations", obj("registrationId", id, "userUuid", r.uid()));
            return ok(id);
        });

        s.on("GET", "/api/v1/feedback/typeList", r -> ok(db.t("feedbackTypes")));
        s.user("POST", "/api/v1/feedback", r -> {
            JSONObject b = Store.copy(r.body());
            if (b.getString("content") == null && b.getString("text") == null) throw new Fail(400, "Please describe the problem");
            b.put("userUuid", r.uid());
            return ok(db.add("feedback", b).get("uuid"));
        });
        s.user("POST", "/api/v1/complaint/doComplaint", r -> {
            JSONObject c = Store.copy(r.body());
            c.putAll(r.q);
            c.put("userUuid", r.uid());
            return ok(db.add("complaints", c).get("uuid"));
        });
    }

    private interface Sender {
        Object run(Req r, String mobile);
    }

    private interface Checker {
        void run(String mobile, String code);
    }

    /** Only the user themselves (by token) may change their own record. */
    private static JSONObject own(Req r, JSONObject u) {
        if (r.user != u) throw new Fail(403, "You can only change your own account");
        return u;
    }

    private static void setPassword(JSONObject u, String password) {
        if (password == null || password.length() < 6) throw new Fail(400, "The password needs at least 6 characters");
        u.put("pwd", Store.hash(u.getString("uuid"), password));
    }

    private static Object scan(Store db, Req r, String ticket, String username) {
        if (ticket == null) throw new Fail(400, "The QR code holds no login ticket");
        JSONObject u = r.user;
        if (username != null) {
            JSONObject named = db.one("users", "tel", username);
            if (named == null) named = db.one("users", "email", username);
            if (named == null || (u != null && u != named)) throw new Fail(400, "Unknown account " + username);
            u = named;
        }
        if (u == null) throw new Fail(401, "Please log in first");
        if (db.one("scans", "ticket", ticket) != null) throw new Fail(400, "This QR code was already used");
        db.add("scans", obj("ticket", ticket, "userUuid", u.get("uuid"), "status", "CONFIRMED"));
        return ok("CONFIRMED");
    }

    static JSONObject newUser(Store db, String mobile, String name) {
        JSONObject u = obj("uuid", Store.id(), "tel", mobile, "name", name != null ? name : "User" + mobile.substring(Math.max(0, mobile.length() - 4)),
                "gender", "UNKNOWN", "survival", "ENABLE", "points", db.config.getIntValue("signupPoints"),
                "balance", "0.00", "createdDate", System.currentTimeMillis());
        db.add("users", u);
        notify(db, u.getString("uuid"), "Welcome to Colors! " + u.get("points") + " points were added to your account.", "SYSTEM");
        return u;
    }

    /** Opens a session for the user: a new bearer token and the UserInfo the app stores. */
    static JSONObject login(Store db, JSONObject u) {
        JSONObject t = db.add("tokens", obj("token", Store.id(), "userUuid", u.get("uuid")));
        return userInfo(db, u, t.getString("token"));
    }

    static JSONObject userInfo(Store db, JSONObject u, String token) {
        JSONObject detail = Store.copy(u);
        detail.remove("pwd");
        detail.put("mail", u.get("email"));
        JSONArray authorities = new JSONArray();
        authorities.add("memberService");
        JSONObject designer = db.one("designers", "userId", u.get("uuid"));
        if (designer != null && "PASS".equals(designer.get("status"))) authorities.add("designerCenterService");
        detail.put("authorities", authorities);
        u.putIfAbsent("rongCloudToken", "rc-" + Store.id());
        detail.put("rongCloudToken", u.get("rongCloudToken"));
        JSONObject info = obj("loginStatus", token != null, "rongCloudToken", u.get("rongCloudToken"), "userDetail", detail);
        if (token != null) {
            info.put("token", obj("access_token", token, "token_type", "bearer", "expires_in", 43199,
                    "data", obj("user_uuid", u.get("uuid"), "user_identity", role(u), "user_name", u.get("name"))));
        }
        return info;
    }

    /** The account role the old API names: EMEMBER for a company account, MEMBER for a person. */
    static String role(JSONObject u) {
        return "ENTERPRISE".equals(u.get("identity")) ? "EMEMBER" : "MEMBER";
    }

    /** A station message to a user (shown in the message centre, counted as unread); none to the one who acted. */
    static void notify(Store db, String userUuid, String text, String type) {
        notify(db, null, userUuid, text, type);
    }

    static void notify(Store db, Req by, String userUuid, String text, String type) {
        JSONObject u = db.get("users", userUuid);
        if (u == null || (by != null && u == by.user)) return;
        db.add("messages", obj("addresseeUuid", userUuid, "addressee", u.get("name"), "msgContent", text,
                "msgStatus", "UNREAD", "createDate", Store.now(), "type", type, "appId", "colors", "appName", "Colors"));
    }
}
