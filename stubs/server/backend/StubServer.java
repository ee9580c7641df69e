// Stand-in for the app's backend, for tests and the app's start: an HTTP server on 127.0.0.1 that answers the
// app's JSON POSTs (on any path) by their "service" field, takes multipart uploads and serves the stored files.
// Every answer is HTTP 200 with {"succ":"true","code":"0","msg":"",...} or {"succ":"false","code":"..","msg":".."}.
package backend;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;

    private StubServer(int port, File seed) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        try (Reader in = new InputStreamReader(openSeed(seed), StandardCharsets.UTF_8)) {
            store = new Store("http://127.0.0.1:" + getPort(), in);
        } catch (IOException | RuntimeException e) {
            http.stop(0);
            throw e;
        }
        Account.register(store);
        Patients.register(store);
        store.on("ddyy.system.file.image.base64.upload", r -> {
            byte[] data;
            try {
                data = Base64.getMimeDecoder().decode(Store.se(r, "base64").replaceFirst("^data:[^,]*,", ""));
            } catch (IllegalArgumentException e) {
                throw new Store.Fail("图片格式错误");
            }
            return store.upload(data.length > 3 && data[1] == 'P' && data[2] == 'N' ? "image.png" : "image.jpg", data);
        });
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    public static StubServer start(int port) {
        return start(port, null);
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) with the given seed file, or /backend/seed.json when null. */
    public static StubServer start(int port, File seed) {
        try {
            return new StubServer(port, seed);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static InputStream openSeed(File seed) throws IOException {
        if (seed != null) return new FileInputStream(seed);
        InputStream in = StubServer.class.getResourceAsStream("/backend/seed.json");
        if (in == null) throw new FileNotFoundException("/backend/seed.json is not on the class path");
        return in;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The code last issued for a mobile and bizType ("9" register, "10" password reset, "11" withdrawal), or null. */
    public String captcha(String mobile, String bizType) {
        synchronized (store) {
            String[] c = store.captchas.get(mobile + "|" + bizType);
            return c == null ? null : c[0];
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? new File(args[1]) : null);
        String base = "http://127.0.0.1:" + s.getPort();
        System.out.println("Backend stand-in running at " + base + " (SEARVICE " + base + "/app, SEARVICE_API " + base + "/api)");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath();
            if (!"POST".equals(ex.getRequestMethod())) {
                byte[] file;
                synchronized (store) {
                    file = path.startsWith("/files/") ? store.files.get(path.substring(7)) : null;
                }
                if (file == null) {
                    send(ex, 404, "text/plain; charset=UTF-8", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, type(path), "HEAD".equals(ex.getRequestMethod()) ? new byte[0] : file);
                }
                return;
            }
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject answer;
            synchronized (store) {
                answer = answer(contentType, body);
            }
            send(ex, 200, "application/json; charset=UTF-8", new GsonBuilder().disableHtmlEscaping().create().toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject answer(String contentType, byte[] body) {
        JsonObject out = new JsonObject();
        String service = null;
        try {
            JsonObject data;
            if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
                data = upload(contentType, body);
            } else {
                JsonElement req;
                try {
                    req = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                } catch (RuntimeException e) {
                    req = null;
                }
                if (req == null || !req.isJsonObject()) throw new Store.Fail("400", "请求格式错误");
                service = Store.s(req.getAsJsonObject(), "service");
                Store.Service handler = service == null ? null : store.services.get(service);
                if (handler == null) {
                    System.err.println("[backend] unknown service " + service + ": " + req);
                    throw new Store.Fail("404", "暂不支持该操作");
                }
                data = handler.handle(req.getAsJsonObject());
            }
            out.addProperty("succ", "true");
            out.addProperty("code", "0");
            out.addProperty("msg", "");
            for (Map.Entry<String, JsonElement> e : data.entrySet()) out.add(e.getKey(), e.getValue());
        } catch (Store.Fail f) {
            out.addProperty("succ", "false");
            out.addProperty("code", f.code);
            out.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            System.err.println("[backend] " + service + " failed");
            e.printStackTrace();
            out = new JsonObject();
            out.addProperty("succ", "false");
            out.addProperty("code", "500");
            out.addProperty("msg", "服务器开小差了，请稍后再试");
        }
        return out;
    }

    /** multipart/form-data: any request carrying a file part is an upload (the part named "file" first). */
    private JsonObject upload(String contentType, byte[] body) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            if (p.trim().startsWith("boundary=")) boundary = p.trim().substring(9).replace("\"", "");
        }
        if (boundary == null) throw new Store.Fail("400", "请求格式错误");
        byte[] marker = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        String fileName = null;
        byte[] file = null;
        int at = indexOf(body, marker, 0);
        while (at >= 0) {
            int start = at + marker.length;
            int next = indexOf(body, marker, start);
            if (next < 0 || start + 2 > body.length || body[start] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2;  // the CRLF before the boundary
            String name = param(head, "name"), fname = param(head, "filename");
            if (fname != null && (file == null || "file".equals(name))) {
                fileName = fname;
                file = new byte[Math.max(0, dataEnd - headEnd - 4)];
                System.arraycopy(body, headEnd + 4, file, 0, file.length);
            }
            at = next;
        }
        return store.upload(fileName, file);
    }

    private static String param(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String p : line.split(";")) {
                p = p.trim();
                if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String type(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg"
                : p.endsWith(".amr") ? "audio/amr" : p.endsWith(".mp3") ? "audio/mpeg" : "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }
}
