/*
 * A stand-in for the app's server (its backend API can't be had): a small working server on this
 * machine's loopback, run in-process by tests and by the app's start, at the address and port of the
 * tattoo.api.url setting that HttpManager reads (default http://127.0.0.1:18080). It keeps its
 * state in memory, starting from the seed in stubs/server/data; each API family is one class that
 * adds its routes (Accounts, Templates, Home, Devices, Prints, Pages, S3, and the Mine area's MineProfiles,
 * Messages, Social, Favorites, UserFiles, Feedbacks, Contacts, Payments), and GET /files/... hands out
 * the seed's files. JSON answers are {"code":200,"msg":"ok","data":...}; failures carry the code
 * the app reads (401 log in, 404 unknown, 409 token expired, 400 bad request).
 *
 *   StandInServer.start();                          // idempotent, one server per JVM
 *   String token = StandInServer.accounts().signIn("1001");
 *   ... the app calls StandInServer.url() ...
 *   StandInServer.prints().all();                   // what the app recorded
 *   StandInServer.reset();                          // back to the seed, between tests
 */
package com.dorrilix.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StandInServer {
  /** Where the running server is kept, so that a copy of this class in another class loader
   * (Robolectric's sandbox, a plain JUnit test) can take the port over. */
  private static final String RUNNING = "com.dorrilix.server.running";
  private static final String RUNNING_PAGES = "com.dorrilix.server.running.pages";
  /** Outside production the app opens its agreement pages at the API's host on this port. */
  private static final int PAGES_PORT = 7100;
  private static final Gson GSON = new GsonBuilder().serializeNulls().create();

  private static final List<String> requests = new ArrayList<>();
  private static HttpServer http;
  private static HttpServer pages;
  private static volatile Routes routes;
  private static Accounts accounts;
  private static Templates templates;
  private static Home home;
  private static Devices devices;
  private static Prints prints;
  private static S3 s3;
  private static MineProfiles mineProfiles;
  private static Messages messages;
  private static Social social;
  private static Favorites favorites;
  private static UserFiles userFiles;
  private static Feedbacks feedbacks;
  private static Contacts contacts;
  private static Payments payments;
  private static AiTools ai;
  private static TattooShows tattooShows;

  private StandInServer() {}

  /**
   * Starts the server at the address and port of tattoo.api.url (and the agreement pages' port 7100), once per
   * JVM: later calls do nothing while this copy of the class serves; a copy in another class loader
   * stops serving.
   */
  public static synchronized void start() {
    Object running = System.getProperties().get(RUNNING);
    if (http != null && running == http) return;
    if (routes == null) reset();
    if (running instanceof HttpServer h) h.stop(0);
    if (System.getProperties().get(RUNNING_PAGES) instanceof HttpServer h) h.stop(0);
    http = listen(port());
    System.getProperties().put(RUNNING, http);
    pages = listen(PAGES_PORT);
    System.getProperties().put(RUNNING_PAGES, pages);
  }

  private static HttpServer listen(int port) {
    HttpServer server;
    try {
      server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host()), port), 0);
    } catch (IOException e) {
      throw new IllegalStateException("stand-in server: port " + port + " is taken by another process", e);
    }
    server.createContext("/", StandInServer::serve);
    server.setExecutor(Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r, "stand-in-server");
      t.setDaemon(true);
      return t;
    }));
    server.start();
    return server;
  }

  /** Stops the server that serves, this copy's or one in another class loader. */
  public static synchronized void stop() {
    if (System.getProperties().remove(RUNNING) instanceof HttpServer h) h.stop(0);
    if (System.getProperties().remove(RUNNING_PAGES) instanceof HttpServer h) h.stop(0);
    http = null;
    pages = null;
  }

  /** Forgets everything the app did: every family starts again from the seed. */
  public static synchronized void reset() {
    synchronized (requests) {
      requests.clear();
    }
    Accounts a = new Accounts();
    accounts = a;
    templates = new Templates(a);
    home = new Home(a);
    devices = new Devices();
    prints = new Prints(a);
    s3 = new S3(a.bucket());
    JsonObject mine = Seed.json("mine.json").getAsJsonObject();
    for (var p : mine.getAsJsonArray("people")) {
      JsonObject person = p.getAsJsonObject();
      String id = a.createUser(person.get("username").getAsString(), person.get("nickname").getAsString()).get("id").getAsString();
      a.live(id).addProperty("personalSign", person.get("personalSign").getAsString());
    }
    mineProfiles = new MineProfiles(a, mine);
    messages = new Messages(a, home, mine);
    social = new Social(a, messages, mine);
    userFiles = new UserFiles(a, prints, mine);
    feedbacks = new Feedbacks(a, messages);
    contacts = new Contacts(mine);
    payments = new Payments(a, messages, mine);
    ai = new AiTools(a);
    tattooShows = new TattooShows(a, s3, social);
    favorites = new Favorites(a, templates, tattooShows);
    Routes r = new Routes();
    accounts.routes(r);
    templates.routes(r);
    home.routes(r);
    devices.routes(r);
    prints.routes(r);
    Pages.routes(r);
    s3.routes(r);
    mineProfiles.routes(r);
    messages.routes(r);
    social.routes(r);
    favorites.routes(r);
    userFiles.routes(r);
    feedbacks.routes(r);
    contacts.routes(r);
    payments.routes(r);
    ai.routes(r);
    tattooShows.routes(r);
    r.get("/files/*", c -> {
      byte[] b = Seed.bytes("files/" + c.rest);
      return b == null ? new Call.Raw(404, "text/plain", ("no file " + c.rest).getBytes())
          : new Call.Raw(200, Seed.contentType(c.rest), b);
    });
    routes = r;
  }

  /** http://host:port of tattoo.api.url (127.0.0.1:18080 without it), without a trailing slash. */
  public static String url() {
    return "http://" + host() + ":" + port();
  }

  private static String host() {
    String setting = System.getProperty("tattoo.api.url");
    String host = setting == null ? null : URI.create(setting).getHost();
    return host != null ? host : "127.0.0.1";
  }

  private static int port() {
    String setting = System.getProperty("tattoo.api.url");
    int port = setting == null ? -1 : URI.create(setting).getPort();
    return port > 0 ? port : 18080;
  }

  public static synchronized Accounts accounts() {
    if (routes == null) reset();
    return accounts;
  }

  public static synchronized Templates templates() {
    if (routes == null) reset();
    return templates;
  }

  public static synchronized Home home() {
    if (routes == null) reset();
    return home;
  }

  public static synchronized Devices devices() {
    if (routes == null) reset();
    return devices;
  }

  public static synchronized Prints prints() {
    if (routes == null) reset();
    return prints;
  }

  public static synchronized MineProfiles mineProfiles() {
    if (routes == null) reset();
    return mineProfiles;
  }

  public static synchronized Messages messages() {
    if (routes == null) reset();
    return messages;
  }

  public static synchronized Social social() {
    if (routes == null) reset();
    return social;
  }

  public static synchronized UserFiles userFiles() {
    if (routes == null) reset();
    return userFiles;
  }

  public static synchronized Feedbacks feedbacks() {
    if (routes == null) reset();
    return feedbacks;
  }

  public static synchronized Payments payments() {
    if (routes == null) reset();
    return payments;
  }

  public static synchronized S3 s3() {
    if (routes == null) reset();
    return s3;
  }

  public static synchronized AiTools ai() {
    if (routes == null) reset();
    return ai;
  }

  public static synchronized TattooShows tattooShows() {
    if (routes == null) reset();
    return tattooShows;
  }

  /** The requests served since the last reset, oldest first: "METHOD /path". */
  public static List<String> requests() {
    synchronized (requests) {
      return new ArrayList<>(requests);
    }
  }

  private static void serve(HttpExchange ex) throws IOException {
    try {
      byte[] body = ex.getRequestBody().readAllBytes();
      String method = ex.getRequestMethod();
      String path = ex.getRequestURI().getPath();
      synchronized (requests) {
        requests.add(method + " " + path);
      }
      Map.Entry<String, Routes.Endpoint> route = routes.find(method, path);
      if (route == null) {
        reply(ex, 404, "application/json; charset=utf-8", envelope(404, "no endpoint " + method + " " + path, null));
        return;
      }
      String key = route.getKey();
      String rest = key.endsWith("/*") ? path.substring(key.length() - 1 - method.length() - 1) : "";
      Call call = new Call(method, path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body, rest);
      Object answer;
      try {
        answer = route.getValue().handle(call);
        call.replyHeaders.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
      } catch (Call.Fail f) {
        reply(ex, 200, "application/json; charset=utf-8", envelope(f.code, f.getMessage(), null));
        return;
      }
      if (answer instanceof Call.Raw raw) {
        raw.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        reply(ex, raw.status, raw.type, raw.bytes);
      } else {
        reply(ex, 200, "application/json; charset=utf-8", envelope(200, "ok", answer));
      }
    } catch (Exception e) {
      e.printStackTrace();
      reply(ex, 500, "application/json; charset=utf-8", envelope(500, String.valueOf(e), null));
    } finally {
      ex.close();
    }
  }

  /** {"code","msg","data"}; a Page is data {list, currentPage, total}, its paging also beside data. */
  private static byte[] envelope(int code, String msg, Object data) {
    JsonObject o = new JsonObject();
    o.addProperty("code", code);
    o.addProperty("msg", msg);
    if (data instanceof Call.Page p) {
      JsonObject page = new JsonObject();
      page.add("list", GSON.toJsonTree(p.list));
      page.addProperty("currentPage", p.page);
      page.addProperty("total", p.pages);
      o.add("data", page);
      o.addProperty("currentPage", p.page);
      o.addProperty("total", p.pages);
    } else {
      o.add("data", GSON.toJsonTree(data));
    }
    return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
  }

  private static void reply(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
    if (type != null) ex.getResponseHeaders().set("Content-Type", type);
    // No kept-alive connections: a server that another class loader's copy replaced leaves them dead
    // in the client's pool, and a streamed upload (S3 PUT) fails on one instead of retrying.
    ex.getResponseHeaders().set("Connection", "close");
    boolean none = bytes == null || bytes.length == 0 || ex.getRequestMethod().equals("HEAD");
    ex.sendResponseHeaders(status, none ? -1 : bytes.length);
    if (!none) {
      try (OutputStream out = ex.getResponseBody()) {
        out.write(bytes);
      }
    }
  }
}
