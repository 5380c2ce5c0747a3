/*
 * Notifications in the stand-in for the app's server: each user's messages (seeded from mine.json,
 * more made when someone follows them, a purchase is credited or their feedback is answered). A
 * message's type says what happened (1 like, 6 follow; 2 comment, 4 reply; 5 feedback answered,
 * 7 recharged, 8 registered, 9 password changed, 10 M beans short), and each falls in one of the
 * three lists: 0 likes and follows, 1 comments, 2 system. Home's unread counts follow them. Serves:
 *   GET  /tattoo/notification/list    ?type (list)&page&count -> MessageListResp {currentPage, list, total}, newest first
 *   POST /tattoo/notification/readAll {type} -> null; that kind is read (Home's unReadCount drops it)
 */
package com.dorrilix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

public final class Messages {
  private final Accounts accounts;
  private final Home home;
  private final List<JsonObject> messages = new ArrayList<>();

  Messages(Accounts accounts, Home home, JsonObject seed) {
    this.accounts = accounts;
    this.home = home;
    for (JsonElement e : seed.getAsJsonArray("messages")) {
      JsonObject m = e.getAsJsonObject();
      String to = accounts.idOf(m.get("username").getAsString());
      String from = m.get("from").getAsString().isEmpty() ? null : accounts.idOf(m.get("from").getAsString());
      add(to, from, m.get("type").getAsInt(), m.get("content").getAsString(), m.get("createtime").getAsString(), 0, 0);
    }
  }

  void routes(Routes r) {
    r.get("/tattoo/notification/list", this::list);
    r.post("/tattoo/notification/readAll", this::readAll);
  }

  /** The list a message type falls in. */
  static int list(int type) {
    return switch (type) {
      case 1, 6 -> 0;
      case 2, 4 -> 1;
      default -> 2;
    };
  }

  private static Home.Unread kind(int list) {
    return switch (list) {
      case 0 -> Home.Unread.likeFollowMsg;
      case 1 -> Home.Unread.commentMsg;
      default -> Home.Unread.systemMsg;
    };
  }

  /** A new unread message of type for user to, from user from (null for the system); oid names what it is about. */
  synchronized JsonObject add(String to, String from, int type, String content, String time, int oid, int mBean) {
    JsonObject sender = from == null ? null : accounts.user(from);
    JsonObject m = new JsonObject();
    m.addProperty("id", messages.size() + 1);
    m.addProperty("target_user_id", Integer.parseInt(to));
    m.addProperty("user_id", from == null ? 0 : Integer.parseInt(from));
    m.addProperty("nickname", sender == null ? "" : sender.get("nickname").getAsString());
    m.addProperty("avatar", sender == null ? "" : sender.get("avatar").getAsString());
    m.addProperty("personalSign", sender == null ? "" : sender.get("personalSign").getAsString());
    m.addProperty("isDelUser", "0");
    m.addProperty("type", type);
    m.addProperty("content", content);
    m.addProperty("createtime", time);
    m.addProperty("updatetime", time);
    m.addProperty("isRead", 0);
    m.addProperty("dataChannel", 1);
    m.addProperty("oid", oid);
    m.addProperty("qid", 0);
    m.addProperty("tattooShowPic", "");
    m.addProperty("mBean", mBean);
    m.add("contact", null);
    m.add("feedbackInfo", null);
    m.add("source", null);
    messages.add(m);
    home.addUnread("user:" + to, kind(list(type)));
    return m;
  }

  private synchronized Object list(Call c) {
    String me = accounts.requireUser(c);
    int type = Integer.parseInt(c.query("type"));
    int page = Math.max(0, Integer.parseInt(c.query("page")));
    int count = Math.max(1, Integer.parseInt(c.query("count")));
    List<JsonObject> mine = new ArrayList<>();
    for (JsonObject m : messages) {
      if (m.get("target_user_id").getAsString().equals(me) && list(m.get("type").getAsInt()) == type) mine.add(0, m.deepCopy());
    }
    JsonObject o = new JsonObject();
    o.addProperty("currentPage", page);
    JsonArray list = new JsonArray();
    Call.Page.slice(mine, page, count).forEach(list::add);
    o.add("list", list);
    o.addProperty("total", mine.size());
    return o;
  }

  private synchronized Object readAll(Call c) {
    String me = accounts.requireUser(c);
    int type = Call.integer(c.json(), "type", -1);
    for (JsonObject m : messages) {
      if (m.get("target_user_id").getAsString().equals(me) && list(m.get("type").getAsInt()) == type) m.addProperty("isRead", 1);
    }
    home.markRead("user:" + me, kind(type));
    return null;
  }

  // ---- for tests

  /** The user's messages in list (0, 1, 2), oldest first, with their isRead flags. */
  public synchronized List<JsonObject> of(String userId, int list) {
    List<JsonObject> mine = new ArrayList<>();
    for (JsonObject m : messages) {
      if (m.get("target_user_id").getAsString().equals(userId) && list(m.get("type").getAsInt()) == list) mine.add(m.deepCopy());
    }
    return mine;
  }
}
