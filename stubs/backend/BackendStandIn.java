/*
 * STAND-IN for the app's HTTP backend (the host the code names "https://apipad.example/"), which
 * can't be had here. A small server on 127.0.0.1 doing the real work behind the paths the app
 * calls, on in-memory data seeded from stubs/backend/seed.json (or the file named by the system
 * property tabscan.seed). It gives no paid state and completes no payment (an order stays unpaid),
 * and its licence answers (hardware-products/authorize, bindSoftware, hw-license-logs) always
 * refuse. Brand libraries under files/<app>/<brandCode>/<version>/<brandCode>/ are small placeholder
 * files, as are the app packages of the version rows; the goods and how-to videos (files/videos/) are
 * the one frame stubs/backend/video.mp4. Saved cars and model rows are answered with their brand's
 * ident, software id and current library version.
 * Verification codes it issues are printed on stdout, as the text or e-mail would carry them.
 * Run alone: java backend.BackendStandIn [port]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BackendStandIn {
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private long nextId = 1;
    private HttpServer server;

    public BackendStandIn() throws IOException {
        String path = System.getProperty("tabscan.seed", "stubs/backend/seed.json");
        seed = JsonParser.parseString(Files.readString(Paths.get(path))).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            passwords.put(u.get("login").getAsString(), u.remove("password").getAsString());
            addUser(u);
        }
        byte[] diagram = Files.readAllBytes(Paths.get(path).resolveSibling("diagram.png"));
        for (JsonElement e : seed.getAsJsonArray("vins"))
            for (JsonElement t : e.getAsJsonObject().getAsJsonArray("diagrams"))
                files.put("files/diagrams/" + str(e.getAsJsonObject(), "levelId") + "-" + t.getAsInt() + ".png", diagram);
        // The engine is the StdDisp stand-in, which loads no library file; the app reaches these via tabscan.filesUrl.
        byte[] lib = "placeholder brand library".getBytes(StandardCharsets.UTF_8);
        for (JsonElement a : seed.getAsJsonArray("versions"))
            for (JsonElement e : seed.getAsJsonArray("brands")) {
                String code = str(e.getAsJsonObject(), "brandCode"), dir = "files/" + str(a.getAsJsonObject(), "swSnCode")
                        + "/" + code + "/" + str(e.getAsJsonObject(), "versionId") + "/" + code + "/";
                files.put(dir + "libDiag64.so", lib);
                files.put(dir + "libDiag32.so", lib);
            }
        // VCI firmware packages (a version row whose url names a Marstool.zip): see firmwarePackage.
        for (JsonElement a : seed.getAsJsonArray("versions"))
            if (str(a.getAsJsonObject(), "url").endsWith("/Marstool.zip"))
                files.put(str(a.getAsJsonObject(), "url"), firmwarePackage(str(a.getAsJsonObject(), "versionNo")));
        // The app versions' packages and the goods videos: small placeholder files.
        for (JsonElement a : seed.getAsJsonArray("versions"))
            if (str(a.getAsJsonObject(), "url").endsWith(".apk"))
                files.put(str(a.getAsJsonObject(), "url"), "placeholder app package".getBytes(StandardCharsets.UTF_8));
        byte[] video = Files.readAllBytes(Paths.get(path).resolveSibling("video.mp4"));
        for (JsonElement e : seed.getAsJsonArray("goods"))
            if (e.getAsJsonObject().has("goodsVideo")) files.put(str(e.getAsJsonObject().getAsJsonObject("goodsVideo"), "videoUrl"), video);
        for (JsonElement e : seed.getAsJsonArray("explainVideos"))
            if (str(e.getAsJsonObject(), "url").startsWith("files/")) files.put(str(e.getAsJsonObject(), "url"), video);
    }

    /**
     * A placeholder firmware package: Ver.ini naming the version, and the image Marstool.bin, a
     * 64-byte head (the data's size at 32 and its CRC-32 at 36, low byte first) then the data, which
     * starts with the version text.
     */
    private static byte[] firmwarePackage(String version) throws IOException {
        byte[] data = new byte[6000];
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i % 251 + 1);
        byte[] text = (version + "\0").getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(text, 0, data, 0, text.length);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(data);
        java.nio.ByteBuffer image = java.nio.ByteBuffer.allocate(64 + data.length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        image.putInt(32, data.length).putInt(36, (int) crc.getValue()).position(64);
        image.put(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("Ver.ini"));
            zip.write(("Ver=V" + version + "\n").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new java.util.zip.ZipEntry("Marstool.bin"));
            zip.write(image.array());
        }
        return out.toByteArray();
    }

    /** Listens on 127.0.0.1:port (0 picks a free port) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (Exception e) {
                e.printStackTrace();
                reply(ex, 500, error(500, String.valueOf(e)));
            } finally {
                ex.close();
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last verification code sent to this phone number or e-mail address. */
    public synchronized String codeFor(String account) {
        return codes.get(account);
    }

    public static void main(String[] args) throws IOException {
        int port = new BackendStandIn().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "/");
    }

    private static final class Reply extends RuntimeException {
        final int status;
        Reply(int status, String title) {
            super(title);
            this.status = status;
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().substring(1);
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonObject body = raw.length > 0 && type.contains("json")
                ? JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String login = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
        Object out;
        try {
            out = route(method, path, q, body, login, raw, type, ex);
        } catch (Reply r) {
            reply(ex, r.status, error(r.status, r.getMessage()));
            return;
        }
        if (out instanceof byte[]) {
            ex.sendResponseHeaders(200, ((byte[]) out).length);
            ex.getResponseBody().write((byte[]) out);
        } else {
            reply(ex, 200, out == null ? null : gson.toJson(out));
        }
    }

    private Object route(String method, String path, Map<String, String> q, JsonObject b, String login,
                         byte[] raw, String type, HttpExchange ex) {
        String[] seg = path.split("/");
        String last = seg[seg.length - 1];
        switch (path) {
            case "api/authenticate": {
                String user = str(b, "username");
                if (user == null || !b.has("password") || !users.containsKey(user)
                        || !passwords.get(user).equals(str(b, "password")))
                    throw new Reply(401, "Bad credentials");
                String token = UUID.randomUUID().toString();
                tokens.put(token, user);
                JsonObject t = new JsonObject();
                t.addProperty("id_token", token);
                return t;
            }
            case "api/code/sms":
            case "api/code/email": {
                String account = q.getOrDefault(last.equals("sms") ? "mobile" : "email", "");
                if (account.isEmpty()) throw new Reply(400, "Missing account");
                if ("true".equals(q.get("userMust")) && !users.containsKey(account))
                    throw new Reply(400, "Account not registered");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(account, code);
                System.out.println("[backend] verification code for " + account + ": " + code);
                return null;
            }
            case "api/register": {
                String account = str(b, "login");
                checkCode(account, str(b, "code"));
                if (users.containsKey(account)) throw new Reply(400, "Login name already used");
                if (str(b, "password") == null || str(b, "password").length() < 4) throw new Reply(400, "Password too short");
                JsonObject u = new JsonObject();
                u.addProperty("login", account);
                u.addProperty(account.contains("@") ? "email" : "phone", account);
                u.addProperty("integral", 0);
                passwords.put(account, str(b, "password"));
                addUser(u);
                codes.remove(account);
                return null;
            }
            case "api/account/reset-password": {
                String account = str(b, "login");
                if (!users.containsKey(account)) throw new Reply(400, "Account not registered");
                checkCode(account, str(b, "code"));
                passwords.put(account, str(b, "newPassword"));
                codes.remove(account);
                return null;
            }
            case "api/software-product-versions/latest-byswcode":
                return seed.getAsJsonArray("versions").asList().stream().map(JsonElement::getAsJsonObject)
                        .filter(v -> v.get("swSnCode").getAsString().equals(q.get("swSnCode")))
                        .max(Comparator.comparing(v -> v.get("versionNo").getAsString()))
                        .map(v -> withUrl(v.deepCopy(), ex)).orElseThrow(() -> new Reply(404, "No version for this software"));
            case "api/obdgo-pro-vehicle-brands":
                return seed.get("brands");
            case "api/obdgo-pro-vehicle-functions-list": {
                // One row per model and year of the brand: each year row with its model's and brand's fields.
                JsonArray rows = new JsonArray();
                for (JsonElement y : filter(seed.getAsJsonArray("years"), q, "brandId")) {
                    JsonObject row = y.getAsJsonObject().deepCopy();
                    for (JsonElement m : filter(seed.getAsJsonArray("models"), Map.of("modelId", str(row, "modelId")), "modelId"))
                        m.getAsJsonObject().entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
                    rows.add(withBrand(row));
                }
                return rows;
            }
            case "api/obdgo-pro-vehicle-functions-year-list":
                return filter(seed.getAsJsonArray("years"), q, "brandId", "modelId");
            case "api/obdgo-pro-goods-list": {
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    if (q.containsKey("goodsId") ? g.getAsJsonArray("vehicles").contains(new com.google.gson.JsonPrimitive(q.get("goodsId")))
                            : g.get("recommend").getAsInt() == 1) list.add(g);
                }
                return list;
            }
            case "api/obdgo-pro-goods/goodsDetail": {
                JsonObject g = goods(q.get("goodsId"));
                JsonObject d = new JsonObject(), lang = new JsonObject(), area = new JsonObject(), sum = new JsonObject();
                d.addProperty("goodsId", str(g, "goodsId"));
                d.addProperty("functionTypeId", str(g, "functionTypeId"));
                lang.addProperty("goodsName", str(g, "goodsName"));
                lang.addProperty("description", str(g, "description"));
                lang.addProperty("image", "");
                if (g.has("goodsVideo")) { // served by this stand-in
                    JsonObject v = g.getAsJsonObject("goodsVideo").deepCopy();
                    v.addProperty("videoUrl", base(ex) + str(v, "videoUrl"));
                    lang.add("goodsVideo", v);
                }
                area.addProperty("area", 2);
                area.addProperty("price", g.get("price").getAsDouble());
                area.addProperty("discount", g.get("discount").getAsDouble());
                area.addProperty("unit", str(g, "unit"));
                List<JsonObject> rates = where(table("appraises"), "goodsId", str(g, "goodsId"));
                sum.addProperty("count", rates.size());
                sum.addProperty("averageScore", rates.stream().mapToDouble(r -> r.get("score").getAsDouble()).average().orElse(0));
                area.add("sumAppraise", sum);
                d.add("goodsLanguage", array(lang));
                d.add("goodsArea", array(area));
                return d;
            }
            case "api/questions": {
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("questions")) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.get("langCode").getAsString().equalsIgnoreCase(q.getOrDefault("langCode", "EN"))
                            && o.get("equipmentSource").getAsString().equals(q.getOrDefault("equimentSource", "OBDGOPRO"))) list.add(o);
                }
                return list;
            }
            case "api/obdgo-pro-integration-rules-list":
                return seed.get("rules");
            case "api/getSerialVideoManages":
            case "api/getStoreWebManage": {
                // The how-to videos, or the store (coupon) page, in the language asked for.
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray(last.equals("getStoreWebManage") ? "storeWebs" : "explainVideos")) {
                    JsonObject v = e.getAsJsonObject().deepCopy();
                    if (!str(v, "language").equalsIgnoreCase(q.getOrDefault("lanuage", "en"))) continue;
                    if (str(v, "url").startsWith("files/")) withUrl(v, ex);
                    list.add(v);
                }
                JsonObject r = new JsonObject();
                r.add("dataResult", list);
                return r;
            }
            case "api/obdgo-pro-limit-activities-popup": {
                // The offers of the area running today; with a car (its vehicle key in goodsId), those of goods for it.
                JsonArray list = new JsonArray();
                String today = LocalDate.now(ZoneOffset.UTC).toString(), car = q.getOrDefault("goodsId", "");
                for (JsonElement e : seed.getAsJsonArray("activities")) {
                    JsonObject a = e.getAsJsonObject();
                    if (str(a, "area").equals(q.get("area")) && today.compareTo(str(a, "startDate")) >= 0
                            && today.compareTo(str(a, "endDate")) <= 0 && (car.isEmpty()
                            || goods(str(a, "goodsId")).getAsJsonArray("vehicles").contains(new com.google.gson.JsonPrimitive(car))))
                        list.add(a);
                }
                return list;
            }
            case "api/vin/vinvehicle/getSupportCoding": {
                JsonObject v = vin(q.get("vin"));
                if (v == null) throw new Reply(404, "VIN not found");
                return level(v);
            }
            case "api/vin/vinvehicle/info": {
                // No rows of the local vehicle database here are newer than the version asked for.
                JsonObject r = new JsonObject(), v = vin(q.get("vin"));
                r.addProperty("newVersionResult", Long.parseLong(q.getOrDefault("versionNo", "0")));
                r.add("modelResult", new JsonArray());
                r.add("decodeResult", v == null ? new JsonArray() : array(level(v)));
                return r;
            }
            case "api/vin/vehicle/all": {
                JsonObject v = vin(q.get("vin")), info = new JsonObject(), r = new JsonObject();
                info.addProperty("Success", v != null);
                info.addProperty("Desc", v == null ? "VIN not found" : "OK");
                r.add("Info", info);
                if (v == null) return r;
                JsonObject res = v.getAsJsonObject("spec").deepCopy(), l = level(v);
                res.addProperty("Brand", str(l, "carbrand"));
                res.addProperty("Models", str(l, "carmodel"));
                res.addProperty("Year", str(l, "modelyear"));
                res.addProperty("LevelId", str(v, "levelId"));
                res.add("fluid", v.get("fluid"));
                // The maintenance items due within the mileage range, when one is given.
                long from = Long.parseLong(q.getOrDefault("startmiles", "0"));
                long to = q.containsKey("endmiles") ? Long.parseLong(q.get("endmiles")) : Long.MAX_VALUE;
                JsonArray cycle = new JsonArray();
                for (JsonElement c : v.getAsJsonArray("cycle")) {
                    long miles = c.getAsJsonObject().get("miles").getAsLong();
                    if (miles >= from && miles <= to) cycle.add(c);
                }
                res.add("cycle", cycle);
                r.add("Result", res);
                return r;
            }
            case "api/getVinCarInfos": {
                JsonObject v = vin(q.get("vin"));
                if (v == null) return null;
                JsonObject brand = seedRow("brands", "brandId", str(v, "brandId")), c = new JsonObject();
                c.addProperty("frameNumber", str(v, "vin"));
                c.addProperty("brand", str(brand, "brandName"));
                c.addProperty("carMode", str(seedRow("models", "modelId", str(v, "modelId")), "model"));
                c.addProperty("year", str(seedRow("years", "yearId", str(v, "yearId")), "year"));
                c.addProperty("brandId", str(v, "brandId"));
                c.addProperty("carModeId", str(v, "modelId"));
                c.addProperty("yearId", str(v, "yearId"));
                return withBrand(c);
            }
            case "api/vin/vehicle/image": {
                String name = "files/diagrams/" + q.get("levelId") + "-" + q.get("type") + ".png";
                if (!files.containsKey(name)) throw new Reply(404, "No diagram of this part");
                JsonObject r = new JsonObject();
                r.addProperty("url", base(ex) + name);
                return r;
            }
        }
        if (path.equals("api/obdgo-pro-goods-appraises") && method.equals("GET"))
            return page(where(table("appraises"), "goodsId", q.get("goodsId")), q);
        if (seg.length >= 2 && seg[0].equals("files") && method.equals("GET")) {
            byte[] f = files.get(path);
            if (f == null) throw new Reply(404, "No such file");
            return f;
        }
        if (path.equals("api/hardware-products/authorize") || path.equals("api/hardware-products/bindSoftware")
                || path.equals("api/hw-license-logs"))
            throw new Reply(403, "Licence refused: this stand-in grants no licence");

        if (login == null) throw new Reply(401, "Unauthorized");
        JsonObject user = users.get(login);
        String id = last.matches("\\d+") ? last : null;
        switch (method + " " + (id != null ? path.substring(0, path.length() - id.length()) : path)) {
            case "GET api/account":
                return user;
            case "GET api/updateUserHead":
                user.addProperty("imageUrl", q.get("imageUrl"));
                return user;
            case "PUT api/account/nickname":
                user.addProperty("nickName", str(b, "nickName"));
                return user;
            case "GET api/car-infos": {
                List<JsonObject> cars = new ArrayList<>();
                for (JsonObject c : mine("cars", login)) cars.add(withBrand(c.deepCopy()));
                return cars;
            }
            case "POST api/car-infos":
                // A car posted with a frame number the user already has updates that car instead of adding a second one.
                for (JsonObject c : mine("cars", login))
                    if (str(c, "frameNumber") != null && str(c, "frameNumber").equals(str(b, "frameNumber"))) {
                        b.add("id", c.get("id"));
                        return update("cars", login, b);
                    }
                return insert("cars", login, b);
            case "PUT api/car-infos":
                return update("cars", login, b);
            case "DELETE api/car-infos/":
                return remove("cars", login, id);
            case "GET api/diag-reports": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject r : where(where(mine("diag-reports", login), "vehicleVin", q.get("vehicleVin")), "swSnCode", q.get("swSnCode"))) {
                    String day = str(r, "createdDate").substring(0, 10);
                    if ((!q.containsKey("fromDate") || day.compareTo(q.get("fromDate")) >= 0)
                            && (!q.containsKey("toDate") || day.compareTo(q.get("toDate")) <= 0)) list.add(r);
                }
                return page(list, q);
            }
            case "POST api/diag-reports":
                return insert("diag-reports", login, b);
            case "GET api/brand-vehicle-user-purchase-records": {
                List<JsonObject> paid = new ArrayList<>();
                for (JsonObject o : mine("orders", login))
                    if (o.get("canUse").getAsInt() == 0 && q.getOrDefault("goodsId", "").contains(str(o, "goodsId"))) paid.add(o);
                return paid;
            }
            case "POST api/obdgo-pro-goods-appraises": {
                goods(str(b, "goodsId"));
                JsonObject who = new JsonObject();
                who.addProperty("login", login);
                who.addProperty("nickName", str(user, "nickName"));
                who.addProperty("imageUrl", str(user, "imageUrl"));
                b.add("user", who);
                return insert("appraises", login, b);
            }
            case "GET api/goodsGenerateOrder": {
                JsonObject g = goods(q.get("goodsId"));
                double price = g.get("price").getAsDouble(), total = round(price * g.get("discount").getAsDouble());
                int unitPoints = 100, points = user.get("integral").getAsInt();
                int redeem = Math.min(points, (int) (total * 0.5) * unitPoints);
                JsonObject o = new JsonObject();
                o.addProperty("description", str(g, "goodsName"));
                o.addProperty("unit", str(g, "unit"));
                o.addProperty("originalPrice", price);
                o.addProperty("discount", g.get("discount").getAsDouble());
                o.addProperty("orderMaxRedeemRation", 0.5);
                o.addProperty("redeemMinPoints", unitPoints);
                o.addProperty("redeemPointUnit", unitPoints);
                o.addProperty("redeemPriceUnit", 1);
                o.addProperty("redeemPoints", redeem);
                o.addProperty("redeemPrice", round((double) redeem / unitPoints));
                o.addProperty("totalPriceWithoutRedeem", total);
                o.addProperty("totalPriceWithRedeem", round(total - (double) redeem / unitPoints));
                o.addProperty("taxWithoutRedeem", 0);
                o.addProperty("taxWithRedeem", 0);
                return o;
            }
            case "POST api/obdgo-pro-user-purchase-records": {
                JsonObject g = goods(str(b, "goodsId"));
                b.addProperty("orderNumber", "SO" + System.currentTimeMillis());
                b.addProperty("goodsName", str(g, "goodsName"));
                b.addProperty("unit", str(g, "unit"));
                b.addProperty("area", 2);
                b.addProperty("status", 0);
                b.addProperty("canUse", 1);
                orderCar(b, g, login);
                return insert("orders", login, b);
            }
            case "GET api/obdgo-pro-user-purchase-records-login":
                return page(mine("orders", login), q);
            case "GET api/obdgo-pro-user-purchase-records/":
                return one("orders", login, id);
            case "GET api/obdgo-pro-user-purchase-records/cancelOrder/": {
                JsonObject o = one("orders", login, id);
                if (o.get("status").getAsInt() != 0) throw new Reply(400, "Order can't be cancelled");
                o.addProperty("status", 1);
                return o;
            }
            case "DELETE api/obdgo-pro-user-purchase-records/delOrder/":
                return remove("orders", login, id);
            case "POST api/obdgo-pro-user-purchase-records/refund": {
                // Only a paid order can be refunded; it is refunding until the refund is handled.
                JsonObject order = null;
                for (JsonObject o : mine("orders", login)) if (str(o, "orderNumber").equals(str(b, "orderNumber"))) order = o;
                if (order == null) throw new Reply(404, "No such order");
                if (order.get("status").getAsInt() != 2) throw new Reply(400, "Only a paid order can be refunded");
                order.addProperty("status", 3);
                return insert("refunds", login, b);
            }
            case "POST api/obdgoproPay":
                throw new Reply(501, "Payment is not available on this stand-in");
            case "GET api/obdgo-pro-brush-hide-sets-list":
                return page(where(mine("coding-sets", login), "goodsId", q.get("goodsId")), q);
            case "POST api/obdgo-pro-brush-hide-sets":
                return insert("coding-sets", login, b);
            case "DELETE api/obdgo-pro-brush-hide-sets/":
                return remove("coding-sets", login, id);
            case "GET api/obdgo-pro-vehicle-data-backups-list": {
                List<JsonObject> list = mine("backups", login);
                for (String k : new String[]{"sn", "brandId", "modelId", "yearId", "vin"}) list = where(list, k, q.get(k));
                return page(list, q);
            }
            case "POST api/obdgo-pro-vehicle-data-backups":
                return insert("backups", login, b);
            case "DELETE api/obdgo-pro-vehicle-data-backups/":
                return remove("backups", login, id);
            case "GET api/obdgo-pro-sum-integrals": {
                JsonObject s = new JsonObject();
                s.addProperty("sumIntegral", user.get("integral").getAsLong());
                return s;
            }
            case "GET api/obdgo-pro-integral-signs-7days": {
                JsonArray days = new JsonArray();
                LocalDate today = LocalDate.now(ZoneOffset.UTC);
                for (int i = 6; i >= 0; i--) {
                    String day = today.minusDays(i).toString();
                    JsonObject d = new JsonObject();
                    d.addProperty("date", day);
                    d.addProperty("signed", where(mine("points", login), "signDate", day).size() > 0);
                    days.add(d);
                }
                return days;
            }
            case "GET api/obdgo-pro-integral-tasks-param": {
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("tasks")) {
                    JsonObject t = e.getAsJsonObject().deepCopy();
                    t.addProperty("finished", taskDone(login, t));
                    list.add(t);
                }
                return list;
            }
            case "GET api/obdgo-pro-integral-evaluate": {
                JsonObject t = null;
                for (JsonElement e : seed.getAsJsonArray("tasks"))
                    if (str(e.getAsJsonObject(), "id").equals(q.get("id"))) t = e.getAsJsonObject().deepCopy();
                if (t == null) throw new Reply(404, "No such task");
                if (taskDone(login, t)) throw new Reply(400, "Task already done");
                JsonObject p = new JsonObject();
                p.addProperty("taskId", t.get("id").getAsLong());
                p.addProperty("integral", t.get("integral").getAsInt());
                p.addProperty("description", str(t, "name"));
                if ("SIGN".equals(str(t, "type"))) p.addProperty("signDate", LocalDate.now(ZoneOffset.UTC).toString());
                insert("points", login, p);
                user.addProperty("integral", user.get("integral").getAsInt() + t.get("integral").getAsInt());
                t.addProperty("finished", true);
                return t;
            }
            case "GET api/obdgo-pro-user-integrals-list":
                return page(mine("points", login), q);
            case "POST api/feed-backs":
            case "POST api/feed-backs-obdgoPro":
                if (b.has("questionId")) { // a follow-up message of the user's ticket
                    one("feedbacks", login, str(b, "questionId"));
                    b.addProperty("type", "APPEND");
                    return insert("replies", login, b);
                }
                b.addProperty("unReadNum", 0);
                return insert("feedbacks", login, b);
            case "GET api/myFeedBacks":
                return mine("feedbacks", login);
            case "GET api/feedBackReplieLists":
                return where(table("replies"), "questionId", one("feedbacks", login, q.get("questionId")).get("id").getAsString());
            case "PUT api/resetUnreadNum": {
                JsonObject f = one("feedbacks", login, str(b, "id"));
                f.addProperty("unReadNum", 0);
                return f;
            }
            case "POST api/ossUpload/files": {
                JsonArray urls = new JsonArray();
                for (Map.Entry<String, byte[]> part : multipart(raw, type).entrySet()) {
                    String name = "files/" + (nextId++) + "/" + part.getKey();
                    files.put(name, part.getValue());
                    urls.add(base(ex) + name);
                }
                return urls;
            }
        }
        throw new Reply(404, "No such path: " + method + " " + path);
    }

    private void addUser(JsonObject u) {
        u.addProperty("id", nextId++);
        users.put(u.get("login").getAsString(), u);
    }

    /**
     * The goods and car of an order as the app reads them: the user's own garage car that the goods
     * fit (the last one saved), else the first car the goods are for.
     */
    private void orderCar(JsonObject o, JsonObject g, String login) {
        JsonArray fits = g.getAsJsonArray("vehicles");
        String key = fits.get(0).getAsString(), vin = null;
        for (JsonObject c : mine("cars", login))
            if (fits.contains(new com.google.gson.JsonPrimitive(str(c, "brandId") + str(c, "carModeId") + str(c, "yearId")))) {
                key = str(c, "brandId") + str(c, "carModeId") + str(c, "yearId");
                vin = str(c, "frameNumber");
            }
        JsonObject year = null;
        for (JsonElement y : seed.getAsJsonArray("years")) {
            JsonObject r = y.getAsJsonObject();
            if (key.equals(str(r, "brandId") + str(r, "modelId") + str(r, "yearId"))) year = r;
        }
        if (year == null) throw new Reply(500, "Seed has no car " + key);
        JsonObject brand = seedRow("brands", "brandId", str(year, "brandId")), f = new JsonObject();
        JsonObject model = seedRow("models", "modelId", str(year, "modelId"));
        f.addProperty("brandId", str(brand, "brandId"));
        f.addProperty("brand", str(brand, "brandName"));
        f.addProperty("brandName", str(brand, "brandName"));
        f.addProperty("modelId", str(model, "modelId"));
        f.addProperty("model", str(model, "model"));
        f.addProperty("yearId", str(year, "yearId"));
        f.addProperty("year", str(year, "year"));
        o.add("vehicleFunctions", f);
        copyBrand(brand, o);
        if (vin != null) o.addProperty("vin", vin);
        o.addProperty("functionTypeId", str(g, "functionTypeId"));
        o.addProperty("description", str(g, "description"));
        o.addProperty("discount", g.get("discount").getAsDouble());
        o.addProperty("originalPrice", g.get("price").getAsDouble());
    }

    private void checkCode(String account, String code) {
        if (account == null || code == null || !code.equals(codes.get(account)))
            throw new Reply(400, "Incorrect verification code");
    }

    private boolean taskDone(String login, JsonObject task) {
        List<JsonObject> done = where(mine("points", login), "taskId", str(task, "id"));
        return "SIGN".equals(str(task, "type"))
                ? where(done, "signDate", LocalDate.now(ZoneOffset.UTC).toString()).size() > 0 : done.size() > 0;
    }

    /** The seeded VIN row of this VIN (any case), or null. */
    private JsonObject vin(String vin) {
        for (JsonElement e : seed.getAsJsonArray("vins"))
            if (str(e.getAsJsonObject(), "vin").equalsIgnoreCase(String.valueOf(vin))) return e.getAsJsonObject();
        return null;
    }

    /** What a VIN row decodes to: the names of its brand, model and year in the seed. */
    private JsonObject level(JsonObject v) {
        JsonObject brand = seedRow("brands", "brandId", str(v, "brandId")), l = new JsonObject();
        l.addProperty("brandid", str(brand, "brandId"));
        l.addProperty("carbrand", str(brand, "brandName"));
        l.addProperty("carmodel", str(seedRow("models", "modelId", str(v, "modelId")), "model"));
        l.addProperty("modelyear", str(seedRow("years", "yearId", str(v, "yearId")), "year"));
        l.addProperty("brandcode", str(brand, "brandCode"));
        return l;
    }

    /** The row (a saved car, a model) with its brand's ident, software id and current library version (none for a brand not in the seed). */
    private JsonObject withBrand(JsonObject car) {
        for (JsonElement e : seed.getAsJsonArray("brands"))
            if (str(e.getAsJsonObject(), "brandId").equals(str(car, "brandId"))) copyBrand(e.getAsJsonObject(), car);
        return car;
    }

    /** Puts the brand's ident, software id and current library version on the row. */
    private static void copyBrand(JsonObject brand, JsonObject row) {
        for (String k : new String[]{"brandIdent", "softwareId", "versionId"}) row.addProperty(k, str(brand, k));
    }

    private JsonObject seedRow(String list, String key, String value) {
        for (JsonElement e : seed.getAsJsonArray(list))
            if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        throw new Reply(500, "Seed has no " + key + " " + value);
    }

    private JsonObject goods(String goodsId) {
        for (JsonElement e : seed.getAsJsonArray("goods"))
            if (str(e.getAsJsonObject(), "goodsId").equals(goodsId)) return e.getAsJsonObject();
        throw new Reply(404, "No such goods");
    }

    private List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private List<JsonObject> mine(String name, String login) {
        return where(table(name), "owner", login);
    }

    private JsonObject one(String name, String login, String id) {
        for (JsonObject o : mine(name, login)) if (str(o, "id").equals(id)) return o;
        throw new Reply(404, "Not found");
    }

    private JsonObject insert(String name, String login, JsonObject o) {
        String now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        o.addProperty("id", nextId++);
        o.addProperty("owner", login);
        if (!o.has("createdDate")) o.addProperty("createdDate", now);
        o.addProperty("updatedDate", now);
        table(name).add(o);
        return o;
    }

    private JsonObject update(String name, String login, JsonObject b) {
        JsonObject o = one(name, login, str(b, "id"));
        for (Map.Entry<String, JsonElement> e : b.entrySet())
            if (!e.getKey().equals("owner") && !e.getKey().equals("createdDate")) o.add(e.getKey(), e.getValue());
        o.addProperty("updatedDate", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        return o;
    }

    private Object remove(String name, String login, String id) {
        table(name).remove(one(name, login, id));
        return null;
    }

    private static List<JsonObject> where(List<JsonObject> list, String key, String value) {
        if (value == null || value.isEmpty()) return list;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (value.equals(str(o, key))) out.add(o);
        return out;
    }

    private static JsonArray filter(JsonArray list, Map<String, String> q, String... keys) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) out.add(e.getAsJsonObject());
        for (String k : keys) out = where(out, k, q.getOrDefault(k, "-"));
        JsonArray a = new JsonArray();
        out.forEach(a::add);
        return a;
    }

    /** Sorts by "field,desc|asc" and cuts out the page (0-based) of size, or pageSize, rows. */
    private static List<JsonObject> page(List<JsonObject> list, Map<String, String> q) {
        List<JsonObject> out = new ArrayList<>(list);
        String[] sort = q.getOrDefault("sort", "id,asc").split(",");
        Comparator<JsonObject> c = Comparator.comparing(o -> String.valueOf(str(o, sort[0])));
        if (sort[0].equals("id")) c = Comparator.comparingLong(o -> o.get("id").getAsLong());
        out.sort(sort.length > 1 && sort[1].equals("desc") ? c.reversed() : c);
        int size = Integer.parseInt(q.getOrDefault("size", q.getOrDefault("pageSize", "1000")));
        int from = Math.min(out.size(), Integer.parseInt(q.getOrDefault("page", "0")) * size);
        return out.subList(from, Math.min(out.size(), from + size));
    }

    private JsonObject withUrl(JsonObject v, HttpExchange ex) {
        v.addProperty("url", base(ex) + str(v, "url"));
        return v;
    }

    private static String base(HttpExchange ex) {
        return "http://127.0.0.1:" + ex.getLocalAddress().getPort() + "/";
    }

    private static JsonArray array(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject error(int status, String title) {
        JsonObject e = new JsonObject();
        e.addProperty("title", title);
        e.addProperty("status", status);
        return e;
    }

    private void reply(HttpExchange ex, int status, Object json) throws IOException {
        if (json == null) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        byte[] bytes = (json instanceof String ? (String) json : gson.toJson(json)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** The file parts of a multipart/form-data body, by file name. */
    private static Map<String, byte[]> multipart(byte[] raw, String type) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int b = type.indexOf("boundary=");
        if (b < 0) throw new Reply(400, "Not a multipart body");
        byte[] sep = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        String s = new String(sep, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(s))) {
            int head = part.indexOf("\r\n\r\n");
            int fn = part.indexOf("filename=\"");
            if (head < 0 || fn < 0 || fn > head) continue;
            String name = part.substring(fn + 10, part.indexOf('"', fn + 10));
            String content = part.substring(head + 4, part.length() - 2);
            parts.put(Paths.get(name).getFileName().toString(), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
