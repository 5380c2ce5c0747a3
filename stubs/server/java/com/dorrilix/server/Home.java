/*
 * The home screen's settings in the stand-in for the app's server: banners (banners.json), app
 * versions and M-bean prices (app.json), and unread message counts per caller. Serves:
 *   POST /tattoo/activity/index                   -> [HomeAdvertBean {pic, link}]
 *   GET  /tattoo/notification/unReadCount         -> UnReadMessageResp (each kind 1 when any is unread, unReadMsg = total)
 *   GET  /tattoo/ai/function/getMBeanConfiguration -> MBeanConsumeInfo
 *   GET  /tattoo/sysapp/get/{osType}              -> AppVersionInfo (0 = Android)
 */
package com.dorrilix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;

public final class Home {
  /** The kinds of message UnReadMessageResp counts. */
  public enum Unread { commentMsg, likeFollowMsg, systemMsg }

  private final Accounts accounts;
  private final JsonArray banners = Seed.json("banners.json").getAsJsonArray();
  private final JsonObject app = Seed.json("app.json").getAsJsonObject();
  private final Map<String, int[]> unread = new HashMap<>(); // owner -> count per kind

  Home(Accounts accounts) {
    this.accounts = accounts;
  }

  void routes(Routes r) {
    r.post("/tattoo/activity/index", c -> banners.deepCopy());
    r.get("/tattoo/notification/unReadCount", this::unreadCount);
    r.get("/tattoo/ai/function/getMBeanConfiguration", c -> app.getAsJsonObject("mbean").deepCopy());
    r.get("/tattoo/sysapp/get/*", this::appVersion);
  }

  private synchronized Object unreadCount(Call c) {
    String owner = accounts.owner(c);
    int[] counts = owner == null ? new int[3] : unread.getOrDefault(owner, new int[3]);
    JsonObject o = new JsonObject();
    int total = 0;
    for (Unread kind : Unread.values()) {
      o.addProperty(kind.name(), counts[kind.ordinal()] > 0 ? 1 : 0);
      total += counts[kind.ordinal()];
    }
    o.addProperty("unReadMsg", total);
    return o;
  }

  private synchronized Object appVersion(Call c) {
    JsonObject v = app.getAsJsonObject("versions").getAsJsonObject(c.rest);
    if (v == null) throw new Call.Fail(404, "no app for osType " + c.rest);
    return v.deepCopy();
  }

  /** Every message of that kind of owner's is read now. */
  synchronized void markRead(String owner, Unread kind) {
    int[] counts = unread.get(owner);
    if (counts != null) counts[kind.ordinal()] = 0;
  }

  // ---- for tests

  /** A new unread message for owner ("user:<id>" or "tourist:<id>"). */
  public synchronized void addUnread(String owner, Unread kind) {
    unread.computeIfAbsent(owner, k -> new int[3])[kind.ordinal()]++;
  }

  /** Publishes a new app version for osType ("0" = Android). */
  public synchronized void setAppVersion(String osType, String version, String content) {
    JsonObject v = app.getAsJsonObject("versions").getAsJsonObject(osType);
    if (v == null) throw new IllegalArgumentException("no app for osType " + osType);
    v.addProperty("appVersion", version);
    v.addProperty("content", content);
  }
}
