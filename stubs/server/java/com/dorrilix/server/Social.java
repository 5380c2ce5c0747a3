/*
 * Who follows whom in the stand-in for the app's server (seeded from mine.json, whose people become
 * users after accounts.json's). Each user's UserInfo follow / fans / eachFollow counts follow along,
 * and a new follower leaves the followed user a message (type 6). Serves:
 *   GET  /tattoo/user/follow/list   ?nickName&type&page&count -> SocialListBean {currentpage, list, total}
 *        the token's user's type 0 following, 1 fans, 2 mutuals; nickName (any part, any case) filters
 *   POST /tattoo/user/follow/addOrDel {beingFollowUserId, type "0" follow / "1" unfollow} -> "ok"
 *   GET  /tattoo/user/getPersonalDetails ?user_id -> Accounts' UserInfo with isFollow "1" when the caller
 *        follows that user, "0" otherwise
 * A row's followStatus is "0" when the caller doesn't follow that user, "1" when only the caller
 * follows, "2" when both do; userId is the follower and beingFollowUserId the followed.
 */
package com.dorrilix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Social {
  private final Accounts accounts;
  private final Messages messages;
  private final Map<String, String> follows = new LinkedHashMap<>(); // "from>to" -> when

  Social(Accounts accounts, Messages messages, JsonObject seed) {
    this.accounts = accounts;
    this.messages = messages;
    for (JsonElement e : seed.getAsJsonArray("follows")) {
      JsonArray pair = e.getAsJsonArray();
      follows.put(accounts.idOf(pair.get(0).getAsString()) + ">" + accounts.idOf(pair.get(1).getAsString()), "2025-02-01 10:00:00");
    }
    for (JsonObject u : accounts.allUsers()) count(u.get("id").getAsString());
  }

  void routes(Routes r) {
    r.get("/tattoo/user/follow/list", this::list);
    r.post("/tattoo/user/follow/addOrDel", this::addOrDel);
    r.get("/tattoo/user/getPersonalDetails", this::personalDetails);
  }

  private synchronized Object personalDetails(Call c) {
    JsonObject u = accounts.personalDetails(c);
    String me = accounts.userId(c);
    u.addProperty("isFollow", me != null && follows(me, u.get("id").getAsString()) ? "1" : "0");
    return u;
  }

  private boolean follows(String from, String to) {
    return follows.containsKey(from + ">" + to);
  }

  private synchronized Object list(Call c) {
    String me = accounts.requireUser(c);
    int type = Integer.parseInt(c.query("type"));
    int page = Math.max(0, Integer.parseInt(c.query("page")));
    int count = Math.max(1, Integer.parseInt(c.query("count")));
    String nick = c.query("nickName") == null ? "" : c.query("nickName").trim().toLowerCase(Locale.ROOT);
    List<JsonObject> rows = new ArrayList<>();
    for (Map.Entry<String, String> f : follows.entrySet()) {
      String[] p = f.getKey().split(">");
      String other;
      if (type == 0 && p[0].equals(me)) other = p[1];
      else if (type == 1 && p[1].equals(me)) other = p[0];
      else if (type == 2 && p[0].equals(me) && follows(p[1], me)) other = p[1];
      else continue;
      JsonObject u = accounts.user(other);
      if (u == null || !u.get("nickname").getAsString().toLowerCase(Locale.ROOT).contains(nick)) continue;
      JsonObject row = new JsonObject();
      row.addProperty("avatar", u.get("avatar").getAsString());
      row.addProperty("nickName", u.get("nickname").getAsString());
      row.addProperty("personalSign", u.get("personalSign").getAsString());
      row.addProperty("userId", p[0]);
      row.addProperty("beingFollowUserId", p[1]);
      row.addProperty("createTime", f.getValue());
      boolean iFollow = follows(me, other);
      boolean followsMe = follows(other, me);
      row.addProperty("followStatus", !iFollow ? "0" : followsMe ? "2" : "1");
      row.addProperty("isDelUser", "0");
      rows.add(0, row);
    }
    JsonObject o = new JsonObject();
    o.addProperty("currentpage", page);
    JsonArray list = new JsonArray();
    Call.Page.slice(rows, page, count).forEach(list::add);
    o.add("list", list);
    o.addProperty("total", String.valueOf(rows.size()));
    return o;
  }

  private synchronized Object addOrDel(Call c) {
    String me = accounts.requireUser(c);
    JsonObject q = c.json();
    String other = Call.string(q, "beingFollowUserId");
    if (other == null || accounts.user(other) == null) throw new Call.Fail(404, "no user " + other);
    if (other.equals(me)) throw new Call.Fail(400, "you can't follow yourself");
    switch (Call.string(q, "type") == null ? "" : Call.string(q, "type")) {
      case "0" -> {
        if (follows.putIfAbsent(me + ">" + other, Accounts.now()) == null) {
          messages.add(other, me, 6, "", Accounts.now(), 0, 0);
        }
      }
      case "1" -> follows.remove(me + ">" + other);
      default -> throw new Call.Fail(400, "type must be \"0\" (follow) or \"1\" (unfollow)");
    }
    count(me);
    count(other);
    return "ok";
  }

  /** Sets the user's follow, fans and eachFollow counts from the follows. */
  private void count(String id) {
    int following = 0, fans = 0, each = 0;
    for (String k : follows.keySet()) {
      String[] p = k.split(">");
      if (p[0].equals(id)) {
        following++;
        if (follows(p[1], id)) each++;
      }
      if (p[1].equals(id)) fans++;
    }
    synchronized (accounts) {
      JsonObject u = accounts.live(id);
      if (u == null) return;
      u.addProperty("follow", following);
      u.addProperty("fans", fans);
      u.addProperty("eachFollow", each);
    }
  }

  // ---- for tests

  public synchronized boolean isFollowing(String from, String to) {
    return follows(from, to);
  }
}
