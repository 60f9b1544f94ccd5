package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend server (not the real one, which can't be had here): a small
 * HTTP server on 127.0.0.1 built on the JDK's own HttpServer. It answers the app's "Android/<name>"
 * calls from an in-memory state seeded from data.json beside this file. Each area of the API
 * registers its handlers (StartApi, ...). Run it alone with
 * {@code java -cp <classpath> backend.BackendStub [port]}; tests start it in-process.
 */
public class BackendStub {
    /** One API call: the form fields (or the query of a GET) in, a JSON-able answer out. */
    public interface Handler {
        Object handle(Map<String, String> form, State state) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    final Map<String, Handler> handlers = new HashMap<>();
    public final State state;
    private final HttpServer server;

    private BackendStub(int port) throws IOException {
        state = State.load();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        StartApi.register(this);
        BillsApi.register(this);
        MoneyApi.register(this);
        AepsApi.register(this);
        AccountApi.register(this);
        LedgerApi.register(this);
        server.start();
    }

    public static BackendStub start(int port) throws IOException {
        return new BackendStub(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds or replaces one call's handler; tests replace one to make that call fail. */
    public void register(String name, Handler handler) {
        handlers.put(name, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> form = parse(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            form.putAll(Multipart.parse(body, type, state));
        } else {
            form.putAll(parse(new String(body, StandardCharsets.UTF_8)));
        }
        Handler handler = handlers.get(name);
        int code = 200;
        String json;
        if (handler == null) {
            code = 404;
            json = GSON.toJson(State.fail("Unknown call " + name));
        } else {
            try {
                synchronized (state) {
                    json = GSON.toJson(handler.handle(form, state));
                }
            } catch (State.Failure failure) {
                json = GSON.toJson(failure.answer);
            } catch (Exception e) {
                code = 500;
                json = GSON.toJson(State.fail("Server error: " + e));
            }
        }
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static Map<String, String> parse(String encoded) {
        Map<String, String> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        return buffer.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + stub.baseUrl());
    }
}
