/*
 * The route table of the stand-in for the app's server: each API family (Templates, Home, Devices,
 * Accounts, Prints, S3) adds its endpoints here. A path ending in "/*" takes everything under it
 * (the longest such route wins), and the handler reads the rest from Call.rest.
 */
package com.dorrilix.server;

import java.util.HashMap;
import java.util.Map;

final class Routes {
  interface Endpoint {
    Object handle(Call call) throws Exception;
  }

  private final Map<String, Endpoint> routes = new HashMap<>();

  void get(String path, Endpoint e) {
    routes.put("GET " + path, e);
  }

  void post(String path, Endpoint e) {
    routes.put("POST " + path, e);
  }

  void on(String method, String path, Endpoint e) {
    routes.put(method + " " + path, e);
  }

  /** The route for method and path as {key, endpoint}, or null. */
  Map.Entry<String, Endpoint> find(String method, String path) {
    String key = method + " " + path;
    Endpoint exact = routes.get(key);
    if (exact != null) return Map.entry(key, exact);
    Map.Entry<String, Endpoint> best = null;
    for (Map.Entry<String, Endpoint> r : routes.entrySet()) {
      String k = r.getKey();
      if (k.endsWith("/*") && key.startsWith(k.substring(0, k.length() - 1))
          && (best == null || k.length() > best.getKey().length())) {
        best = r;
      }
    }
    return best;
  }
}
