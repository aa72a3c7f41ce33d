package bucket;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the sermon bucket server that the app reads its list from (R.string.bucketurl), a
 * server that can't be had here. JDK only; it serves the sermons of stubs/server/bucket/sermons.tsv
 * in pages: GET /sermons?limit=&offset=&filter=&bucket= answers
 * {"success":1,"url":<audio prefix>,"rows":<rows returned>,"total_rows":<sermons of the bucket>,
 * "data":[{"id","title","filename","duration","sort_id"}]}, ordered by sort_id, ids 1..N in that
 * order. filter is a topic; empty means all. Run: java stubs/server/bucket/BucketServer.java [port]
 */
public class BucketServer {

    public static final int PORT = 8765;
    public static final String AUDIO_PREFIX = "https://audio.example/";

    /** Starts the server on localhost at this port, with the sermons of this data file. */
    public static HttpServer start(int port, Path data) throws IOException {
        List<String[]> sermons = new ArrayList<>();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (!line.startsWith("#") && !line.isBlank()) {
                sermons.add(line.split("\t"));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/sermons", exchange -> {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            byte[] body = page(sermons, query.getOrDefault("bucket", ""), query.getOrDefault("filter", "").trim(),
                    Integer.parseInt(query.getOrDefault("offset", "0")),
                    Integer.parseInt(query.getOrDefault("limit", "15"))).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    static String page(List<String[]> sermons, String bucket, String filter, int offset, int limit) {
        List<String> rows = new ArrayList<>();
        int id = 0;
        int matched = 0;
        for (String[] s : sermons) {
            if (!s[0].equals(bucket)) {
                continue;
            }
            id++;
            if ((filter.isEmpty() || s[4].equals(filter)) && matched++ >= offset && rows.size() < limit) {
                rows.add("{\"id\":\"" + id + "\",\"title\":" + quote(s[1]) + ",\"filename\":" + quote(s[2])
                        + ",\"duration\":\"" + s[3] + "\",\"sort_id\":\"" + id * 10 + "\"}");
            }
        }
        return "{\"success\":1,\"url\":\"" + AUDIO_PREFIX + "\",\"rows\":" + rows.size() + ",\"total_rows\":" + id
                + ",\"data\":[" + String.join(",", rows) + "]}";
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port, Paths.get("stubs/server/bucket/sermons.tsv"));
        System.out.println("Bucket server on http://localhost:" + port + "/sermons");
    }
}
