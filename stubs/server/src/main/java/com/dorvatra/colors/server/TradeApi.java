/*
 * Part of the stand-in for the app's servers: station and push messages, points and balance, the order
 * counts, orders and pay (unpaid until paid offline or on delivery), uploads and files served back, the H5
 * host (whatisnew.json and part zips), the update APK, model downloads and placeholder images.
 */
package com.dorvatra.colors.server;

import static com.dorvatra.colors.server.ApiServer.ok;
import static com.dorvatra.colors.server.Store.obj;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.server.ApiServer.Bytes;
import com.dorvatra.colors.server.ApiServer.Fail;
import com.dorvatra.colors.server.ApiServer.Part;
import com.dorvatra.colors.server.ApiServer.Req;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class TradeApi {

    private TradeApi() {
    }

    static void register(ApiServer s) throws IOException {
        Store db = s.db;

        // ---- station messages (B) and system messages (A, by receiveUserId)
        s.user("GET", "/resource-message/api/v2/stationMessage/log/query", r -> ok(Store.page(db.where("messages", "addresseeUuid", r.uid()),
                r.i("current", 1), r.i("pageSize", 10))));
        s.user("GET", "/resource-message/api/v2/stationMessage/log/unreadNum", r -> ok(String.valueOf(unread(db, r.uid()).size())));
        s.user("GET", "/resource-message/api/v2/stationMessage/log/updateStationMessageStatusAll", r -> {
            List<JSONObject> list = unread(db, r.uid());
            for (JSONObject m : list) m.put("msgStatus", "READ");
            return ok(String.valueOf(list.size()));
        });
        s.on("GET", "/api/v1/system/message/count", r -> ok(unread(db, r.q("receiveUserId", r.uid())).size()));
        s.on("GET", "/api/v1/system/message/updateInfoStatus", r -> {
            List<JSONObject> list = db.find("messages", m -> Store.same(m.get("addresseeUuid"), r.q("receiveUserId", r.uid()))
                    && (r.q("type") == null || Store.same(m.get("type"), r.q("type"))));
            for (JSONObject m : list) m.put("msgStatus", r.q("status", "READ"));
            return ok(String.valueOf(list.size()));
        });
        s.on("GET", "/api/v1/system/message/query", r -> {
            List<JSONObject> rows = db.find("messages", m -> Store.same(m.get("addresseeUuid"), r.q("receiveUserId", r.uid()))
                    && (r.q("appId") == null || Store.same(m.get("appId"), r.q("appId"))));
            JSONObject page = Store.page(rows, r.i("offset", 1), r.i("pageSize", 10));
            for (int i = 0; i < page.getJSONArray("list").size(); i++) {
                JSONObject m = Store.copy(page.getJSONArray("list").getJSONObject(i));
                page.getJSONArray("list").set(i, m);
                m.put("content", m.get("msgContent"));
                m.put("createTime", m.get("createDate"));
            }
            return ok(obj("pageNo", page.get("current"), "pageCount", page.get("pages"), "totalCount", page.get("total"), "result", page.get("list")));
        });
        // push messages as the old notice list reads them, for the user a registration id belongs to
        s.on("GET", "/api/v1/circle/push/findReadMessageByRegistrationId", r -> {
            JSONObject reg = db.one("registrations", "registrationId", r.q("registrationId"));
            List<JSONObject> rows = reg == null ? List.of() : db.where("messages", "addresseeUuid", reg.get("userUuid"));
            JSONObject page = Store.page(rows, r.i("offset", 1), r.i("limit", 10));
            List<JSONObject> push = new java.util.ArrayList<>();
            for (Object o : page.getJSONArray("list")) {
                JSONObject m = (JSONObject) o;
                push.add(obj("id", m.get("uuid"), "title", m.get("type"), "text", m.get("msgContent"), "gmtCreate", m.get("createDate"),
                        "isRead", "READ".equals(m.get("msgStatus")) ? 1 : 0, "isDeleted", "0", "pushStatus", 1));
            }
            return ok(obj("result", List.of(obj("registrationId", r.q("registrationId"), "pushMessageDtoList", push)), "totalCount", rows.size()));
        });
        s.on("GET", "/api/v1/circle/push/saveReadInfo", r -> {
            JSONObject m = db.need("messages", r.q("pushMessageId"), "Message");
            m.put("msgStatus", "READ");
            return ok("READ");
        });

        // ---- points, balance, counts
        s.user("GET", "/service-center/api/v1/user/sign/points/current", r -> ok(obj("points", String.valueOf(r.me().getIntValue("points")))));
        s.user("GET", "/resource-pay/api/v1/yop/merchant/surplus", r -> ok(r.me().getString("balance")));
        s.user("GET", "/resource-order/api/v1/order/app/getBuyerCenterCount", r -> {
            String me = r.uid();
            Map<String, Integer> n = statusCounts(db.where("orders", "buyerUuid", me));
            JSONObject c = obj("payCount", n.get("WAIT_PAY"), "confirmCount", n.get("WAIT_CONFIRM"), "appraiseCount", n.get("WAIT_APPRAISE"),
                    "saleCount", n.get("AFTER_SALE"), "designCount", n.get("DESIGN"), "modalCount", n.get("MODEL"));
            c.put("demandCount", db.where("demands", "creator", me).size());
            c.put("collectionCount", db.where("collects", "userUuid", me).size() + db.where("goodsCollections", "userUuid", me).size());
            c.put("followCount", db.where("follows", "userUuid", me).size());
            c.put("visitorCount", r.me().getIntValue("visitorCount"));
            return ok(c);
        });
        s.user("GET", "/resource-order/api/v1/order/app/getDesignCenterCount", r -> {
            JSONObject d = db.one("designers", "userId", r.uid());
            if (d == null) throw new Fail(404, "You are not a designer yet");
            Map<String, Integer> n = statusCounts(db.where("orders", "designerUuid", d.get("uuid")));
            return ok(obj("payCount", n.get("WAIT_PAY"), "confirmCount", n.get("WAIT_CONFIRM"), "appraiseCount", n.get("WAIT_APPRAISE"),
                    "saleCount", n.get("AFTER_SALE"), "designCount", n.get("DESIGN"), "orderDesignerCount", n.get("DESIGN"), "orderModelCount", n.get("MODEL"),
                    "designerFansCount", db.where("likes", "designerUuid", d.get("uuid")).size(), "designerOfferCount", d.getIntValue("offerNum")));
        });

        // ---- orders and pay
        s.user("PUT", "/resource-pay/api/v1/yop/order/mobile", r -> {
            JSONObject b = r.body(), o = order(db, r, b.getString("orderId"));
            if (!"WAIT_PAY".equals(o.get("status"))) throw new Fail(400, "This order is already paid");
            String channel = b.getString("channel");
            if (!"ALIPAY".equals(channel) && !"UNIONPAY".equals(channel) && !"WECHAT".equals(channel)) throw new Fail(400, "Unsupported pay channel " + channel);
            JSONObject pre = db.add("preOrders", obj("orderId", o.get("orderNo"), "channel", channel, "payWay", b.get("payWay"),
                    "orderAmount", o.get("totalPrice"), "goodsName", o.get("storeName"), "userId", r.uid(), "status", "PROCESSING", "splitStatus", "NONE"));
            // For ALIPAY the prePayTn is a link back to this server's /pay/qr route, which only
            // returns the stored pre-order. For the other channels it is a number built from the
            // uuid's hash and the clock, not a token issued by a real pay channel. Nothing on this
            // path sets paid, so the result route keeps answering false until offlinePay or
            // deliveryOnCash runs.
            pre.put("prePayTn", "ALIPAY".equals(channel) ? s.base + "/pay/qr/" + pre.get("uuid") : String.valueOf(Math.abs(pre.getString("uuid").hashCode())) + System.currentTimeMillis() % 100000);
            return ok(pre);
        });
        s.on("GET", "/pay/qr/{uuid}", r -> ok(db.need("preOrders", r.arg(0), "Pre-order")));
        s.on("GET", "/resource-pay/api/v1/yop/order/result/{orderId}", r -> {
            JSONObject o = find(db, r.arg(0));
            if (o == null) throw new Fail(404, "Order not found");
            return ok(o.getBooleanValue("paid"));
        });
        s.user("POST", "/resource-order/api/v1/order/base/offlinePay", r -> {
            JSONObject b = r.body(), o = order(db, r, b.getString("orderNo") != null ? b.getString("orderNo") : b.getString("orderBaseUuid"));
            if (b.getString("payTicket") == null) throw new Fail(400, "Upload the transfer receipt first");
            return ok(pay(db, o, "OFFLINE", b.getString("payTicket")));
        });
        s.user("POST", "/resource-order/api/v1/order/base/deliveryOnCash", r -> {
            JSONObject b = r.body(), o = order(db, r, b.getString("orderNo") != null ? b.getString("orderNo") : b.getString("orderBaseUuid"));
            return ok(pay(db, o, "CASH_ON_DELIVERY", null));
        });

        // ---- uploads, kept in a temp folder and served back by URL
        Path dir = Files.createTempDirectory("colors-uploads");
        dir.toFile().deleteOnExit();
        s.on("POST", "/service-center/upload/file/single", r -> {
            JSONObject f = store(s, dir, r);
            return obj("url", f.get("url"), "name", f.get("name"), "length", f.get("length"), "mimeType", f.get("mimeType"));
        });
        s.on("POST", "/api/v1/upload/file/singleFile", r -> {
            JSONObject f = store(s, dir, r);
            return ok(obj("name", f.get("name"), "fileName", f.get("name"), "url", f.get("url"), "fileUrl", f.get("url"), "fileAllUrl", f.get("url"),
                    "miniFileUrl", f.get("url"), "fileType", String.valueOf(f.get("mimeType")).startsWith("video") ? 2 : 1, "sort", 0, "source", "APP"));
        });
        s.on("GET", "/files/{id}/{name}", r -> {
            JSONObject f = db.need("uploads", r.arg(0), "File");
            return new Bytes(f.getString("mimeType"), Files.readAllBytes(dir.resolve(f.getString("uuid"))));
        });

        // ---- H5 host: the part zips are built at start from a plain index.html per part
        Map<String, byte[]> zips = new HashMap<>();
        for (String part : db.config.getJSONObject("h5").keySet()) {
            zips.put(part, zip(Map.of("index.html", ApiServer.resource("h5/" + part + "/index.html"))));
        }
        s.on("GET", "/whatisnew.json", r -> {
            JSONObject out = new JSONObject(true);
            for (String part : db.config.getJSONObject("h5").keySet()) {
                out.put(part, obj("versionCode", db.config.getJSONObject("h5").get(part), "url", s.base + "/h5/" + part + ".zip"));
            }
            return out;
        });
        s.on("GET", "/h5/{name}", r -> {
            byte[] z = zips.get(r.arg(0).replace(".zip", ""));
            if (z == null) throw new Fail(404, "No such part");
            return new Bytes("application/zip", z);
        });

        // ---- update APK (a small zip standing for the package) and model downloads
        s.on("GET", "/download/{file}", r -> {
            JSONObject u = null;
            for (JSONObject x : db.t("updates")) if (r.arg(0).equals("colors-" + x.get("version") + ".apk")) u = x;
            if (u == null) throw new Fail(404, "No such package");
            return new Bytes("application/vnd.android.package-archive", zip(Map.of("AndroidManifest.xml",
                    ("<manifest package=\"com.dorvatra.colors\" android:versionName=\"" + u.get("version") + "\"/>").getBytes(StandardCharsets.UTF_8),
                    "assets/remarks.txt", u.getString("remarks").getBytes(StandardCharsets.UTF_8))));
        });
        s.user("GET", "/resource-order/api/v1/order/model/downloadFile/{uuid}", r -> {
            JSONObject m = db.need("models", r.arg(0), "Model");
            if (!"FREE".equals(m.get("attribute")) && !Store.same(m.get("creatorUuid"), r.uid())
                    && db.count("orders", o -> Store.same(o.get("modelUuid"), m.get("uuid")) && Store.same(o.get("buyerUuid"), r.uid()) && o.getBooleanValue("paid")) == 0) {
                throw new Fail(403, "Buy this model before downloading it");
            }
            m.put("downNum", m.getIntValue("downNum") + 1);
            return new Bytes("application/zip", zip(Map.of(m.getString("modelName") + ".obj", cube(m.getString("modelName")),
                    "model.json", JSON.toJSONString(m).getBytes(StandardCharsets.UTF_8))));
        });
        // Any name gets a generated 64x64 PNG coloured from the name's hash, so a name with no
        // real file behind it still gets an image instead of a 404.
        s.on("GET", "/static/{name}", r -> new Bytes("image/png", png(r.arg(0).hashCode())));
        s.on("GET", "/images/course/{name}", r -> new Bytes("image/png", png(r.arg(0).hashCode())));
    }

    private static List<JSONObject> unread(Store db, String user) {
        return db.find("messages", m -> Store.same(m.get("addresseeUuid"), user) && "UNREAD".equals(m.get("msgStatus")));
    }

    private static Map<String, Integer> statusCounts(List<JSONObject> orders) {
        Map<String, Integer> n = new HashMap<>();
        for (String k : new String[]{"WAIT_PAY", "WAIT_CONFIRM", "WAIT_APPRAISE", "AFTER_SALE", "DESIGN", "MODEL"}) n.put(k, 0);
        for (JSONObject o : orders) {
            n.merge(o.getString("status"), 1, Integer::sum);
            n.merge(o.getString("orderType"), 1, Integer::sum);
        }
        return n;
    }

    private static JSONObject find(Store db, String id) {
        JSONObject o = db.one("orders", "orderNo", id);
        return o != null ? o : db.get("orders", id);
    }

    /** The caller's order by number or uuid. */
    private static JSONObject order(Store db, Req r, String id) {
        JSONObject o = id == null ? null : find(db, id);
        if (o == null) throw new Fail(404, "Order not found");
        if (!Store.same(o.get("buyerUuid"), r.uid())) throw new Fail(403, "This is not your order");
        return o;
    }

    private static boolean pay(Store db, JSONObject o, String way, String ticket) {
        if (o.getBooleanValue("paid")) throw new Fail(400, "This order is already paid");
        o.put("paid", true);
        o.put("payWay", way);
        o.put("payTicket", ticket);
        o.put("status", "WAIT_CONFIRM");
        o.put("payTime", Store.now());
        AuthApi.notify(db, o.getString("buyerUuid"), "Order " + o.get("orderNo") + " was paid (" + way + ").", "ORDER");
        return true;
    }

    private static JSONObject store(ApiServer s, Path dir, Req r) {
        Part p = r.parts.isEmpty() ? null : r.parts.get(0);
        if (p == null && r.body.length == 0) throw new Fail(400, "No file was sent");
        String name = p != null && p.fileName != null && !p.fileName.isEmpty() ? p.fileName : "upload.bin";
        byte[] data = p != null ? p.data : r.body;
        String type = p != null ? p.type : (r.type.isEmpty() ? "application/octet-stream" : r.type);
        JSONObject f = s.db.add("uploads", obj("name", name, "length", data.length, "mimeType", type, "userUuid", r.uid()));
        try {
            Files.write(dir.resolve(f.getString("uuid")), data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        f.put("url", s.base + "/files/" + f.get("uuid") + "/" + java.net.URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20"));
        return f;
    }

    static byte[] zip(Map<String, byte[]> entries) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                z.putNextEntry(new ZipEntry(e.getKey()));
                z.write(e.getValue());
                z.closeEntry();
            }
        }
        return out.toByteArray();
    }

    /** A unit cube in Wavefront OBJ, standing for the model's geometry. */
    private static byte[] cube(String name) {
        StringBuilder sb = new StringBuilder("# " + name + "\no " + name.replace(' ', '_') + "\n");
        for (int i = 0; i < 8; i++) sb.append("v ").append(i & 1).append(' ').append(i >> 1 & 1).append(' ').append(i >> 2 & 1).append('\n');
        for (String f : new String[]{"1 3 4 2", "5 6 8 7", "1 2 6 5", "3 7 8 4", "1 5 7 3", "2 4 8 6"}) sb.append("f ").append(f).append('\n');
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A 64x64 PNG in a colour taken from the seed, with a lighter diagonal band. */
    static byte[] png(int seed) throws IOException {
        int w = 64, h = 64, rgb = 0x404040 | (seed & 0xBFBFBF);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int c = Math.abs(x - y) < 8 ? rgb | 0x808080 : rgb;
                raw.write(c >> 16 & 255);
                raw.write(c >> 8 & 255);
                raw.write(c & 255);
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(idat, new Deflater(9))) {
            raw.writeTo(d);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
