/*
 * Feedback in the stand-in for the app's server: what users (or tourists) send, and the answer
 * the support team gives, which reaches the user as a system message (type 5, oid = the feedback).
 * Serves:
 *   POST /tattoo/user/feedback     FeedbackReq {contact, content, media [{type 0 picture / 1 video, url}], model_id} -> null
 *   GET  /tattoo/user/getFeedback  ?id -> FeedbackInfoResp (media urls made whole, as the app loads them)
 */
package com.dorrilix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

public final class Feedbacks {
  private final Accounts accounts;
  private final Messages messages;
  private final List<JsonObject> feedbacks = new ArrayList<>();

  Feedbacks(Accounts accounts, Messages messages) {
    this.accounts = accounts;
    this.messages = messages;
  }

  void routes(Routes r) {
    r.post("/tattoo/user/feedback", this::send);
    r.get("/tattoo/user/getFeedback", this::get);
  }

  private synchronized Object send(Call c) {
    String owner = accounts.owner(c);
    if (owner == null) throw new Call.Fail(401, "no user or tourist");
    JsonObject q = c.json();
    String content = Call.string(q, "content");
    if (content == null) throw new Call.Fail(400, "content is missing");
    JsonObject f = new JsonObject();
    f.addProperty("id", feedbacks.size() + 1);
    f.addProperty("owner", owner);
    f.addProperty("contact", Call.string(q, "contact") == null ? "" : Call.string(q, "contact"));
    f.addProperty("content", content);
    JsonArray media = new JsonArray();
    if (q.has("media") && q.get("media").isJsonArray()) {
      for (JsonElement e : q.getAsJsonArray("media")) {
        JsonObject m = e.getAsJsonObject();
        String url = Call.string(m, "url");
        if (url == null) throw new Call.Fail(400, "a media item has no url");
        JsonObject o = new JsonObject();
        o.addProperty("type", Call.integer(m, "type", 0));
        o.addProperty("url", url);
        o.addProperty("thumb", url);
        media.add(o);
      }
    }
    f.add("media", media);
    f.addProperty("model_id", Call.integer(q, "model_id", 0));
    f.addProperty("modelName", c.header("printerType") == null ? "" : c.header("printerType"));
    f.addProperty("version", c.header("appVersion") == null ? "" : c.header("appVersion"));
    f.addProperty("officialContent", "");
    feedbacks.add(f);
    return null;
  }

  private synchronized Object get(Call c) {
    String owner = accounts.owner(c);
    int id;
    try {
      id = Integer.parseInt(c.query("id"));
    } catch (RuntimeException e) {
      throw new Call.Fail(400, "id is not a number");
    }
    if (id < 1 || id > feedbacks.size() || !feedbacks.get(id - 1).get("owner").getAsString().equals(owner)) {
      throw new Call.Fail(404, "no feedback " + id);
    }
    JsonObject f = feedbacks.get(id - 1).deepCopy();
    String base = StandInServer.url() + "/" + StandInServer.s3().bucket() + "/";
    for (JsonElement e : f.getAsJsonArray("media")) {
      JsonObject m = e.getAsJsonObject();
      String url = m.get("url").getAsString();
      if (!url.startsWith("http")) {
        m.addProperty("url", base + url);
        m.addProperty("thumb", base + url);
      }
    }
    f.addProperty("mediaStr", "");
    f.addProperty("dataChannel", 1);
    f.addProperty("osType", 0);
    String o = f.remove("owner").getAsString();
    f.addProperty("user_id", o.startsWith("user:") ? Integer.parseInt(o.substring(5)) : 0);
    return f;
  }

  // ---- for tests

  /** Every feedback sent, oldest first, with its "owner". */
  public synchronized List<JsonObject> all() {
    List<JsonObject> copy = new ArrayList<>();
    feedbacks.forEach(f -> copy.add(f.deepCopy()));
    return copy;
  }

  /** The support team answers feedback id; a user who sent it gets a system message. */
  public synchronized void answer(int id, String text) {
    JsonObject f = feedbacks.get(id - 1);
    f.addProperty("officialContent", text);
    String owner = f.get("owner").getAsString();
    if (owner.startsWith("user:")) messages.add(owner.substring(5), null, 5, text, Accounts.now(), id, 0);
  }
}
