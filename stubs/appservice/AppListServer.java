package appservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app-list service behind Globals.strURL, which can't be reached here. On
 * 127.0.0.1 it answers GET <url()>app_link/<name>/<appId> from the lists it holds: "status" true
 * with the links and the list as "data" for a name it holds a list for, "status" false for any
 * other name; any other path gets 404. The links and lists come from a file such as
 * stubs/applists.json; {@link #lists} may be changed while it runs.
 */
public class AppListServer {
    private static final Pattern PATH = Pattern.compile("/app_link/([^/]+)/[^/]+");

    private final JSONObject data;
    public final JSONObject lists;
    private final HttpServer server;

    public AppListServer(String dataFile) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        lists = data.getJSONObject("lists");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** The base URL for Globals.strURL. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Matcher matcher = PATH.matcher(exchange.getRequestURI().getPath());
        int code = matcher.matches() ? 200 : 404;
        JSONObject answer = new JSONObject();
        try {
            String name = code == 200 ? matcher.group(1) : "";
            answer.put("status", lists.has(name));
            if (lists.has(name)) {
                answer.put("privacy_link", data.getString("privacy_link"));
                answer.put("ac_link", data.getString("ac_link"));
                answer.put("data", lists.getJSONArray(name));
            }
        } catch (JSONException e) {
            code = 500;
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
