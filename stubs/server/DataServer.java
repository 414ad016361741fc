// A stand-in for the app's data server (its cloud service can't be had here): a small HTTP server
// on loopback keeping each user's chat count. POST <root>/start, <root>/ad, <root>/de take the
// app's DataPostInfo JSON ({vvv, oId, sign, uuid, channel, time, version}; uuid names the user,
// vvv the amount); start returns the count (a new user starts with the initial count), ad adds
// vvv, de takes vvv (not below 0). Every answer is {code, msg, data:{count}}; code 0 is success,
// 400 a bad request. Start: DataServer.main [port] (default 18432), or new DataServer().start(port).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class DataServer {
    public static final int DEFAULT_PORT = 18432;
    public static final String ROOT = "/api/";

    private static final Gson GSON = new Gson();

    private final int initialCount;
    private final Map<String, Integer> counts = new HashMap<>();
    private HttpServer server;

    public DataServer() {
        this(5);
    }

    public DataServer(int initialCount) {
        this.initialCount = initialCount;
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) and returns the port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(ROOT, this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String type = exchange.getRequestURI().getPath().substring(ROOT.length());
            if (!"POST".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, "Only POST is allowed", null);
                return;
            }
            JsonObject body;
            try {
                body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(),
                        StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                reply(exchange, 400, "Body must be a JSON object", null);
                return;
            }
            String uuid = body.has("uuid") && body.get("uuid").isJsonPrimitive() ? body.get("uuid").getAsString() : "";
            int amount = body.has("vvv") && body.get("vvv").isJsonPrimitive() ? body.get("vvv").getAsInt() : 0;
            if (uuid.isEmpty()) {
                reply(exchange, 400, "uuid is required", null);
                return;
            }
            int count;
            synchronized (this) {
                count = counts.getOrDefault(uuid, initialCount);
                switch (type) {
                    case "start":
                        break;
                    case "ad":
                    case "de":
                        if (amount <= 0) {
                            reply(exchange, 400, "vvv must be a positive amount", null);
                            return;
                        }
                        count = "ad".equals(type) ? count + amount : Math.max(0, count - amount);
                        break;
                    default:
                        reply(exchange, 404, "Unknown call " + type, null);
                        return;
                }
                counts.put(uuid, count);
            }
            reply(exchange, 0, "ok", count);
        } finally {
            exchange.close();
        }
    }

    private static void reply(HttpExchange exchange, int code, String msg, Integer count) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", count == null ? Collections.emptyMap() : Collections.singletonMap("count", count));
        AiChatServer.send(exchange, code == 0 ? 200 : code, GSON.toJson(body));
    }

    public static void main(String[] args) throws IOException {
        int port = new DataServer().start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Data server on http://127.0.0.1:" + port + ROOT);
    }
}
