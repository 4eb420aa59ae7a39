// Stand-in for the mall's own backend (not available): a small HTTP server answering the app's calls.
package com.pelvatix.citymall.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers POST /shopmall/post/req (and /shopmall/urlRouter) by the pv header with
 * {"success", "code", "message", "data"}, HTTP 200 always. Also serves the web pages the app
 * opens (help centre, flea market), placeholder images and uploads.
 */
public final class MallServer {

    /** System property the app's ApiConfig reads for its base URL. */
    public static final String BASE_URL_PROPERTY = "citymall.baseUrl";
    public static final String SUCCESS_CODE = "00000000000";

    /** The areas of handlers; a part adds its own class here. */
    private static final Registry.Area[] AREAS = {
            new LoginArea(),
            new HomeArea(),
            new CategoryArea(),
            new CartArea(),
            new MineArea(),
            new OrderArea(),
            new SettingArea(),
            new GroupArea(),
            new CheckoutArea(),
            new WalletArea(),
            new WarehouseArea(),
            new ProcurementArea(),
            new SupplierArea(),
    };

    private static MallServer shared;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Registry registry = new Registry();
    private HttpServer server;
    private ExecutorService executor;
    private volatile Store store;

    public MallServer() {
        for (Registry.Area area : AREAS) {
            area.register(registry);
        }
    }

    /**
     * Binds 127.0.0.1:port (0 = a free port), loads the data files and starts answering.
     */
    public MallServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        try {
            store = Store.load(Store.dataDir(), baseUrl());
        } catch (IOException | RuntimeException e) {
            server.stop(0);
            throw e;
        }
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "mall-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    /**
     * One server per JVM on a free port; sets citymall.baseUrl so the app calls it. Its threads
     * are daemons, so it never keeps the JVM alive.
     */
    public static synchronized MallServer shared() {
        if (shared == null) {
            final MallServer[] holder = new MallServer[1];
            final IOException[] failure = new IOException[1];
            // The HTTP dispatcher thread takes its daemon flag from the thread that starts it.
            Thread starter = new Thread(() -> {
                try {
                    holder[0] = new MallServer().start(0);
                } catch (IOException e) {
                    failure[0] = e;
                }
            }, "mall-server-start");
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (holder[0] == null) {
                throw new IllegalStateException("stand-in server did not start", failure[0]);
            }
            shared = holder[0];
            System.setProperty(BASE_URL_PROPERTY, shared.baseUrl());
        }
        return shared;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        MallServer mallServer = new MallServer().start(port);
        System.out.println("stand-in mall server on " + mallServer.baseUrl()
                + ", data " + Store.dataDir().toAbsolutePath() + ", pv codes " + mallServer.registry.pvs());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    /** Reloads the data files, dropping what the app wrote and the tokens issued (a test's fresh start). */
    public synchronized void reset() throws IOException {
        store = Store.load(Store.dataDir(), baseUrl());
    }

    public Registry registry() {
        return registry;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        synchronized (MallServer.class) {
            if (shared == this) {
                shared = null;
            }
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if ("POST".equals(method) && ("/shopmall/post/req".equals(path) || "/shopmall/urlRouter".equals(path))) {
                serveApi(exchange);
            } else if ("POST".equals(method) && "/shopmall/upload".equals(path)) {
                serveUpload(exchange);
            } else if ("GET".equals(method) && Pages.handles(path)) {
                Pages.serve(exchange, path, store);
            } else {
                send(exchange, 404, "application/json;charset=utf-8",
                        envelope(false, ApiError.NOT_FOUND, "没有这个地址: " + method + " " + path, null));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain;charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void serveApi(HttpExchange exchange) throws IOException {
        String pv = exchange.getRequestHeaders().getFirst("pv");
        pv = pv == null ? "" : pv.trim();
        byte[] reply;
        try {
            JsonObject data = parseData(readBody(exchange.getRequestBody()));
            Registry.Handler handler = registry.get(pv);
            if (handler == null) {
                throw new ApiError(ApiError.UNKNOWN_PV, "替身服务器未实现该接口 pv:" + pv);
            }
            Object result;
            // one request at a time against the store
            synchronized (store) {
                result = handler.handle(new Call(pv, headers(exchange), data, store));
            }
            // never a null data: the app's DataMapper hands data to RxJava's map, which refuses null
            reply = envelope(true, SUCCESS_CODE, "成功", result == null ? new JsonObject() : result);
            log(pv, "ok");
        } catch (ApiError e) {
            reply = envelope(false, e.getCode(), e.getMessage(), e.getData());
            log(pv, e.getCode() + " " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = envelope(false, ApiError.SERVER_ERROR, "服务器处理出错: " + e, null);
            log(pv, "error " + e);
        }
        send(exchange, 200, "application/json;charset=utf-8", reply);
    }

    /**
     * The file (the body, or the first part of a multipart body) is kept in memory; the reply's
     * data is the address to load it from.
     */
    private void serveUpload(HttpExchange exchange) throws IOException {
        byte[] body = readBody(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/") && type.contains("boundary=")) {
            String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            // the part's own headers tell its type
            String head = new String(body, 0, Math.min(body.length, 512), StandardCharsets.ISO_8859_1);
            type = head.contains("image/jpeg") ? "image/jpeg" : "image/png";
            body = firstPart(body, boundary);
        }
        String extension = type != null && type.contains("jpeg") ? ".jpg" : ".png";
        String url;
        synchronized (store) {
            url = store.saveUpload(body, extension);
        }
        send(exchange, 200, "application/json;charset=utf-8", envelope(true, SUCCESS_CODE, "成功", url));
    }

    /**
     * The content of the first part of a multipart/form-data body.
     */
    private static byte[] firstPart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("--" + boundary);
        int content = start < 0 ? -1 : text.indexOf("\r\n\r\n", start);
        if (content < 0) {
            return body;
        }
        content += 4;
        int end = text.indexOf("\r\n--" + boundary, content);
        return text.substring(content, end < 0 ? text.length() : end).getBytes(StandardCharsets.ISO_8859_1);
    }

    private static JsonObject parseData(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonReader reader = new JsonReader(new StringReader(text));
        reader.setLenient(true);
        JsonElement root;
        try {
            root = JsonParser.parseReader(reader);
        } catch (RuntimeException e) {
            throw new ApiError(ApiError.BAD_PARAM, "请求体不是JSON");
        }
        if (root.isJsonObject() && root.getAsJsonObject().has("data")
                && root.getAsJsonObject().get("data").isJsonObject()) {
            return root.getAsJsonObject().getAsJsonObject("data");
        }
        return new JsonObject();
    }

    private static Map<String, String> headers(HttpExchange exchange) {
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : exchange.getRequestHeaders().entrySet()) {
            if (!entry.getValue().isEmpty()) {
                headers.put(entry.getKey().toLowerCase(), entry.getValue().get(0));
            }
        }
        return headers;
    }

    private byte[] envelope(boolean success, String code, String message, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        if (data != null) {
            reply.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        }
        return gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
    }

    static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static void log(String pv, String outcome) {
        System.err.println("[mall-server] pv " + pv + ": " + outcome);
    }
}
