// Stand-in for the app's backend, for tests and the app's start: the in-memory store (tables of JSON rows),
// the seed data read at start and the helpers the service handlers share.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.IntBinaryOperator;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

class Store {

    /** One service: takes the request body, returns the data keys of the answer (obj, list, paginator ...). */
    interface Service {
        JsonObject handle(JsonObject req);
    }

    /** A refused request: its message is the sentence the app shows to the user. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String msg) {
            this("1", msg);
        }

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Doctor fields never sent to the app. */
    static final String[] HIDDEN = {"password", "docDuties", "token", "inviteCode"};

    final Map<String, Service> services = new HashMap<>();
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, Integer> seqs = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String[]> captchas = new HashMap<>();
    final Random random = new Random();
    final String base;

    Store(String base, Reader seed) {
        this.base = base;
        JsonObject root = new JsonParser().parse(seed).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if ("images".equals(e.getKey())) {
                for (Map.Entry<String, JsonElement> img : e.getValue().getAsJsonObject().entrySet()) {
                    int rgb = Integer.parseInt(img.getValue().getAsString().substring(1), 16);
                    files.put(img.getKey(), png(48, 48, (x, y) -> rgb));
                }
            } else if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = t(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(seedValue(row).getAsJsonObject());
            }
        }
        for (JsonObject d : t("doctors")) completeDoctor(d);
    }

    void on(String service, Service s) {
        services.put(service, s);
    }

    // ---------------------------------------------------------------- tables

    List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** Next id of a table: one past the largest seen, never reused. */
    int next(String table, String idKey) {
        int n = seqs.computeIfAbsent(table, k -> t(table).stream().mapToInt(r -> i(r, idKey)).max().orElse(0) + 1);
        seqs.put(table, n + 1);
        return n;
    }

    JsonObject find(String table, String key, Object value) {
        String v = String.valueOf(value);
        for (JsonObject r : t(table)) if (v.equals(s(r, key))) return r;
        return null;
    }

    JsonObject must(String table, String key, Object value, String msg) {
        JsonObject r = value == null ? null : find(table, key, value);
        if (r == null) throw new Fail(msg);
        return r;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return t(table).stream().filter(p).collect(Collectors.toList());
    }

    /** The doctor named by a request field (sysDocId, docId, advDocId, userId ...). */
    JsonObject doctor(JsonObject req, String key) {
        return must("doctors", "sysDocId", i(req, key), "医生信息不存在，请重新登录");
    }

    JsonObject docView(JsonObject d) {
        return copy(d, HIDDEN);
    }

    /** Fills what a doctor row must always carry (the app keeps the whole object as its user). */
    void completeDoctor(JsonObject d) {
        for (String k : new String[]{"docName", "hosName", "deptCode", "deptName", "docTitle", "docGoodat", "docDescription",
                "docAvatar", "idcardFrontPic", "idcardBackPic", "certifyPic", "certifyBackPic"}) {
            if (s(d, k) == null) d.addProperty(k, "");
        }
        if (s(d, "mobile") == null) d.addProperty("mobile", s(d, "docMobile"));
        if (s(d, "isCertify") == null) d.addProperty("isCertify", "0");
        if (!d.has("advStatus")) d.addProperty("advStatus", false);
        if (!d.has("payPrice")) d.addProperty("payPrice", 0);
        if (!d.has("avgScore")) d.addProperty("avgScore", 5);
        if (!d.has("consultCount")) d.addProperty("consultCount", 0);
        if (!d.has("income")) d.addProperty("income", 0);
        if (s(d, "advTeamSign") == null) d.addProperty("advTeamSign", "0");
        if (!d.has("docDuties")) d.add("docDuties", new JsonArray());
        if (s(d, "createTime") == null) d.addProperty("createTime", now());
        if (s(d, "docQrcode") == null) {
            String name = "qr-" + i(d, "sysDocId") + ".png";
            files.put(name, png(200, 200, (x, y) -> 0x808080));  // a plain stand-in for the business-card picture
            d.addProperty("docQrcode", base + "/files/" + name);
        }
    }

    // ---------------------------------------------------------------- events written by the services

    void notice(int docId, String type, String content, Integer consultId) {
        JsonObject n = new JsonObject();
        n.addProperty("noticeId", next("notices", "noticeId"));
        n.addProperty("advDocId", docId);
        n.addProperty("noticeType", type);
        n.addProperty("noticeContent", content);
        n.addProperty("createTime", now());
        if (consultId != null) n.addProperty("advConsultId", consultId);
        t("notices").add(n);
    }

    JsonObject income(int docId, String source, BigDecimal amount, String billStatus) {
        JsonObject n = new JsonObject();
        n.addProperty("incomeId", next("incomes", "incomeId"));
        n.addProperty("docId", docId);
        n.addProperty("incomeSource", source);
        n.addProperty("amount", amount);
        n.addProperty("billStatus", billStatus);
        n.addProperty("createTime", now());
        t("incomes").add(n);
        return n;
    }

    /** Earned (sources 1-3) minus withdrawn and refunded (4-5). */
    BigDecimal usable(int docId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject n : where("incomes", r -> i(r, "docId") == docId)) {
            sum = earning(n) ? sum.add(dec(n, "amount")) : sum.subtract(dec(n, "amount"));
        }
        return sum;
    }

    /** Income sources 1 reward, 2 paid consultation, 3 article tip; 4 withdrawal and 5 refund take money away. */
    static boolean earning(JsonObject income) {
        return se(income, "incomeSource").matches("[123]");
    }

    BigDecimal earned(int docId, boolean todayOnly) {
        String today = day(new Date());
        return where("incomes", r -> i(r, "docId") == docId && earning(r)
                && (!todayOnly || today.equals(day(date(s(r, "createTime"))))))
                .stream().map(r -> dec(r, "amount")).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    String captcha(String mobile, String bizType) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        captchas.put(mobile + "|" + bizType, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60_000L)});
        System.out.println("[backend] captcha " + code + " for " + mobile + " (bizType " + bizType + ")");
        return code;
    }

    void checkCaptcha(String mobile, String bizType, String code) {
        String[] c = captchas.get(mobile + "|" + bizType);
        if (empty(code)) throw new Fail("请输入验证码");
        if (c == null || !c[0].equals(code.trim())) throw new Fail("验证码错误，请重新输入");
        if (System.currentTimeMillis() > Long.parseLong(c[1])) throw new Fail("验证码已过期，请重新获取");
        captchas.remove(mobile + "|" + bizType);
    }

    /** Keeps uploaded bytes and answers with the absolute URL the app reads back. */
    JsonObject upload(String fileName, byte[] data) {
        if (data == null || data.length == 0) throw new Fail("请选择要上传的文件");
        String ext = fileName != null && fileName.lastIndexOf('.') >= 0 ? fileName.substring(fileName.lastIndexOf('.')) : "";
        String name = "f" + next("files", "id") + ext.replaceAll("[^A-Za-z0-9.]", "");
        files.put(name, data);
        String url = base + "/files/" + name;
        JsonObject out = new JsonObject();
        out.addProperty("obj", url);
        out.addProperty("transFileUrl", url);
        return out;
    }

    // ---------------------------------------------------------------- JSON helpers

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String se(JsonObject o, String k) {
        String v = s(o, k);
        return v == null ? "" : v;
    }

    static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    /** An id or count sent as number or text; 0 when absent or not a number. */
    static int i(JsonObject o, String k) {
        try {
            return new BigDecimal(se(o, k).trim()).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static BigDecimal dec(JsonObject o, String k) {
        try {
            return new BigDecimal(se(o, k).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static JsonObject copy(JsonObject o, String... drop) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) c.add(e.getKey(), e.getValue());
        for (String k : drop) c.remove(k);
        return c;
    }

    static JsonArray arr(Collection<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        return a;
    }

    static JsonObject obj(JsonElement value) {
        JsonObject out = new JsonObject();
        out.add("obj", value);
        return out;
    }

    static JsonObject list(Collection<JsonObject> rows) {
        JsonObject out = new JsonObject();
        out.add("list", arr(rows));
        return out;
    }

    /** Answer with one page of rows (pageNo/pageSize of the request) and its paginator. */
    static JsonObject page(List<JsonObject> rows, JsonObject req) {
        int no = Math.max(1, i(req, "pageNo")), size = i(req, "pageSize") > 0 ? i(req, "pageSize") : 10;
        int from = Math.min(rows.size(), (no - 1) * size), to = Math.min(rows.size(), no * size);
        JsonObject out = list(rows.subList(from, to));
        JsonObject p = new JsonObject();
        p.addProperty("firstPage", no <= 1);
        p.addProperty("hasPrePage", no > 1);
        p.addProperty("hasNextPage", (long) no * size < rows.size());
        out.add("paginator", p);
        return out;
    }

    /** Newest first by a date field (rows of the same second: the later stored first). */
    static List<JsonObject> newest(List<JsonObject> rows, String dateKey) {
        Collections.reverse(rows);
        rows.sort(Comparator.comparingLong((JsonObject r) -> time(r, dateKey)).reversed());
        return rows;
    }

    static List<JsonObject> oldest(List<JsonObject> rows, String dateKey) {
        rows.sort(Comparator.comparingLong((JsonObject r) -> time(r, dateKey)));
        return rows;
    }

    // ---------------------------------------------------------------- dates

    static String iso(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(d);
    }

    static String now() {
        return iso(new Date());
    }

    static String day(Date d) {
        return d == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(d);
    }

    static long time(JsonObject r, String k) {
        Date d = date(s(r, k));
        return d == null ? 0 : d.getTime();
    }

    /** Lenient date reading: ISO-8601, "yyyy-MM-dd[ HH:mm:ss]", epoch millis, Gson's default en-US form. */
    static Date date(String v) {
        if (empty(v)) return null;
        v = v.trim().replace('\u202f', ' ');
        if (v.matches("\\d{9,}")) return new Date(Long.parseLong(v));
        for (String f : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "MMM d, yyyy h:mm:ss a", "MMM d, yyyy, h:mm:ss a"}) {
            try {
                SimpleDateFormat p = new SimpleDateFormat(f, Locale.US);
                p.setLenient(false);
                return p.parse(v);
            } catch (ParseException ignored) {
            }
        }
        try {
            return DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US).parse(v);
        } catch (ParseException e) {
            return null;
        }
    }

    static int age(String birthday) {
        Date b = date(birthday);
        if (b == null) return 0;
        Calendar c = Calendar.getInstance(), n = Calendar.getInstance();
        c.setTime(b);
        int a = n.get(Calendar.YEAR) - c.get(Calendar.YEAR);
        boolean beforeBirthday = n.get(Calendar.MONTH) * 100 + n.get(Calendar.DAY_OF_MONTH)
                < c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH);
        return beforeBirthday ? a - 1 : a;
    }

    /** Seed strings: "{base}" becomes this server's URL; "now", "now-2d", "now-3h", "now-30m" become ISO dates. */
    private JsonElement seedValue(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), seedValue(x.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(seedValue(x));
            return a;
        }
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) return e;
        String v = e.getAsString();
        if (v.matches("now(-\\d+[dhm])?")) {
            long ms = 0;
            if (v.length() > 3) {
                long n = Long.parseLong(v.substring(4, v.length() - 1));
                char u = v.charAt(v.length() - 1);
                ms = n * (u == 'd' ? 86_400_000L : u == 'h' ? 3_600_000L : 60_000L);
            }
            return new JsonPrimitive(iso(new Date(System.currentTimeMillis() - ms)));
        }
        return new JsonPrimitive(v.replace("{base}", base));
    }

    // ---------------------------------------------------------------- generated images

    static byte[] png(int w, int h, IntBinaryOperator rgb) {
        try {
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream dz = new DeflaterOutputStream(z)) {
                for (int y = 0; y < h; y++) {
                    dz.write(0);
                    for (int x = 0; x < w; x++) {
                        int c = rgb.applyAsInt(x, y);
                        dz.write(c >> 16 & 255);
                        dz.write(c >> 8 & 255);
                        dz.write(c & 255);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            chunk(d, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0)
                    .put((byte) 0).put((byte) 0).array());
            chunk(d, "IDAT", z.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
