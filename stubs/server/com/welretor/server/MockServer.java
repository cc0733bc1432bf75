// Stand-in for the company's backend, which can't be had: a small working replacement on the
// JDK's HTTP server. It keeps records in memory, seeded from stubs/server/data, and answers
// {"flag": "1" | "0", "msg": ..., "data": ...} as the app's BasicResponse reads it.
package com.welretor.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class MockServer {

    /** The port: the system property server.port, else 8090, as the app's R.string.server_url says. */
    public static final int PORT = Integer.getInteger("server.port", 8090);
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();
    public final Store store;

    MockServer(Store store) {
        this.store = store;
    }

    /** Adds an endpoint: path without the leading slash, e.g. "api/common/dropdown". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The address of a file the server serves, for the app to download. */
    public static String fileUrl(String name) {
        return "http://localhost:" + PORT + "/files/" + name;
    }

    public static Map<String, Object> ok(Object data) {
        return answer("1", "成功", data);
    }

    public static Map<String, Object> fail(String msg) {
        return answer("0", msg, null);
    }

    private static Map<String, Object> answer(String flag, String msg, Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("flag", flag);
        map.put("msg", msg);
        map.put("data", data);
        return map;
    }

    /** Starts the server once per JVM; a second call, or a port already served, is left alone. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        Store store = new Store("stubs/server/data");
        MockServer app = new MockServer(store);
        CommonApi.register(app);
        LoginApi.register(app);
        DrawingApi.register(app);
        SchemeApi.register(app);
        QuoteApi.register(app);
        BidApi.register(app);
        ContractApi.register(app);
        PaymentApi.register(app);
        ProjectApi.register(app);
        ApprovalApi.register(app);
        try {
            server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        } catch (BindException e) {
            return;
        }
        server.createContext("/", app::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("backend stand-in listening on " + PORT);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("files/")) {
                byte[] file = store.readFile(path.substring("files/".length()));
                String range = exchange.getRequestHeaders().getFirst("Range");
                if (file == null) {
                    send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", new byte[0]);
                } else if (range != null && range.matches("bytes=\\d+-\\d*")) {
                    // A part, as downloaders ask for it to learn the file's length and to resume.
                    String[] ends = range.substring(6).split("-", -1);
                    int from = Math.min(Integer.parseInt(ends[0]), file.length);
                    int to = ends[1].isEmpty() ? file.length - 1 : Math.min(Integer.parseInt(ends[1]), file.length - 1);
                    exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
                    send(exchange, HttpURLConnection.HTTP_PARTIAL, "application/octet-stream", Arrays.copyOfRange(file, from, Math.max(from, to + 1)));
                } else {
                    send(exchange, HttpURLConnection.HTTP_OK, "application/octet-stream", file);
                }
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object result;
            synchronized (store) {
                result = handler.handle(new Req(exchange));
            }
            send(exchange, HttpURLConnection.HTTP_OK, "application/json; charset=utf-8", GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, HttpURLConnection.HTTP_INTERNAL_ERROR, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start();
    }

    /** Reads a JSON object parameter such as the app's json filter. */
    public static JsonObject json(String text) {
        return text == null || text.isEmpty() ? new JsonObject() : GSON.fromJson(text, JsonObject.class);
    }
}
