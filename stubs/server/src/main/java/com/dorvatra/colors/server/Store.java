/*
 * Part of the stand-in for the app's servers: the one generic in-memory store, tables of JSON objects
 * seeded from colors-server/seed.json and changed by the requests while the server runs.
 */
package com.dorvatra.colors.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

final class Store {

    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    /** The seed's "config" object: clients, versions, points, radius... */
    JSONObject config = new JSONObject();

    /** Loads the seed: "config" is kept apart, every array becomes a table, every object of arrays a keyed table. */
    void load(String json) {
        JSONObject seed = JSON.parseObject(json);
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            if (e.getKey().equals("config")) config = (JSONObject) e.getValue();
            else if (e.getValue() instanceof JSONArray) t(e.getKey()).addAll(ApiServer.objects(e.getValue()));
            else if (e.getValue() instanceof JSONObject) {
                // {"groupCode": [items]} becomes rows tagged with the key under "group"
                for (Map.Entry<String, Object> g : ((JSONObject) e.getValue()).entrySet()) {
                    for (JSONObject row : ApiServer.objects(g.getValue())) {
                        row.putIfAbsent("group", g.getKey());
                        t(e.getKey()).add(row);
                    }
                }
            }
        }
        for (JSONObject u : t("users")) {
            String plain = (String) u.remove("password");
            if (plain != null) u.put("pwd", hash(u.getString("uuid"), plain));
        }
    }

    List<JSONObject> t(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    List<JSONObject> find(String name, Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : t(name)) if (p.test(o)) out.add(o);
        return out;
    }

    /** Rows whose field equals the value (compared as strings). */
    List<JSONObject> where(String name, String field, Object value) {
        return find(name, o -> same(o.get(field), value));
    }

    JSONObject one(String name, String field, Object value) {
        for (JSONObject o : t(name)) if (same(o.get(field), value)) return o;
        return null;
    }

    JSONObject get(String name, String uuid) {
        return uuid == null ? null : one(name, "uuid", uuid);
    }

    /** The row or a failed reply saying what was not found. */
    JSONObject need(String name, String uuid, String what) {
        JSONObject o = get(name, uuid);
        if (o == null) throw new ApiServer.Fail(404, what + " not found");
        return o;
    }

    int count(String name, Predicate<JSONObject> p) {
        return find(name, p).size();
    }

    /** Adds a row in front (newest first), giving it a uuid and createTime when it has none. */
    JSONObject add(String name, JSONObject o) {
        o.putIfAbsent("uuid", id());
        o.putIfAbsent("createTime", now());
        t(name).add(0, o);
        return o;
    }

    boolean remove(String name, Predicate<JSONObject> p) {
        return t(name).removeIf(p);
    }

    static boolean same(Object a, Object b) {
        return a != null && b != null && Objects.equals(String.valueOf(a), String.valueOf(b));
    }

    static boolean has(Object text, String keyword) {
        return keyword == null || keyword.isEmpty() || (text != null && String.valueOf(text).toLowerCase().contains(keyword.toLowerCase()));
    }

    /** A page {current, size, total, pages, list} of the rows; current counts from 1. */
    static JSONObject page(List<?> all, int current, int size) {
        current = Math.max(1, current);
        size = size <= 0 ? 10 : size;
        int from = Math.min(all.size(), (current - 1) * size);
        JSONObject p = new JSONObject(true);
        p.put("current", current);
        p.put("size", size);
        p.put("total", all.size());
        p.put("pages", (all.size() + size - 1) / size);
        p.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        return p;
    }

    static JSONObject copy(JSONObject o) {
        return new JSONObject(new LinkedHashMap<>(o));
    }

    static <T> List<T> reversed(List<T> list) {
        List<T> r = new ArrayList<>(list);
        Collections.reverse(r);
        return r;
    }

    static String id() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) o.put(String.valueOf(kv[i]), kv[i + 1]);
        return o;
    }
}
