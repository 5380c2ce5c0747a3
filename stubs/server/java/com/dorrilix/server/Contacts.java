/*
 * The contact and help pages in the stand-in for the app's server. Serves:
 *   GET /tattoo/contactUs/getContactUs -> [ContractUsResp] (mine.json contacts; method 1 opens linkUrl, 2 copies phone)
 *   GET /help_center, /help_center/, /about_MunTat -> the help centre and about pages (files/pages/);
 *       /help_center answers 301 to /help_center/ with the same query, as a web server does for a folder
 */
package com.dorrilix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Contacts {
  private final JsonObject seed;

  Contacts(JsonObject seed) {
    this.seed = seed;
  }

  void routes(Routes r) {
    r.get("/tattoo/contactUs/getContactUs", c -> {
      JsonArray out = new JsonArray();
      for (JsonElement e : seed.getAsJsonArray("contacts")) {
        JsonObject o = e.getAsJsonObject().deepCopy();
        o.addProperty("createTime", "2025-01-01 00:00:00");
        o.addProperty("updateTime", "2025-01-01 00:00:00");
        o.addProperty("effectiveScope", 0);
        out.add(o);
      }
      return out;
    });
    r.get("/help_center", c -> new Call.Raw(301, "text/plain", new byte[0])
        .header("Location", "/help_center/" + (c.rawQuery() == null ? "" : "?" + c.rawQuery())));
    r.get("/help_center/", c -> page("help-center.html"));
    r.get("/about_MunTat", c -> page("about.html"));
  }

  private static Call.Raw page(String name) {
    return new Call.Raw(200, Seed.contentType(name), Seed.bytes("files/pages/" + name));
  }
}
