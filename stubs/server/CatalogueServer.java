/*
 * Stand-in for the remote catalogue server: a small HTTP server on 127.0.0.1 (at the port of the
 * app's catalogue_base_url) that pages and filters catalogue.json and serves files/ and theme packs.
 *   GET categories | themes?category=&page=&size= | theme?key= | fonts?page= | files/NAME
 *   GET packs/PACKAGE.zip: the theme as a pack (theme.properties and keyboard_preview.png)
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class CatalogueServer {

    private static HttpServer server;

    private static final File DIR = new File("stubs/server");

    private static JsonObject catalogue;

    private static String base;

    /** Starts the server once, at the port of the given base URL. */
    public static synchronized void start(String baseUrl) throws IOException {
        if (server != null) {
            return;
        }
        base = baseUrl;
        catalogue = new JsonParser().parse(new String(Files.readAllBytes(new File(DIR, "catalogue.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(baseUrl).getPort()), 0);
        server.createContext("/", CatalogueServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        JsonObject answer = new JsonObject();
        byte[] body;
        String type = "application/json";
        if (path.equals("categories")) {
            answer.add("data", catalogue.get("categories"));
        } else if (path.equals("themes")) {
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            int size = Integer.parseInt(query.getOrDefault("size", "10"));
            JsonArray all = new JsonArray();
            for (JsonElement theme : catalogue.getAsJsonArray("themes")) {
                if (theme.getAsJsonObject().get("category").getAsString().equals(query.get("category"))) {
                    all.add(pageItem(theme.getAsJsonObject()));
                }
            }
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                list.add(all.get(i));
            }
            answer.add("data", list);
            answer.addProperty("more", page * size < all.size());
        } else if (path.equals("theme")) {
            JsonObject theme = find("key", query.get("key"));
            if (theme != null) {
                JsonObject detail = new JsonObject();
                detail.addProperty("key", theme.get("key").getAsString());
                detail.addProperty("name", theme.get("name").getAsString());
                detail.addProperty("pkg_name", theme.get("pkg").getAsString());
                detail.addProperty("description", theme.get("description").getAsString());
                detail.addProperty("icon", base + "files/" + theme.get("picture").getAsString());
                detail.addProperty("preview", base + "files/" + theme.get("picture").getAsString());
                detail.addProperty("download_url", base + "packs/" + theme.get("pkg").getAsString() + ".zip");
                answer.add("data", detail);
            }
        } else if (path.equals("fonts")) {
            JsonObject data = new JsonObject();
            data.add("list", catalogue.get("fonts"));
            answer.add("data", data);
        } else if (path.startsWith("files/") && new File(DIR, path).isFile()) {
            type = "image/png";
            answer = null;
        } else if (path.startsWith("packs/") && find("pkg", path.substring(6).replace(".zip", "")) != null) {
            answer = null;
            type = "application/zip";
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        if (answer != null) {
            body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        } else if (type.equals("image/png")) {
            body = Files.readAllBytes(new File(DIR, path).toPath());
        } else {
            body = pack(find("pkg", path.substring(6).replace(".zip", "")));
        }
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject find(String field, String value) {
        for (JsonElement theme : catalogue.getAsJsonArray("themes")) {
            if (theme.getAsJsonObject().get(field).getAsString().equals(value)) {
                return theme.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject pageItem(JsonObject theme) {
        JsonObject item = new JsonObject();
        item.addProperty("key", theme.get("key").getAsString());
        item.addProperty("title", theme.get("name").getAsString());
        item.addProperty("pkg", theme.get("pkg").getAsString());
        item.addProperty("thumbUrl", base + "files/" + theme.get("picture").getAsString());
        return item;
    }

    private static byte[] pack(JsonObject theme) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("theme.properties"));
            zip.write(("name=" + theme.get("name").getAsString() + "\npackage=" + theme.get("pkg").getAsString()
                    + "\ncolor.colorSuggested=" + theme.get("color").getAsString() + "\n").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("keyboard_preview.png"));
            zip.write(Files.readAllBytes(new File(DIR, "files/" + theme.get("picture").getAsString()).toPath()));
        }
        return bytes.toByteArray();
    }
}
