/*
 * Stand-in for the app's backend, which can't be had here: one small HTTP server for both of the
 * app's APIs, written from the app's Retrofit contracts (api/ApiService and api/FilterApi).
 * The "control" API checks logins and serves the lists; the "mobile" API serves each user's
 * filters, the home page's HTML plan (filtered by the filters a request carries) and keeps the
 * filters pushed to it, and serves one image for every media link. It reads its users, lists,
 * filters and plan from the data folder and listens on 127.0.0.1 only. Named in the README.
 */
package de.weldetia.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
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

public class StubServer {
  private static final Map<String, String> LISTS = Map.of(
      "/newstab", "news.json", "/dsbtimetables", "timetables.json", "/dsbdocuments", "documents.json",
      "/karrieretab", "careers.json", "/starttab", "start.json");

  private final Path data;
  private final HttpServer server;
  private final JsonArray users;
  private final List<JsonObject> pushed = new ArrayList<>();

  public StubServer(int port, Path data) throws IOException {
    this.data = data;
    this.users = read("users.json").getAsJsonArray();
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", this::handle);
  }

  public static void main(String[] args) throws IOException {
    StubServer stub = new StubServer(Integer.parseInt(args[0]),
        Paths.get(args.length > 1 ? args[1] : "stubs/data"));
    stub.start();
    System.out.println("stub server on http://127.0.0.1:" + stub.port() + "/");
  }

  public void start() {
    server.start();
  }

  public void stop() {
    server.stop(0);
  }

  public int port() {
    return server.getAddress().getPort();
  }

  /** The bodies of the filter pushes received so far. */
  public synchronized List<JsonObject> pushedFilters() {
    return new ArrayList<>(pushed);
  }

  private JsonElement read(String name) throws IOException {
    return JsonParser.parseString(Files.readString(data.resolve(name)));
  }

  private JsonObject user(String id, String password) {
    for (JsonElement e : users) {
      JsonObject u = e.getAsJsonObject();
      if (u.get("id").getAsString().equals(id) && u.get("password").getAsString().equals(password)) {
        return u;
      }
    }
    return null;
  }

  private boolean knownGuid(String guid) {
    for (JsonElement e : users) {
      if (e.getAsJsonObject().get("guid").getAsString().equals(guid)) {
        return true;
      }
    }
    return false;
  }

  private void handle(HttpExchange ex) throws IOException {
    try {
      String path = ex.getRequestURI().getPath();
      Map<String, String> query = query(ex.getRequestURI().getRawQuery());
      JsonObject body = "POST".equals(ex.getRequestMethod())
          ? JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8))
              .getAsJsonObject()
          : null;
      switch (path) {
        case "/authcheck":
          send(ex, 200, String.valueOf(user(query.get("user"), query.get("password")) != null));
          return;
        case "/authid": {
          JsonObject u = user(query.get("user"), query.get("password"));
          if (u == null) {
            send(ex, 401, "\"unauthorized\"");
          } else {
            send(ex, 200, new Gson().toJson(u.get("guid").getAsString()));
          }
          return;
        }
        case "/filters":
          if (credentials(body) == null) {
            send(ex, 200, result(false, null, "Unbekannter Benutzer"));
          } else {
            JsonObject payload = new JsonObject();
            payload.add("filters", read("filters.json"));
            send(ex, 200, result(true, payload, null));
          }
          return;
        case "/html":
        case "/html/filtered":
          if (credentials(body) == null) {
            send(ex, 401, "unauthorized");
          } else {
            send(ex, 200, plan(body.getAsJsonArray("filters")));
          }
          return;
        case "/filters/push":
          synchronized (this) {
            pushed.add(body);
          }
          send(ex, 200, result(true, new com.google.gson.JsonPrimitive(true), null));
          return;
        default:
          if (path.startsWith("/media/")) {
            byte[] image = Files.readAllBytes(data.resolve("media.png"));
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, image.length);
            try (OutputStream out = ex.getResponseBody()) {
              out.write(image);
            }
            return;
          }
          String file = LISTS.get(path);
          if (file != null && knownGuid(query.get("authid"))) {
            // Media links in the lists point at this server.
            send(ex, 200, read(file).toString().replace("{base}", "http://127.0.0.1:" + port() + "/"));
          } else {
            send(ex, file == null ? 404 : 401, "[]");
          }
      }
    } catch (RuntimeException e) {
      send(ex, 400, "\"" + e + "\"");
    }
  }

  private JsonObject credentials(JsonObject body) {
    return body == null || !body.has("schoolId") ? null
        : user(body.get("schoolId").getAsString(), body.get("password").getAsString());
  }

  /**
   * The plan as an HTML table: every row, or with filters only the rows whose column (the
   * filter's category) holds one of the filter values.
   */
  private String plan(JsonArray filters) throws IOException {
    StringBuilder html = new StringBuilder("<html><body><table>");
    for (JsonElement e : read("plan.json").getAsJsonArray()) {
      JsonObject row = e.getAsJsonObject();
      boolean show = filters == null || filters.size() == 0;
      for (int i = 0; !show && i < filters.size(); i++) {
        JsonObject f = filters.get(i).getAsJsonObject();
        JsonElement cell = row.get(f.get("name").getAsString());
        show = cell != null && cell.getAsString().equals(f.get("value").getAsString());
      }
      if (show) {
        html.append("<tr><td>").append(row.get("Klasse").getAsString()).append("</td><td>")
            .append(row.get("Fach").getAsString()).append("</td><td>")
            .append(row.get("Lehrer").getAsString()).append("</td><td>")
            .append(row.get("Info").getAsString()).append("</td></tr>");
      }
    }
    return html.append("</table></body></html>").toString();
  }

  private static String result(boolean success, JsonElement payload, String error) {
    JsonObject o = new JsonObject();
    o.addProperty("success", success);
    o.add("payload", payload);
    o.addProperty("statusCode", success ? 200 : 401);
    o.addProperty("errorMessage", error);
    return o.toString();
  }

  private static Map<String, String> query(String raw) {
    Map<String, String> map = new HashMap<>();
    if (raw != null) {
      for (String pair : raw.split("&")) {
        int i = pair.indexOf('=');
        if (i > 0) {
          map.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
      }
    }
    return map;
  }

  private static void send(HttpExchange ex, int status, String text) throws IOException {
    byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type",
        text.startsWith("<html") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
    ex.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(bytes);
    }
  }
}
