// Stands in for the app's backend (config, service 11 content, service 12 users, H5 pages and files): a local HTTP server.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

/**
 * Starts on a free 127.0.0.1 port. POST /config/getConfig answers the services table; POST /11/<api>[/<arg>] and
 * /12/<api>[/<arg>] are the service endpoints (request and response encrypted as the app's cipher classes do);
 * GET /files/... and /h5/... serve placeholder files and pages.
 */
public final class StubServer {
    /**
     * Serves one shared Backend from a loopback HttpServer running on daemon threads. start
     * creates both only once, stop drops them, and reset swaps in a fresh Backend; a request
     * already in progress keeps the Backend it read at its start. handle routes by decoded path
     * and answers 503 once the server is stopped. For API calls, api reads the body and decrypts
     * it through ServerCipher when the IsEncryp header is 1 and the body has Info. It then splits
     * the path as /service/api/arg and hands Params, token and ver to Backend.call. reply wraps
     * the Result in a success/code/message/data envelope and encrypts data when the request
     * carried a client Key.
     */
    private static HttpServer httpServer;
    private static String baseUrl;
    private static Backend backend;

    private StubServer() {
    }

    /** Starts once (later calls return the same address) and points app.apiAddress/app.webAddress at it. */
    public static synchronized String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        if (httpServer == null) {
            try {
                httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (IOException e) {
                throw new IllegalStateException("server: cannot listen on 127.0.0.1:" + port, e);
            }
            baseUrl = "http://127.0.0.1:" + httpServer.getAddress().getPort();
            backend = new Backend(baseUrl);
            httpServer.createContext("/", StubServer::handle);
            httpServer.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            httpServer.start();
        }
        System.setProperty("app.apiAddress", baseUrl);
        System.setProperty("app.webAddress", baseUrl);
        return baseUrl;
    }

    public static synchronized void stop() {
        if (httpServer != null) {
            httpServer.stop(0);
            httpServer = null;
            backend = null;
        }
    }

    /** Reloads the seed: drops every user, token, collection, order... the app added or changed. */
    public static synchronized void reset() {
        if (httpServer != null) backend = new Backend(baseUrl);
    }

    public static String baseUrl() {
        return baseUrl;
    }

    /** The SMS code last "sent" to this phone (never sent: logged), or null. */
    public static String lastSmsCode(String phone) {
        Backend b = backend;
        return b == null ? null : b.smsCode(phone);
    }

    public static void main(String[] args) {
        String base = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[server] listening on " + base + "  (config: " + base + "/config/getConfig)");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8");
            Backend b = backend;
            if (b == null) {
                send(exchange, 503, "text/plain", "stopped".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/") || path.startsWith("/h5/")) {
                Files.serve(exchange, path);
            } else if (path.startsWith("/config/") || path.startsWith("/11/") || path.startsWith("/12/")) {
                api(exchange, b, path);
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void api(HttpExchange exchange, Backend backend, String path) throws IOException {
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        boolean encrypted = "1".equals(exchange.getRequestHeaders().getFirst("IsEncryp"));
        String clientKey = null;
        String plain = body;
        if (encrypted) {
            JsonElement element = parse(body);
            if (element != null && element.isJsonObject() && element.getAsJsonObject().has("Info")) {
                JsonObject wrapped = element.getAsJsonObject();
                clientKey = wrapped.has("Key") ? wrapped.get("Key").getAsString() : null;
                try {
                    String desKey = ServerCipher.decryptDesKey(exchange.getRequestHeaders().getFirst("Key"));
                    plain = ServerCipher.desDecrypt(wrapped.get("Info").getAsString(), desKey);
                } catch (Exception e) {
                    reply(exchange, Backend.Result.fail(400, "请求解密失败"), null);
                    return;
                }
            }
        }
        String[] parts = path.substring(1).split("/", 3);
        String token = exchange.getRequestHeaders().getFirst("token");
        Backend.Result result;
        if (parts[0].equals("config")) {
            result = backend.config();
        } else {
            int api;
            try {
                api = Integer.parseInt(parts.length > 1 ? parts[1] : "");
            } catch (NumberFormatException e) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            result = backend.call(Integer.parseInt(parts[0]), api, parts.length > 2 ? parts[2] : null,
                    Params.of(parse(plain), plain), token, exchange.getRequestHeaders().getFirst("ver"));
            if (result == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        System.out.println("[server] " + path + " " + (plain.length() > 200 ? plain.substring(0, 200) + "..." : plain)
                + " -> " + result.code + (result.success ? "" : " " + result.message));
        reply(exchange, result, encrypted ? clientKey : null);
    }

    private static void reply(HttpExchange exchange, Backend.Result result, String clientKey) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("success", result.success);
        envelope.addProperty("code", result.code);
        envelope.addProperty("message", result.message);
        if (result.data == null) {
            envelope.add("data", null);
        } else if (clientKey != null) {
            try {
                envelope.addProperty("data", new Gson().toJson(ServerCipher.encrypt(result.data, clientKey)));
            } catch (Exception e) {
                envelope.addProperty("success", false);
                envelope.addProperty("code", 400);
                envelope.addProperty("message", "客户端公钥无效");
                envelope.add("data", null);
            }
        } else {
            envelope.addProperty("data", result.data);
        }
        send(exchange, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static JsonElement parse(String text) {
        try {
            return text == null || text.trim().isEmpty() ? null : JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
