// A stand-in for the AI chat service (a Dify-style "chat-messages" API; the public service can't
// be used here): a small HTTP server on loopback. POST /v1/chat-messages takes
// {inputs, query, response_mode, conversation_id, user} with "Authorization: Bearer <key>" and
// answers {conversation_id, answer, created_at (seconds), id}. An empty conversation_id starts a
// new conversation; each conversation keeps its turns, and the answer is computed from the query
// and the earlier turns. Errors answer {code, message}: 401 without a bearer key, 429 ("Rate
// limit") when a key sends faster than its allowance, 404 "not_found" for an unknown conversation,
// 400 for a bad body. Start: AiChatServer.main [port] (default 18431), or new AiChatServer().start(port).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class AiChatServer {
    public static final int DEFAULT_PORT = 18431;

    private static final Gson GSON = new Gson();

    /** Each key may send `burst` requests at once, then one more every 1000/perSecond ms. */
    private final int burst;
    private final double perSecond;
    private final Map<String, double[]> buckets = new HashMap<>();
    private final Map<String, Conversation> conversations = new HashMap<>();
    private HttpServer server;

    public AiChatServer() {
        this(5, 1.0);
    }

    public AiChatServer(int burst, double perSecond) {
        this.burst = burst;
        this.perSecond = perSecond;
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) and returns the port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v1/chat-messages", this::handle);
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
            if (!"POST".equals(exchange.getRequestMethod())) {
                error(exchange, 405, "not_allowed", "Only POST is allowed");
                return;
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String key = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            // Any non-empty bearer key passes here, while Dify answers 401 for a key it does not
            // know.
            if (key.isEmpty()) {
                error(exchange, 401, "unauthorized", "Access token is missing or invalid");
                return;
            }
            if (!allow(key)) {
                error(exchange, 429, "too_many_requests", "Rate limit reached for this key, slow down");
                return;
            }
            JsonObject body;
            try {
                body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(),
                        StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                error(exchange, 400, "invalid_param", "Body must be a JSON object");
                return;
            }
            // Only query, user and conversation_id are read, and inputs and response_mode are
            // ignored, so a "streaming" request still gets one JSON object instead of Dify's
            // server-sent events.
            String query = text(body, "query").trim();
            if (query.isEmpty()) {
                error(exchange, 400, "invalid_param", "query is required");
                return;
            }
            String user = text(body, "user");
            String conversationId = text(body, "conversation_id");
            Map<String, Object> reply;
            synchronized (this) {
                Conversation conversation;
                if (conversationId.isEmpty()) {
                    conversation = new Conversation(UUID.randomUUID().toString(), key, user);
                    conversations.put(conversation.id, conversation);
                } else {
                    conversation = conversations.get(conversationId);
                    if (conversation == null || !conversation.key.equals(key) || !conversation.user.equals(user)) {
                        error(exchange, 404, "not_found", "Conversation Not Exists.");
                        return;
                    }
                }
                // The answer comes from fixed templates over the query and the earlier turns, not
                // from a language model as in Dify.
                String answer = answer(query, conversation.turns);
                String[] turn = {query, answer};
                conversation.turns.add(turn);
                // Dify's blocking reply also carries fields such as event, message_id, mode and
                // metadata; this one has only these four.
                reply = new LinkedHashMap<>();
                reply.put("conversation_id", conversation.id);
                reply.put("answer", answer);
                reply.put("created_at", System.currentTimeMillis() / 1000);
                reply.put("id", UUID.randomUUID().toString());
            }
            send(exchange, 200, GSON.toJson(reply));
        } finally {
            exchange.close();
        }
    }

    /** A token bucket per key: {tokens, last refill ms}. */
    private synchronized boolean allow(String key) {
        long now = System.currentTimeMillis();
        double[] bucket = buckets.get(key);
        if (bucket == null) {
            bucket = new double[]{burst, now};
            buckets.put(key, bucket);
        }
        bucket[0] = Math.min(burst, bucket[0] + (now - bucket[1]) * perSecond / 1000.0);
        bucket[1] = now;
        if (bucket[0] < 1.0) {
            return false;
        }
        bucket[0] -= 1.0;
        return true;
    }

    /** The reply: a greeting, a question or a statement about the query's main word, then a look back. */
    static String answer(String query, List<String[]> turns) {
        String topic = "";
        String[] words = query.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+");
        for (String word : words) {
            if (word.length() > topic.length()) {
                topic = word;
            }
        }
        StringBuilder sb = new StringBuilder();
        if (words.length > 0 && words[0].matches("hi|hello|hey")) {
            sb.append(turns.isEmpty() ? "Hello! Nice to meet you." : "Hello again!");
        } else if (query.endsWith("?")) {
            sb.append("You ask \"").append(query).append("\": what do you think about ").append(topic).append(" yourself?");
        } else {
            sb.append("You said \"").append(query).append("\". Tell me more about ").append(topic).append('.');
        }
        if (!turns.isEmpty()) {
            sb.append(" Earlier you said \"").append(turns.get(turns.size() - 1)[0]).append("\"; this is message ")
                    .append(turns.size() + 1).append(" of our chat.");
        }
        return sb.toString();
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && body.get(name).isJsonPrimitive() ? body.get(name).getAsString() : "";
    }

    private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("message", message);
        body.put("status", status);
        send(exchange, status, GSON.toJson(body));
    }

    static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final class Conversation {
        final String id;
        final String key;
        final String user;
        final List<String[]> turns = new ArrayList<>();

        Conversation(String id, String key, String user) {
            this.id = id;
            this.key = key;
            this.user = user;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = new AiChatServer().start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("AI chat server on http://127.0.0.1:" + port + "/v1/chat-messages");
    }
}
