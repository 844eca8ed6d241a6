// Stand-in for Google's Gemini generateContent HTTP API, which can't be reached here: a small server on
// this machine's loopback that checks the request as the real one does (model, key header, JSON
// shape), answers with the user text marked with the target language named in the prompt, and gives
// the HTTP errors GeminiTranslator maps (400 wrong key or request, 403 no key, 404 model, 429 quota).
package app.dorbevan;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import unnamed.GeminiTranslator;

public final class GeminiStandIn {
    // The keys of the stand-in's project, and how many requests each key may make.
    public static final Set<String> keys = ConcurrentHashMap.newKeySet();
    public static volatile int quota = Integer.MAX_VALUE;
    private static final Map<String, Integer> used = new ConcurrentHashMap<>();
    private static final Pattern PATH = Pattern.compile("/v1beta/models/(gemini-3\\.8-flash|gemini-3\\.5-flash-lite):generateContent");
    private static final Pattern TARGET = Pattern.compile("into (.+?)\\. ");
    private static HttpServer server;

    // The host's part of the start: the local Gemini, the app pointed at it, the device keystore.
    public static synchronized void install() throws IOException {
        KeyStoreStandIn.register();
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/v1beta/", GeminiStandIn::handle);
            server.start();
        }
        GeminiTranslator.apiBaseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/v1beta/";
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestHeaders().getFirst("x-goog-api-key");
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!PATH.matcher(exchange.getRequestURI().getPath()).matches()) {
            reply(exchange, 404, error(404, "NOT_FOUND", "Model not found or not supported for generateContent."));
        } else if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, error(405, "METHOD_NOT_ALLOWED", "Use POST."));
        } else if (key == null || key.isEmpty()) {
            reply(exchange, 403, error(403, "PERMISSION_DENIED", "Method doesn't allow unregistered callers."));
        } else if (!keys.contains(key)) {
            reply(exchange, 400, error(400, "INVALID_ARGUMENT", "API key not valid. Please pass a valid API key."));
        } else if (used.merge(key, 1, Integer::sum) > quota) {
            reply(exchange, 429, error(429, "RESOURCE_EXHAUSTED", "Quota exceeded."));
        } else {
            try {
                if (contentType == null || !contentType.startsWith("application/json")) throw new IllegalArgumentException();
                JSONObject request = new JSONObject(body);
                String prompt = request.getJSONObject("systemInstruction").getJSONArray("parts").getJSONObject(0).getString("text");
                String text = request.getJSONArray("contents").getJSONObject(0).getJSONArray("parts").getJSONObject(0).getString("text");
                request.getJSONObject("generationConfig").getInt("maxOutputTokens");
                Matcher target = TARGET.matcher(prompt);
                String answer = (target.find() ? "[" + target.group(1) + "] " : "") + text;
                reply(exchange, 200, new JSONObject().put("candidates", new org.json.JSONArray().put(new JSONObject()
                        .put("content", new JSONObject().put("role", "model").put("parts", new org.json.JSONArray().put(new JSONObject().put("text", answer))))
                        .put("finishReason", "STOP"))).toString());
            } catch (Exception e) {
                reply(exchange, 400, error(400, "INVALID_ARGUMENT", "Invalid JSON payload."));
            }
        }
    }

    private static String error(int code, String status, String message) {
        return "{\"error\":{\"code\":" + code + ",\"message\":" + JSONObject.quote(message) + ",\"status\":\"" + status + "\"}}";
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
