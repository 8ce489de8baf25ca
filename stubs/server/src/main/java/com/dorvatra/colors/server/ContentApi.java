/*
 * Part of the stand-in for the app's servers: the content read from the seed file (dictionary, banners,
 * demands, models, scenes, news, solutions, parks, designers, providers, goods, courses, entrances,
 * update info, lucky activity, search, partner talent data), with likes, views and distances worked out.
 */
package com.dorvatra.colors.server;

import static com.dorvatra.colors.server.ApiServer.ok;
import static com.dorvatra.colors.server.Store.obj;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.server.ApiServer.Fail;
import com.dorvatra.colors.server.ApiServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class ContentApi {

    private ContentApi() {
    }

    static void register(ApiServer s) {
        Store db = s.db;

        s.on("GET", "/service-center/api/v2/dictionary/item", r -> ok(sorted(db.where("dictionary", "group", r.q("groupCode")))));
        s.on("GET", "/service-center/api/v2/dictionary/group/groupItem", r -> ok(sorted(db.where("dictionaryGroups", "group", r.q("parentCode")))));
        s.on("GET", "/api/v1/ads", r -> ok(sorted(db.where("ads", "adsType", r.q("adsType")))));
        s.on("GET", "/api/v1/variable/list", r -> ok(db.where("variables", "group", r.q("groupKey"))));

        s.on("GET", "/resource-design/api/v2/demand/query", r -> ok(Store.page(
                db.find("demands", d -> r.q("stop") == null || Store.same(d.get("stop"), r.q("stop"))), r.i("current", 1), r.i("pageSize", 10))));
        s.on("GET", "/resource-design/api/v2/design/model/query", r -> ok(Store.page(
                models(db, r, db.find("models", m -> r.q("status") == null || Store.same(m.get("status"), r.q("status")))),
                r.i("current", 1), r.i("pageSize", 10))));
        s.on("GET", "/resource-applet/api/v2/appScene/query", r -> ok(Store.page(sorted(db.t("scenes")), r.i("current", 1), r.i("pageSize", 20))));
        s.on("GET", "/resource-applet/api/v2/appQuickEntrance/list", r -> ok(sorted(db.find("entrances",
                e -> Store.same(e.get("type"), r.q("type", "NORMAL")) && !"1".equals(e.getString("stop"))))));

        // news
        s.on("GET", "/resource-portal/api/v2/news/item/text/getIndexNewTextList", r -> ok(
                Store.page(db.find("news", n -> n.get("parkSource") == null), r.i("current", 1), r.i("pageSize", 10)).get("list")));
        s.on("GET", "/resource-portal/api/v2/news/item/text/query", r -> ok(Store.page(
                db.find("news", n -> r.q("parkSource") == null || Store.same(n.get("parkSource"), r.q("parkSource"))), r.i("current", 1), r.i("pageSize", 10))));
        s.on("GET", "/api/v1/information", r -> {
            List<JSONObject> found = db.find("news", n -> (r.q("portletCode") == null || Store.same(n.get("portletCode"), r.q("portletCode")))
                    && (Store.has(n.get("title"), r.q("searchTxt")) || Store.has(n.get("summary"), r.q("searchTxt"))));
            List<JSONObject> result = new ArrayList<>();
            for (JSONObject n : found) {
                result.add(obj("uuid", n.get("uuid"), "title", n.get("title"), "summary", n.get("summary"), "pictureUrl", n.get("pictureUrl"),
                        "appPictureUrl", n.get("pictureUrl"), "portletCode", n.get("portletCode"), "portletName", n.get("programName"),
                        "promulgationDate", n.get("publishDate"), "viewNum", n.get("pageViews")));
            }
            JSONObject page = Store.page(result, r.i("offset", 1), r.i("pageSize", 10));
            return ok(obj("result", page.get("list"), "totalCount", page.get("total"), "pageCount", page.get("pages")));
        });

        // solutions and programs
        s.on("GET", "/resource-portal/api/v2/solution/item/query", r -> ok(Store.page(solutions(db, r.q("programUuid"), r.q("status"), r.q("name")),
                r.i("current", 1), r.i("pageSize", 100))));
        s.on("GET", "/resource-portal/api/v2/solution/program/index", r -> ok(Store.page(programs(db, null), 1, 100)));
        s.on("GET", "/resource-portal/api/v2/solution/item/list", r -> {
            List<Object> one = new ArrayList<>();
            one.add(Store.page(programs(db, r.q("name")), 1, 100));
            return ok(one);
        });
        s.on("GET", "/resource-portal/api/v2/solution/item/portal/{uuid}", r -> {
            JSONObject sol = db.need("solutions", r.arg(0), "Solution");
            sol.put("viewNum", sol.getIntValue("viewNum") + 1);
            JSONObject out = Store.copy(sol);
            out.put("appBannerList", sol.get("bannerList"));
            return ok(out);
        });
        s.user("POST", "/resource-portal/api/v1/solution/consult/save", r -> {
            JSONObject c = Store.copy(r.body());
            JSONObject sol = db.need("solutions", c.getString("solutionItemUuid"), "Solution");
            if (c.getString("phone") == null || c.getString("contactName") == null) throw new Fail(400, "Contact name and phone are required");
            c.put("solutionItemName", sol.get("name"));
            c.put("userUuid", r.uid());
            c.put("userName", r.me().get("name"));
            c.put("result", "WAIT");
            db.add("consults", c);
            AuthApi.notify(db, r.uid(), "Your consultation about \"" + sol.get("name") + "\" was booked; we will call " + c.get("phone") + ".", "CONSULT");
            return ok(c.get("uuid"));
        });
        s.on("GET", "/api/v1/solution/query", r -> {
            JSONObject program = r.q("typeKey") == null ? null : db.one("programs", "value", r.q("typeKey"));
            if (r.q("typeKey") != null && program == null) program = db.need("programs", r.q("typeKey"), "Program");
            return ok(fangAn(solutions(db, program == null ? null : program.getString("uuid"), "RELEASE", null), r));
        });
        s.on("GET", "/api/v1/idea/example/query", r -> ok(fangAn(db.t("examples"), r)));

        // parks
        s.on("GET", "/resource-portal/api/v2/park/park/manage/query", r -> ok(Store.page(
                db.find("parks", p -> Store.has(p.get("parkName"), r.q("parkName"))), r.i("current", 1), r.i("pageSize", 10))));
        s.on("GET", "/resource-portal/api/v2/park/park/manage/{uuid}", r -> {
            JSONObject park = db.need("parks", r.arg(0), "Park");
            park.put("viewNum", park.getIntValue("viewNum") + 1);
            JSONObject out = Store.copy(park);
            out.put("vrList", db.where("vr", "parkUuid", park.get("uuid")));
            out.put("enterpriseCount", db.where("enterprises", "parkId", park.get("uuid")).size());
            return ok(out);
        });
        s.on("GET", "/resource-portal/api/v2/park/enterprise/manage/list", r -> ok(sorted(db.where("enterprises", "parkId", r.q("parkId")))));
        s.on("GET", "/resource-portal/api/v2/park/vrResource/{uuid}", r -> ok(sorted(db.where("vr", "parkUuid", r.arg(0)))));

        // designers, providers, goods
        s.on("GET", "/resource-design/api/v2/designer/findRecommendedDesigners", r -> {
            List<JSONObject> list = designers(db, r, db.where("designers", "status", "PASS"));
            list.sort(Comparator.comparingInt((JSONObject d) -> d.getIntValue("likeNum")).reversed());
            return ok(list.subList(0, Math.min(8, list.size())));
        });
        s.on("GET", "/resource-design/api/v2/designer/shakeDesigner", r -> ok(nearest(db, r, designers(db, r, db.where("designers", "status", "PASS")))));
        s.on("GET", "/resource-print/api/v2/shopper/providers/nose/shakeProvider", r -> ok(nearest(db, r, copies(db.t("providers")))));
        s.on("GET", "/api/v1/shop/store/recommendStore", r -> ok(Store.page(db.where("providers", "isRecommend", 1),
                r.i("offset", 1), r.i("pageSize", 10))));
        s.user("GET", "/resource-design/api/v2/designer/getByUserId", r -> {
            JSONObject d = db.one("designers", "userId", r.uid());
            return ok(d == null ? null : designers(db, r, List.of(d)).get(0));
        });
        s.user("POST", "/resource-design/api/v1/designer/like", r -> {
            String target = r.s("designerUuid"), type = r.s("likeType") == null ? "DESIGNER" : r.s("likeType");
            if (db.get("DESIGNER".equals(type) ? "designers" : "models", target) == null) throw new Fail(404, "Nothing to like");
            boolean removed = db.remove("likes", l -> Store.same(l.get("userUuid"), r.uid()) && Store.same(l.get("designerUuid"), target));
            if (!removed) db.add("likes", obj("userUuid", r.uid(), "designerUuid", target, "likeType", type, "serviceType", r.s("serviceType")));
            return ok(!removed);
        });
        s.user("GET", "/resource-design/api/v2/designer/like/queryMap", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject l : db.find("likes", l -> Store.same(l.get("userUuid"), r.uid()) && Store.same(l.get("likeType"), r.q("likeType", "MODEL")))) {
                JSONObject m = db.get("models", l.getString("designerUuid"));
                if (m == null) continue;
                list.add(obj("uuid", m.get("uuid"), "designer_uuid", m.get("uuid"), "like_type", l.get("likeType"), "service_type", l.get("serviceType"),
                        "creator_uuid", r.uid(), "create_time", System.currentTimeMillis(), "likeInfo", obj("uuid", m.get("uuid"), "modelName", m.get("modelName"),
                                "imgUrl", m.get("imgUrl"), "attribute", m.get("attribute"), "price", m.get("price"), "status", m.get("status"),
                                "creatorName", m.get("designerName"), "creatorUrl", m.get("designerHead"), "creatorUuid", m.get("creatorUuid"),
                                "accessNum", m.get("accessNum"), "downNum", m.get("downNum"))));
            }
            return ok(obj("list", list));
        });
        s.on("GET", "/resource-print/api/v2/goods/view/recommendGoodsForAPP", r -> ok(db.where("goods", "recommend", true)));
        s.user("GET", "/resource-print/api/v2/collection/info/query", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : db.find("goodsCollections", c -> Store.same(c.get("userUuid"), r.uid()) && Store.same(c.get("type"), r.q("type", "1")))) {
                JSONObject g = db.get("goods", c.getString("goodsUuid"));
                if (g != null) list.add(obj("uuid", c.get("uuid"), "goodsUuid", g.get("uuid"), "goodsName", g.get("name"), "goodsPrice", g.get("minPrice"),
                        "imgUrl", g.get("imgUrl"), "storeName", g.get("storeName"), "username", g.get("shopName"), "creatorUuid", g.get("createUserUuid")));
            }
            return ok(obj("list", list, "total", list.size()));
        });

        // search over all the seed content
        s.on("GET", "/service-center/api/v1/appSelect/query", r -> {
            String type = r.q("selectType", "ALL"), kw = r.q("keywords");
            boolean all = "ALL".equals(type);
            JSONObject out = new JSONObject(true);
            if (all || "DEMAND".equals(type)) out.put("demandInfos", Store.page(db.find("demands", d -> Store.has(d.get("demandName"), kw) || Store.has(d.get("demandDes"), kw)), 1, 100));
            if (all || "DESIGNER".equals(type)) out.put("designerInfos", Store.page(designers(db, r, db.find("designers", d -> "PASS".equals(d.get("status")) && (Store.has(d.get("nickname"), kw) || Store.has(d.get("introduction"), kw)))), 1, 100));
            if (all || "GOODS".equals(type)) out.put("goodsInfos", Store.page(db.find("goods", g -> Store.has(g.get("name"), kw) || Store.has(g.get("storeName"), kw)), 1, 100));
            if (all || "MODEL".equals(type)) out.put("models", Store.page(models(db, r, db.find("models", m -> Store.has(m.get("modelName"), kw) || Store.has(m.get("modelDes"), kw))), 1, 100));
            if (all || "PROVIDERS".equals(type)) out.put("providers", Store.page(db.find("providers", p -> Store.has(p.get("storeName"), kw) || Store.has(p.get("enterPriseName"), kw)), 1, 100));
            return ok(out);
        });

        // course host
        s.on("GET", "/app/course/courseArea", r -> {
            List<JSONObject> list = db.find("courses", c -> r.q("queryCourse.sellType") == null || Store.same(c.get("sellType"), r.q("queryCourse.sellType")));
            if ("2".equals(r.q("queryCourse.order"))) list.sort(Comparator.comparingInt((JSONObject c) -> c.getIntValue("viewcount")).reversed());
            if ("1".equals(r.q("queryCourse.order"))) list.sort(Comparator.comparing((JSONObject c) -> c.getString("createTime")).reversed());
            JSONObject page = Store.page(list, r.i("page.currentPage", 1), r.i("page.pageSize", 10));
            return obj("success", true, "message", "", "entity", obj("courseList", page.get("list"), "page", obj("currentPage", page.get("current"),
                    "pageSize", page.get("size"), "totalResultSize", page.get("total"), "totalPageSize", page.get("pages"))));
        });

        // update info, lucky activity, prices, services
        s.on("GET", "/service-center/api/v1/versionManager/getUpdateInfo", r -> {
            String system = "2".equals(r.q("systemType")) ? "Android" : r.q("systemType", "Android");
            JSONObject latest = null;
            for (JSONObject u : db.where("updates", "systemType", system)) if (latest == null || newer(u.getString("version"), latest.getString("version"))) latest = u;
            if (latest == null || !newer(latest.getString("version"), r.q("currentVersion", "0"))) return ok(new JSONObject());
            return ok(obj("version", latest.get("version"), "url", s.base + "/download/colors-" + latest.get("version") + ".apk",
                    "updateType", latest.get("updateType"), "remarks", latest.get("remarks")));
        });
        s.on("GET", "/api/v1/lucky", r -> {
            JSONObject a = db.one("lucky", "survival", "ENABLE");
            return ok(a == null ? obj("survival", "DISABLE") : obj("uuid", a.get("uuid"), "survival", a.get("survival"), "code", a.get("name")));
        });
        s.on("POST", "/api/v1/lucky/grant", r -> {
            JSONObject a = db.need("lucky", r.q("activityUuid"), "Activity");
            JSONObject u = db.need("users", r.q("userUuid"), "User");
            JSONObject g = db.one("luckyGrants", "key", a.get("uuid") + "/" + u.get("uuid"));
            if (g == null) {
                if (!"ENABLE".equals(a.get("survival")) || a.getIntValue("remaining") <= 0) return ok(obj("uuid", a.get("uuid"), "survival", "DISABLE", "code", ""));
                // the app checks right after login with no position yet (0, 0): the radius applies only to a real position
                boolean located = r.d("lat") != 0 || r.d("lng") != 0;
                if (located && km(r.d("lat"), r.d("lng"), a.getDoubleValue("lat"), a.getDoubleValue("lng")) > a.getDoubleValue("radiusKm")) {
                    return ok(obj("uuid", a.get("uuid"), "survival", "ENABLE", "code", "Too far from the activity"));
                }
                a.put("remaining", a.getIntValue("remaining") - 1);
                g = db.add("luckyGrants", obj("key", a.get("uuid") + "/" + u.get("uuid"), "code", "LUCKY-" + Store.id().substring(0, 8).toUpperCase()));
                AuthApi.notify(db, u.getString("uuid"), "You got a red packet from " + a.get("name") + ": " + g.get("code"), "LUCKY");
            }
            return ok(obj("uuid", g.get("uuid"), "survival", "NONE", "code", g.get("code")));
        });
        s.on("GET", "/api/v1/mpq/quotation/getAllCategoryAvgPrice", r -> obj("success", true, "data", db.t("avgPrices"), "msg", "success"));
        s.on("GET", "/api/v1/resource/seller/hotServiceList", r -> {
            JSONObject page = Store.page(db.t("services"), r.i("offset", 1), r.i("limit", 10));
            return ok(obj("result", page.get("list"), "total", page.get("total")));
        });

        // partner host (talent) and the example collections
        s.on("POST", "/talent/multiapi/open/s268p_searchJob", r -> partner(db.find("jobs",
                j -> r.body().get("type") == null || Store.same(j.get("type"), r.body().get("type"))), r));
        s.on("POST", "/talent/app/r259p_collection", r -> partner(talent(db, r, "resume"), r));
        s.on("POST", "/talent/app/s256p_collectJob", r -> partner(talent(db, r, "job"), r));
        s.on("POST", "/talent/app/s304p_collectionCompany", r -> partner(talent(db, r, "company"), r));
        s.on("GET", "/api/v1/mice/example/getCollectData", r -> {
            JSONObject page = Store.page(db.find("talentCollections", c -> "example".equals(c.get("kind"))
                    && Store.same(c.get("account"), r.q("memberId", r.uid()))), r.i("pageNo", 1), r.i("pageSize", 10));
            return ok(obj("list", page.get("list"), "pageCount", page.get("pages"), "totalCount", page.get("total")));
        });
    }

    private static List<JSONObject> sorted(List<JSONObject> list) {
        list.sort(Comparator.comparingInt(o -> o.getIntValue("sort")));
        return list;
    }

    private static List<JSONObject> copies(List<JSONObject> list) {
        return list.stream().map(Store::copy).collect(Collectors.toList());
    }

    /** Designers as the caller sees them: liked or not, likes counted. */
    static List<JSONObject> designers(Store db, Req r, List<JSONObject> list) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : list) {
            JSONObject c = Store.copy(d);
            List<JSONObject> likes = db.find("likes", l -> Store.same(l.get("designerUuid"), d.get("uuid")));
            c.put("likeNum", d.getIntValue("likeNum") + likes.size());
            c.put("hasLiked", likes.stream().anyMatch(l -> Store.same(l.get("userUuid"), r.uid())));
            c.put("productionNum", db.where("models", "creatorUuid", d.get("userId")).size() + d.getIntValue("productionNum"));
            out.add(c);
        }
        return out;
    }

    private static List<JSONObject> models(Store db, Req r, List<JSONObject> list) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : list) {
            JSONObject c = Store.copy(m);
            List<JSONObject> likes = db.find("likes", l -> Store.same(l.get("designerUuid"), m.get("uuid")));
            c.put("likeNum", m.getIntValue("likeNum") + likes.size());
            c.put("hasLiked", likes.stream().anyMatch(l -> Store.same(l.get("userUuid"), r.uid())));
            out.add(c);
        }
        return out;
    }

    private static List<JSONObject> solutions(Store db, String program, String status, String name) {
        return sorted(db.find("solutions", x -> (program == null || Store.same(x.get("programUuid"), program))
                && (status == null || Store.same(x.get("status"), status)) && Store.has(x.get("name"), name)));
    }

    private static List<JSONObject> programs(Store db, String name) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : sorted(db.find("programs", p -> Store.has(p.get("name"), name)))) {
            JSONObject c = Store.copy(p);
            List<JSONObject> items = copies(solutions(db, p.getString("uuid"), "RELEASE", null));
            if (!items.isEmpty()) items.get(0).put("isFirst", true);
            c.put("itemList", items);
            out.add(c);
        }
        return out;
    }

    private static JSONObject fangAn(List<JSONObject> list, Req r) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject x : list) result.add(obj("uuid", x.get("uuid"), "name", x.get("name"), "thumb", x.getOrDefault("thumbnailUrl", x.get("thumb"))));
        JSONObject page = Store.page(result, r.i("offset", 1), r.i("pageSize", 10));
        return obj("result", page.get("list"), "totalCount", page.get("total"));
    }

    /** Rows with lat/lng nearest to the caller, within the shake radius, with "distance" in km. */
    private static List<JSONObject> nearest(Store db, Req r, List<JSONObject> rows) {
        double lat = r.d("lat"), lng = r.d("lng"), radius = db.config.getDoubleValue("shakeRadiusKm");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) {
            double km = km(lat, lng, row.getDoubleValue("lat"), row.getDoubleValue("lng"));
            if (km > radius) continue;
            row.put("distance", String.format("%.2f", km));
            out.add(row);
        }
        out.sort(Comparator.comparingDouble(o -> o.getDoubleValue("distance")));
        return out.subList(0, Math.min(out.size(), db.config.getIntValue("shakeLimit")));
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Dotted version compare: "2.1.0" is newer than "2.0.9". */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<JSONObject> talent(Store db, Req r, String kind) {
        JSONObject u = db.get("users", r.q("uuid"));
        if (u == null || (r.q("account") != null && !Store.same(u.get("tel"), r.q("account")))) throw new Fail(403, "Unknown partner account");
        return db.find("talentCollections", c -> kind.equals(c.get("kind")) && Store.same(c.get("account"), u.get("uuid")));
    }

    /** The partner host's reply: {isSuccess, data{list, total}, msg}. */
    private static Object partner(List<JSONObject> rows, Req r) {
        JSONObject page = Store.page(rows, r.body().getIntValue("pageNum"), r.body().getIntValue("pageSize"));
        return obj("isSuccess", true, "data", obj("list", page.get("list"), "total", page.get("total")), "msg", "success");
    }
}
