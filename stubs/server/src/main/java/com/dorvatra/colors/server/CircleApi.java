/*
 * Part of the stand-in for the app's servers: the maker circles (/resource-maker/api/v2: circles, dynamics,
 * comments, likes, collections, follows) and the old friend-circle endpoints (/api/v1/circle/*).
 */
package com.dorvatra.colors.server;

import static com.dorvatra.colors.server.ApiServer.ok;
import static com.dorvatra.colors.server.Store.obj;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.server.ApiServer.Fail;
import com.dorvatra.colors.server.ApiServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class CircleApi {

    private static final String P = "/resource-maker/api/v2";

    private CircleApi() {
    }

    static void register(ApiServer s) {
        Store db = s.db;

        // ---- dynamics
        s.on("GET", P + "/circle/dynamic/query", r -> ok(dynamics(db, r, d -> (r.q("circleUuid") == null || Store.same(d.get("circleUuid"), r.q("circleUuid")))
                && (Store.has(d.get("content"), r.q("keyWords")) || Store.has(d.get("labelList"), r.q("keyWords"))), r.i("current", 1), r.i("pageSize", 10))));
        s.on("GET", P + "/circle/dynamic/user", r -> ok(dynamics(db, r, d -> Store.same(d.get("userUuid"), r.q("userUuid")), 1, 1000)));
        s.user("GET", P + "/circle/dynamic/current", r -> ok(dynamics(db, r, d -> Store.same(d.get("userUuid"), r.uid()), 1, 1000)));
        s.on("GET", P + "/circle/dynamic/collect", r -> {
            String who = r.q("userUuid", r.uid());
            return ok(dynamics(db, r, d -> db.count("collects", c -> Store.same(c.get("userUuid"), who) && Store.same(c.get("dynamicUuid"), d.get("uuid"))) > 0, 1, 1000));
        });
        s.on("GET", P + "/circle/dynamic/recommend", r -> {
            JSONObject d0 = db.need("dynamics", r.q("dynamicUuid"), "Dynamic");
            List<JSONObject> others = db.find("dynamics", d -> d != d0);
            others.sort(Comparator.comparingInt((JSONObject d) -> (Store.same(d.get("circleUuid"), d0.get("circleUuid")) ? 1000 : 0)
                    + db.where("dynamicLikes", "dynamicUuid", d.get("uuid")).size()).reversed());
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject d : others.subList(0, Math.min(others.size(), r.i("pageSize", 3)))) out.add(dynamic(db, r, d));
            return ok(out);
        });
        s.on("GET", P + "/circle/dynamic/{uuid}", r -> ok(dynamic(db, r, db.need("dynamics", r.arg(0), "Dynamic"))));
        s.user("POST", P + "/circle/dynamic/add", r -> {
            JSONObject b = r.body(), d = new JSONObject(true);
            JSONArray files = b.getJSONArray("fileList");
            if (b.getString("content") == null && (files == null || files.isEmpty())) throw new Fail(400, "Write something or add a picture");
            String circle = b.getString("circleUuid");
            if (circle != null && !circle.isEmpty()) {
                db.need("circles", circle, "Circle");
                if (!member(db, circle, r.uid())) throw new Fail(400, "Join the circle before posting in it");
            }
            d.put("uuid", Store.id());
            for (String k : new String[]{"circleUuid", "content", "linkType", "fileType"}) d.put(k, b.get(k));
            d.put("userUuid", r.uid());
            d.put("status", "PASS");
            for (String list : new String[]{"fileList", "labelList", "linkList"}) {
                List<JSONObject> items = ApiServer.objects(b.get(list));
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).put("uuid", Store.id());
                    items.get(i).put("dynamicUuid", d.get("uuid"));
                    if (list.equals("fileList")) items.get(i).putIfAbsent("sort", i);
                }
                d.put(list, items);
            }
            db.add("dynamics", d);
            return ok(true);
        });
        s.user("DELETE", P + "/circle/dynamic/{uuid}", r -> {
            JSONObject d = db.need("dynamics", r.arg(0), "Dynamic");
            JSONObject c = db.get("circles", d.getString("circleUuid"));
            if (!Store.same(d.get("userUuid"), r.uid()) && (c == null || !Store.same(c.get("creator"), r.uid()))) throw new Fail(403, "Only the author can delete this");
            db.t("dynamics").remove(d);
            db.remove("comments", x -> Store.same(x.get("dynamicUuid"), d.get("uuid")));
            return ok("deleted");
        });
        s.user("POST", P + "/circle/dynamic/like/{uuid}", r -> {
            JSONObject d = db.need("dynamics", r.arg(0), "Dynamic");
            if (!toggle(db, "dynamicLikes", "dynamicUuid", d.getString("uuid"), r.uid()))
                AuthApi.notify(db, r, d.getString("userUuid"), r.me().get("name") + " liked your post.", "LIKE");
            return ok(dynamic(db, r, d));
        });
        s.user("POST", P + "/circle/dynamic/collect/{uuid}", r -> {
            JSONObject d = db.need("dynamics", r.arg(0), "Dynamic");
            if (!mine(db, "collects", "dynamicUuid", d.get("uuid"), r.uid())) db.add("collects", obj("dynamicUuid", d.get("uuid"), "userUuid", r.uid()));
            return ok(dynamic(db, r, d));
        });
        s.user("DELETE", P + "/circle/dynamic/collect/{uuid}", r -> {
            JSONObject d = db.need("dynamics", r.arg(0), "Dynamic");
            db.remove("collects", c -> Store.same(c.get("dynamicUuid"), d.get("uuid")) && Store.same(c.get("userUuid"), r.uid()));
            return ok(dynamic(db, r, d));
        });
        s.user("POST", P + "/circle/dynamic/comment/add", r -> {
            JSONObject b = r.body();
            JSONObject d = db.need("dynamics", b.getString("dynamicUuid"), "Dynamic");
            if (b.getString("comment") == null || b.getString("comment").trim().isEmpty()) throw new Fail(400, "The comment is empty");
            String parent = b.getString("parentUuid");
            if (parent != null && !parent.isEmpty() && db.get("comments", parent) == null) throw new Fail(404, "Comment not found");
            String to = b.getString("toUserUuid");
            db.add("comments", obj("dynamicUuid", d.get("uuid"), "userUuid", r.uid(), "comment", b.get("comment"), "parentUuid", parent, "toUserUuid", to));
            AuthApi.notify(db, r, to != null && !to.isEmpty() ? to : d.getString("userUuid"), r.me().get("name") + " commented: " + b.get("comment"), "COMMENT");
            return ok(dynamic(db, r, d));
        });
        s.user("POST", P + "/circle/dynamic/comment/like/{uuid}", r -> {
            JSONObject c = db.need("comments", r.arg(0), "Comment");
            toggle(db, "commentLikes", "commentUuid", c.getString("uuid"), r.uid());
            return ok(comment(db, r, c));
        });

        // ---- users and follows
        s.on("GET", P + "/circle/user/{uuid}", r -> {
            JSONObject u = db.need("users", r.arg(0), "User");
            if (r.user != null && r.user != u) u.put("visitorCount", u.getIntValue("visitorCount") + 1);
            String id = u.getString("uuid");
            return ok(obj("userUuid", id, "name", u.get("name"), "headUrl", u.get("headUrl"), "backImageUrl", u.get("backGroundUrl"),
                    "followNum", db.where("follows", "userUuid", id).size(), "fansNum", db.where("follows", "followUserUuid", id).size(),
                    "circleNum", db.where("members", "userUuid", id).size(), "dynamicNum", db.where("dynamics", "userUuid", id).size(),
                    "likeNum", db.count("dynamicLikes", l -> db.get("dynamics", l.getString("dynamicUuid")) != null
                            && Store.same(db.get("dynamics", l.getString("dynamicUuid")).get("userUuid"), id)),
                    "follow", follows(db, r.uid(), id)));
        });
        s.user("GET", P + "/circle/user/follow/fans", r -> ok(db.where("follows", "followUserUuid", r.uid()).size()));
        s.on("GET", P + "/circle/user/follow/query", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject f : db.where("follows", "followUserUuid", r.q("followUserUuid", r.uid()))) {
                JSONObject fan = db.get("users", f.getString("userUuid"));
                if (fan != null) list.add(obj("uuid", f.get("uuid"), "userUuid", fan.get("uuid"), "followUserUuid", f.get("followUserUuid"),
                        "name", fan.get("name"), "headUrl", fan.get("headUrl"), "createTime", f.get("createTime"), "follow", follows(db, r.uid(), fan.getString("uuid"))));
            }
            return ok(Store.page(list, 1, 1000));
        });
        s.user("POST", P + "/circle/user/follow/{uuid}", r -> {
            JSONObject u = db.need("users", r.arg(0), "User");
            if (u == r.user) throw new Fail(400, "You cannot follow yourself");
            if (!db.remove("follows", f -> Store.same(f.get("userUuid"), r.uid()) && Store.same(f.get("followUserUuid"), u.get("uuid")))) {
                db.add("follows", obj("userUuid", r.uid(), "followUserUuid", u.get("uuid")));
                AuthApi.notify(db, r, u.getString("uuid"), r.me().get("name") + " started following you.", "FOLLOW");
            }
            return ok(null);
        });

        // ---- circles
        s.on("GET", P + "/circleInfoApp/findCircleList", r -> ok(r.user == null ? new ArrayList<>()
                : circles(db, r, c -> member(db, c.getString("uuid"), r.uid()))));
        s.on("GET", P + "/circleInfoApp/findCircleListByUserId", r -> ok(Store.page(circles(db, r, c -> member(db, c.getString("uuid"), r.q("userId"))), 1, 1000)));
        s.on("GET", P + "/circleInfoApp/query", r -> {
            String type = r.q("selectType", "all");
            if (!"all".equals(type)) r.me();
            return ok(Store.page(circles(db, r, c -> (r.q("status") == null || Store.same(c.get("status"), r.q("status")))
                    && Store.has(c.get("circleName"), r.q("circleName"))
                    && ("add".equals(type) ? member(db, c.getString("uuid"), r.uid()) : !"alone".equals(type) || Store.same(c.get("creator"), r.uid()))),
                    r.i("current", 1), r.i("pageSize", 10)));
        });
        s.user("POST", P + "/circleInfoApp/save", r -> {
            JSONObject b = r.body();
            String name = b.getString("circleName");
            if (name == null || name.trim().isEmpty()) throw new Fail(400, "The circle needs a name");
            JSONObject c = b.getString("uuid") == null ? null : db.need("circles", b.getString("uuid"), "Circle");
            if (c != null && !Store.same(c.get("creator"), r.uid())) throw new Fail(403, "Only the creator can edit this circle");
            JSONObject same = db.one("circles", "circleName", name.trim());
            if (same != null && same != c) throw new Fail(400, "A circle with this name already exists");
            if (c == null) {
                c = db.add("circles", obj("creator", r.uid(), "creatorName", r.me().get("name"), "type", "USER", "survival", "ENABLE"));
                db.add("members", obj("circleUuid", c.get("uuid"), "userUuid", r.uid()));
            }
            c.put("circleName", name.trim());
            c.put("content", b.get("content"));
            c.put("fileUrl", b.get("fileUrl"));
            c.put("modifyTime", Store.now());
            String banned = null;
            for (Object w : db.config.getJSONArray("bannedWords")) if (Store.has(name + " " + b.get("content"), (String) w) ) banned = (String) w;
            c.put("status", banned == null ? "PASS" : "REFUSE");
            c.put("statusCn", banned == null ? "Passed" : "Refused");
            c.put("reason", banned == null ? null : "Contains a forbidden word: " + banned);
            return ok(true);
        });
        s.user("DELETE", P + "/circleInfoApp/quitCircle", r -> {
            JSONObject c = db.need("circles", r.q("circleUuid"), "Circle");
            if (Store.same(c.get("creator"), r.uid())) throw new Fail(400, "The creator cannot quit; dissolve the circle instead");
            if (!db.remove("members", m -> Store.same(m.get("circleUuid"), c.get("uuid")) && Store.same(m.get("userUuid"), r.uid()))) throw new Fail(400, "You are not in this circle");
            return ok("quit");
        });
        s.user("GET", P + "/circleInfoApp/addCircle", r -> {
            JSONObject c = db.need("circles", r.q("circleUuid"), "Circle");
            if (!"PASS".equals(c.get("status"))) throw new Fail(400, "This circle is not open yet");
            if (member(db, c.getString("uuid"), r.uid())) throw new Fail(400, "You are already in this circle");
            db.add("members", obj("circleUuid", c.get("uuid"), "userUuid", r.uid()));
            AuthApi.notify(db, r, c.getString("creator"), r.me().get("name") + " joined your circle " + c.get("circleName") + ".", "CIRCLE");
            return ok("joined");
        });
        s.user("DELETE", P + "/circleInfoApp/{uuid}", r -> {
            JSONObject c = db.need("circles", r.arg(0), "Circle");
            if (!Store.same(c.get("creator"), r.uid())) throw new Fail(403, "Only the creator can dissolve this circle");
            for (JSONObject m : db.where("members", "circleUuid", c.get("uuid")))
                if (!Store.same(m.get("userUuid"), r.uid())) AuthApi.notify(db, r, m.getString("userUuid"), "The circle " + c.get("circleName") + " was dissolved.", "CIRCLE");
            db.t("circles").remove(c);
            db.remove("members", m -> Store.same(m.get("circleUuid"), c.get("uuid")));
            for (JSONObject d : db.where("dynamics", "circleUuid", c.get("uuid"))) d.remove("circleUuid");
            return ok("dissolved");
        });
        s.on("GET", P + "/circleInfoApp/{uuid}", r -> ok(circle(db, r, db.need("circles", r.arg(0), "Circle"))));

        old(s, db);
    }

    // ---------------------------------------------------------------- views

    private static boolean member(Store db, String circle, String user) {
        return mine(db, "members", "circleUuid", circle, user);
    }

    private static boolean follows(Store db, String user, String target) {
        return user != null && mine(db, "follows", "followUserUuid", target, user);
    }

    private static boolean mine(Store db, String table, String field, Object value, String user) {
        return db.count(table, x -> Store.same(x.get(field), value) && Store.same(x.get("userUuid"), user)) > 0;
    }

    /** Adds or removes the user's row; true when it was removed. */
    private static boolean toggle(Store db, String table, String field, String value, String user) {
        if (db.remove(table, x -> Store.same(x.get(field), value) && Store.same(x.get("userUuid"), user))) return true;
        db.add(table, obj(field, value, "userUuid", user));
        return false;
    }

    private static List<JSONObject> circles(Store db, Req r, Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : db.find("circles", p)) out.add(circle(db, r, c));
        return out;
    }

    private static JSONObject circle(Store db, Req r, JSONObject c) {
        JSONObject v = Store.copy(c);
        v.put("addNum", db.where("members", "circleUuid", c.get("uuid")).size());
        v.put("dynamicCount", db.where("dynamics", "circleUuid", c.get("uuid")).size());
        v.put("follow", r.user != null && member(db, c.getString("uuid"), r.uid()));
        return v;
    }

    private static JSONObject dynamics(Store db, Req r, Predicate<JSONObject> p, int current, int size) {
        JSONObject page = Store.page(db.find("dynamics", p), current, size);
        List<JSONObject> list = new ArrayList<>();
        for (Object d : page.getJSONArray("list")) list.add(dynamic(db, r, (JSONObject) d));
        page.put("list", list);
        return page;
    }

    private static JSONObject dynamic(Store db, Req r, JSONObject d) {
        JSONObject v = Store.copy(d);
        String id = d.getString("uuid");
        author(db, v, d.getString("userUuid"), "name", "headUrl");
        List<JSONObject> likes = new ArrayList<>();
        for (JSONObject l : db.where("dynamicLikes", "dynamicUuid", id)) {
            JSONObject like = obj("uuid", l.get("uuid"), "dynamicUuid", id, "userUuid", l.get("userUuid"), "createTime", l.get("createTime"));
            likes.add(author(db, like, l.getString("userUuid"), "name", "headUrl"));
        }
        v.put("likeList", likes);
        v.put("likeNum", likes.size());
        v.put("like", mine(db, "dynamicLikes", "dynamicUuid", id, r.uid()));
        v.put("collect", mine(db, "collects", "dynamicUuid", id, r.uid()));
        v.put("follow", follows(db, r.uid(), d.getString("userUuid")));
        List<JSONObject> top = new ArrayList<>();
        List<JSONObject> all = Store.reversed(db.where("comments", "dynamicUuid", id));
        for (JSONObject c : all) {
            if (c.getString("parentUuid") != null && !c.getString("parentUuid").isEmpty()) continue;
            JSONObject cv = comment(db, r, c);
            List<JSONObject> children = new ArrayList<>();
            for (JSONObject x : all) if (root(db, x) == c && x != c) children.add(comment(db, r, x));
            cv.put("children", children);
            top.add(cv);
        }
        v.put("commentList", top);
        v.put("commentNum", all.size());
        JSONObject circle = db.get("circles", d.getString("circleUuid"));
        if (circle != null) v.put("circleInfo", circle(db, r, circle));
        return v;
    }

    private static JSONObject root(Store db, JSONObject c) {
        JSONObject p = c;
        for (int i = 0; i < 50 && p.getString("parentUuid") != null && db.get("comments", p.getString("parentUuid")) != null; i++) {
            p = db.get("comments", p.getString("parentUuid"));
        }
        return p;
    }

    private static JSONObject comment(Store db, Req r, JSONObject c) {
        JSONObject v = Store.copy(c);
        author(db, v, c.getString("userUuid"), "name", "headUrl");
        author(db, v, c.getString("toUserUuid"), "toName", "toHeadUrl");
        v.put("commentLikeNum", String.valueOf(db.where("commentLikes", "commentUuid", c.get("uuid")).size()));
        v.put("like", mine(db, "commentLikes", "commentUuid", c.get("uuid"), r.uid()));
        return v;
    }

    private static JSONObject author(Store db, JSONObject v, String user, String nameKey, String headKey) {
        JSONObject u = db.get("users", user);
        if (u != null) {
            v.put(nameKey, u.get("name"));
            v.put(headKey, u.get("headUrl"));
        }
        return v;
    }

    // ---------------------------------------------------------------- old friend circle (/api/v1/circle)

    private static void old(ApiServer s, Store db) {
        String O = "/api/v1/circle";
        s.user("POST", O + "/addCircle", r -> {
            JSONObject p = Store.copy(r.body());
            if (p.getString("text") == null && p.getString("fileUrl") == null) throw new Fail(400, "Write something or add a picture");
            p.put("id", Store.id());
            p.put("memberId", r.uid());
            // a topic is known by its name: its id is the name
            if (p.getString("topicId") == null && p.getString("topic") != null && !p.getString("topic").isEmpty()) p.put("topicId", p.get("topic"));
            p.put("createTimestamp", System.currentTimeMillis());
            db.add("posts", p);
            return ok(p.get("id"));
        });
        s.on("GET", O + "/query", r -> {
            List<JSONObject> rows = db.find("posts", p -> (r.q("userId") == null || Store.same(p.get("memberId"), r.q("userId")))
                    && (r.q("topic") == null || Store.same(p.get("topicId"), r.q("topic")) || Store.same(p.get("topic"), r.q("topic"))));
            JSONObject page = Store.page(rows, r.i("pageNo", 1), r.i("pageSize", 10));
            List<JSONObject> result = new ArrayList<>();
            for (Object p : page.getJSONArray("list")) result.add(post(db, (JSONObject) p, r.q("currentUserId", r.uid())));
            return ok(obj("pageNo", page.get("current"), "pageCount", page.get("pages"), "totalCount", page.get("total"), "result", result));
        });
        s.on("GET", O + "/getCircle/{id}", r -> ok(post(db, need(db, "posts", r.arg(0)), r.uid())));
        s.user("POST", O + "/removeCircle/{id}", r -> {
            JSONObject p = need(db, "posts", r.arg(0));
            if (!Store.same(p.get("memberId"), r.uid())) throw new Fail(403, "Only the author can delete this");
            db.t("posts").remove(p);
            return ok(null);
        });
        s.user("POST", O + "/addCircleLike", r -> {
            JSONObject p = need(db, "posts", r.s("circleId"));
            JSONObject l = db.one("postLikes", "key", p.get("id") + "/" + r.uid());
            if (l == null) l = db.add("postLikes", author(db, obj("id", Store.id(), "key", p.get("id") + "/" + r.uid(), "circleId", p.get("id"),
                    "memberId", r.uid(), "toMemberId", p.get("memberId"), "type", 1, "read", false), r.uid(), "memberName", "headUrl"));
            return ok(l);
        });
        s.user("POST", O + "/removeCircleLike/{id}", r -> ok(db.remove("postLikes", l -> Store.same(l.get("id"), r.arg(0)) && Store.same(l.get("memberId"), r.uid()))));
        s.user("POST", O + "/addCircleComment", r -> {
            JSONObject p = need(db, "posts", r.s("circleId"));
            if (r.s("text") == null) throw new Fail(400, "The comment is empty");
            JSONObject to = db.get("users", r.s("toMemberId") == null ? p.getString("memberId") : r.s("toMemberId"));
            JSONObject c = author(db, obj("id", Store.id(), "circleId", p.get("id"), "text", r.s("text"), "memberId", r.uid(), "type", 2, "read", false,
                    "createTimestamp", System.currentTimeMillis()), r.uid(), "memberName", "headUrl");
            // a comment goes to the author (for the notices); only a reply names whom it answers
            if (to != null) c.put("toMemberId", to.get("uuid"));
            if (to != null && r.s("toMemberId") != null) author(db, c, to.getString("uuid"), "toMemberName", "toHeadUrl");
            return ok(db.add("postComments", c));
        });
        s.user("POST", O + "/removeCircleComment/{id}", r -> ok(db.remove("postComments", c -> Store.same(c.get("id"), r.arg(0)) && Store.same(c.get("memberId"), r.uid()))));
        s.user("POST", O + "/addFollow", r -> {
            String target = r.s("toUserId") != null ? r.s("toUserId") : r.s("toMemberId");
            db.need("users", target, "User");
            JSONObject f = db.one("postFollows", "key", r.uid() + "/" + target);
            // the old API keeps a follow as {memberId: the one followed, toMemberId: the follower}
            if (f == null) f = db.add("postFollows", obj("id", Store.id(), "key", r.uid() + "/" + target, "memberId", target, "toMemberId", r.uid()));
            return ok(f);
        });
        s.user("POST", O + "/removeFollow/{id}", r -> ok(db.remove("postFollows", f -> Store.same(f.get("id"), r.arg(0)) && Store.same(f.get("toMemberId"), r.uid()))));
        s.on("GET", O + "/queryFollow", r -> {
            // userId: the user's fans (rows where the user is followed); toUserId: whom the user follows
            boolean following = r.q("toUserId") != null;
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject f : db.where("postFollows", following ? "toMemberId" : "memberId", following ? r.q("toUserId") : r.q("userId"))) {
                JSONObject v = author(db, Store.copy(f), f.getString("memberId"), "memberName", "headUrl");
                v.put("identity", AuthApi.role(db.get("users", f.getString("memberId"))));
                v.put("toIdentity", AuthApi.role(db.get("users", f.getString("toMemberId"))));
                rows.add(author(db, v, f.getString("toMemberId"), "toMemberName", "toHeadUrl"));
            }
            JSONObject page = Store.page(rows, r.i("pageNo", 1), r.i("pageSize", 10));
            return ok(obj("pageNo", page.get("current"), "pageCount", page.get("pages"), "result", page.get("list")));
        });
        s.on("GET", O + "/queryUser", r -> {
            // followUserId: whose page it is; userId: who looks at it
            String id = r.q("followUserId");
            JSONObject u = db.need("users", id, "User");
            List<Object> files = new ArrayList<>();
            for (JSONObject p : db.where("posts", "memberId", id)) {
                if (p.getString("fileUrl") != null) for (String f : p.getString("fileUrl").split(",")) if (!f.isEmpty()) files.add(obj("url", f, "fileUrl", f));
            }
            JSONObject follow = db.one("postFollows", "key", r.q("userId") + "/" + id);
            return ok(obj("memberName", u.get("name"), "headUrl", u.get("headUrl"), "fileList", obj("result", files.subList(0, Math.min(files.size(), 4))),
                    "fansNumber", db.where("postFollows", "memberId", id).size(), "followNumber", db.where("postFollows", "toMemberId", id).size(),
                    "likeNumber", db.where("postLikes", "toMemberId", id).size(), "topicNumber", db.where("topicLikes", "userId", id).size(),
                    "follow", follow == null ? null : obj("id", follow.get("id"))));
        });
        s.on("POST", O + "/findUser/{uuid}", r -> {
            JSONObject u = db.need("users", r.arg(0), "User");
            return ok(obj("userUuid", u.get("uuid"), "memberName", u.get("name"), "headUrl", u.get("headUrl"), "backUrl", u.get("backGroundUrl")));
        });
        s.user("POST", O + "/updateBackGroundUrl", r -> {
            if (!Store.same(r.q("userUuid"), r.uid())) throw new Fail(403, "You can only change your own background");
            r.me().put("backGroundUrl", r.q("url"));
            return ok(null);
        });
        s.on("GET", O + "/countNoRead", r -> {
            List<JSONObject> unread = feedback(db, r.q("userId", r.uid()), false);
            return ok(obj("result", unread, "totalCount", unread.size()));
        });
        s.on("GET", O + "/queryNoRead", r -> {
            List<JSONObject> rows = feedback(db, r.q("userId", r.uid()), r.i("isRead", 0) == 1);
            JSONObject page = Store.page(rows, r.i("pageNo", 1), r.i("pageSize", 10));
            for (JSONObject row : rows) db.one(row.getIntValue("type") == 1 ? "postLikes" : "postComments", "uuid", row.get("uuid")).put("read", true);
            return ok(obj("result", page.get("list"), "totalCount", page.get("total"), "pageNo", page.get("current"), "pageSize", page.get("size"),
                    "pageCount", page.get("pages"), "resultSize", ((List<?>) page.get("list")).size()));
        });
        s.on("GET", O + "/queryMyTopic", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject t : db.where("topicLikes", "userId", r.q("userId", r.uid()))) {
                rows.add(obj("id", t.get("topicId"), "name", t.get("topicId"), "circleNumber", String.valueOf(db.count("posts",
                        p -> Store.same(p.get("topicId"), t.get("topicId")) || Store.same(p.get("topic"), t.get("topicId"))))));
            }
            JSONObject page = Store.page(rows, r.i("pageNo", 1), r.i("pageSize", 20));
            return ok(obj("pageNo", page.get("current"), "pageCount", page.get("pages"), "result", page.get("list")));
        });
        s.on("GET", O + "/findTopicLike", r -> {
            JSONObject t = db.one("topicLikes", "key", r.q("topicId") + "/" + r.q("userId"));
            return ok(t == null ? new JSONObject() : t);
        });
        s.user("POST", O + "/addTopicLike", r -> {
            String topic = r.s("topicId") != null ? r.s("topicId") : r.s("topic");
            if (topic == null) throw new Fail(400, "No topic given");
            JSONObject t = db.one("topicLikes", "key", topic + "/" + r.uid());
            if (t == null) t = db.add("topicLikes", obj("id", Store.id(), "key", topic + "/" + r.uid(), "topicId", topic, "userId", r.uid()));
            return ok(t);
        });
        s.user("POST", O + "/removeTopicLike/{id}", r -> ok(db.remove("topicLikes", t -> Store.same(t.get("id"), r.arg(0)) && Store.same(t.get("userId"), r.uid()))));
    }

    private static JSONObject need(Store db, String table, String id) {
        JSONObject o = id == null ? null : db.one(table, "id", id);
        if (o == null) throw new Fail(404, "Post not found");
        return o;
    }

    private static JSONObject post(Store db, JSONObject p, String viewer) {
        JSONObject v = author(db, Store.copy(p), p.getString("memberId"), "memberName", "headUrl");
        v.put("circleId", p.get("id"));
        List<JSONObject> likes = db.where("postLikes", "circleId", p.get("id"));
        v.put("likeList", likes);
        v.put("commentList", Store.reversed(db.where("postComments", "circleId", p.get("id"))));
        JSONObject mineLike = db.one("postLikes", "key", p.get("id") + "/" + viewer);
        v.put("praise", mineLike != null);
        v.put("praiseId", mineLike == null ? null : mineLike.get("id"));
        return v;
    }

    /**
     * Likes and comments others left on the user's posts, read or unread, each shown as its post: id, circleText,
     * fileType and fileUrl are the post's.
     */
    private static List<JSONObject> feedback(Store db, String user, boolean read) {
        List<JSONObject> rows = new ArrayList<>();
        for (String table : new String[]{"postLikes", "postComments"}) {
            for (JSONObject x : db.where(table, "toMemberId", user)) {
                JSONObject p = db.one("posts", "id", x.get("circleId"));
                if (p == null || Store.same(x.get("memberId"), user) || x.getBooleanValue("read") != read) continue;
                JSONObject row = Store.copy(x);
                row.put("id", p.get("id"));
                row.put("circleText", p.get("text"));
                row.put("fileType", p.get("fileType"));
                row.put("fileUrl", p.getString("fileUrl") == null ? null : p.getString("fileUrl").split(",")[0]);
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JSONObject x) -> x.getString("createTime")).reversed());
        return rows;
    }
}
