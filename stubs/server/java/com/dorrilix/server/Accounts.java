/*
 * Accounts in the stand-in for the app's server: users (seeded from accounts.json, more made by
 * tests), their session tokens, and the tourists the app registers before anyone logs in. Serves
 * the user family (module_user UserApi, HomeApi.getMineInfo):
 *   POST /tattoo/user/registerTourist     -> TouristBean, a new tourist each time
 *   GET  /tattoo/user/getPersonalDetails  ?user_id -> UserInfo (the token's user when user_id is empty)
 * Other families ask it who is calling: the token's user, else the tourist named by device_id.
 * A token the server never issued is answered with code 409, which the app reads as "token expired".
 */
package com.dorrilix.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class Accounts {
  private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

  private final JsonObject seed;
  private final Map<String, JsonObject> users = new LinkedHashMap<>();
  private final Map<String, String> tokens = new LinkedHashMap<>(); // token -> user id
  private final Map<String, JsonObject> tourists = new LinkedHashMap<>(); // tourist id -> TouristBean
  private int nextUserId = 1001;

  Accounts() {
    seed = Seed.json("accounts.json").getAsJsonObject();
    for (JsonElement u : seed.getAsJsonArray("users")) {
      JsonObject user = profile(u.getAsJsonObject());
      users.put(user.get("id").getAsString(), user);
      nextUserId = Math.max(nextUserId, user.get("id").getAsInt() + 1);
    }
  }

  void routes(Routes r) {
    r.post("/tattoo/user/registerTourist", this::registerTourist);
    r.get("/tattoo/user/getPersonalDetails", this::personalDetails);
  }

  private synchronized Object registerTourist(Call c) {
    int id = tourists.size() + 1;
    JsonObject t = new JsonObject();
    t.addProperty("createTime", now());
    t.addProperty("id", id);
    t.addProperty("mBean", seed.get("touristMBean").getAsInt());
    t.addProperty("touristId", "T" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
    t.addProperty("udid", c.header("udid") == null ? "" : c.header("udid"));
    t.addProperty("accessKey", encrypt(seed.get("accessKey").getAsString()));
    t.addProperty("secretKey", encrypt(seed.get("secretKey").getAsString()));
    tourists.put(t.get("touristId").getAsString(), t);
    return t;
  }

  private synchronized Object personalDetails(Call c) {
    String userId = c.query("user_id");
    if (userId == null || userId.isBlank()) userId = requireUser(c);
    JsonObject user = users.get(userId);
    if (user == null) throw new Call.Fail(404, "no user " + userId);
    return user.deepCopy();
  }

  // ---- who is calling (for the other families)

  /** The id of the token's user; null without a token or for one the server never issued. */
  synchronized String userId(Call c) {
    return c.token() == null ? null : tokens.get(c.token());
  }

  /** The id of the token's user; code 401 without a token, 409 for one the server never issued. */
  synchronized String requireUser(Call c) {
    if (c.token() == null) throw new Call.Fail(401, "please log in");
    String id = tokens.get(c.token());
    if (id == null) throw new Call.Fail(409, "token expired, please log in again");
    return id;
  }

  /** "user:<id>" for a logged-in caller, else "tourist:<device_id>", else null. */
  synchronized String owner(Call c) {
    if (c.token() != null) return "user:" + requireUser(c);
    return c.deviceId() == null ? null : "tourist:" + c.deviceId();
  }

  // ---- for the other families

  /** The stored UserInfo of id (changes show in getPersonalDetails), or null. */
  synchronized JsonObject live(String id) {
    return users.get(id);
  }

  /** The id of the user with this username, or null. */
  synchronized String idOf(String username) {
    for (JsonObject u : users.values()) {
      if (username.equals(u.get("username").getAsString())) return u.get("id").getAsString();
    }
    return null;
  }

  synchronized List<JsonObject> allUsers() {
    return new ArrayList<>(users.values());
  }

  /** Deletes the account: its sessions end and it is gone from every lookup. */
  synchronized void delete(String id) {
    users.remove(id);
    tokens.values().removeIf(id::equals);
  }

  // ---- M beans (UserInfo.mBean of a user, TouristBean.mBean of a tourist), which the AI tools charge

  /** Takes count M beans from owner ("user:<id>" or "tourist:<id>") and returns what is left;
   * code 403 when it has fewer. */
  synchronized int charge(String owner, int count) {
    int left = mBean(owner) - count;
    if (left < 0) throw new Call.Fail(403, "Not enough M beans");
    setMBean(owner, left);
    return left;
  }

  /** owner's M beans; 0 for an owner the server doesn't know. */
  public synchronized int mBean(String owner) {
    JsonObject o = record(owner);
    return o == null ? 0 : o.get("mBean").getAsInt();
  }

  private void setMBean(String owner, int count) {
    JsonObject o = record(owner);
    if (o.get("mBean").getAsJsonPrimitive().isString()) o.addProperty("mBean", String.valueOf(count));
    else o.addProperty("mBean", count);
  }

  private JsonObject record(String owner) {
    if (owner == null) return null;
    if (owner.startsWith("user:")) return users.get(owner.substring(5));
    return owner.startsWith("tourist:") ? tourists.get(owner.substring(8)) : null;
  }

  // ---- for tests

  /** Gives owner count M beans, as a verified purchase does. */
  public synchronized void grantMBean(String owner, int count) {
    if (record(owner) == null) throw new IllegalArgumentException("no owner " + owner);
    setMBean(owner, mBean(owner) + count);
  }

  /** Makes a user with the seed profile; returns a copy of its UserInfo. */
  public synchronized JsonObject createUser(String username, String nickname) {
    JsonObject u = new JsonObject();
    u.addProperty("id", String.valueOf(nextUserId++));
    u.addProperty("username", username);
    u.addProperty("nickname", nickname);
    u.addProperty("createTime", now());
    JsonObject user = profile(u);
    users.put(user.get("id").getAsString(), user);
    return user.deepCopy();
  }

  /** A new session for the user: the token the app sends in its "token" header. */
  public synchronized String signIn(String userId) {
    if (!users.containsKey(userId)) throw new IllegalArgumentException("no user " + userId);
    String token = UUID.randomUUID().toString().replace("-", "");
    tokens.put(token, userId);
    return token;
  }

  /** A session for the user under a token the test chooses (the one its user service sends). */
  public synchronized String signIn(String userId, String token) {
    if (!users.containsKey(userId)) throw new IllegalArgumentException("no user " + userId);
    tokens.put(token, userId);
    return token;
  }

  /** Ends the session: its token then answers 409. */
  public synchronized void signOut(String token) {
    tokens.remove(token);
  }

  public synchronized JsonObject user(String id) {
    JsonObject u = users.get(id);
    return u == null ? null : u.deepCopy();
  }

  /** The tourists registered so far, oldest first. */
  public synchronized List<JsonObject> tourists() {
    List<JsonObject> all = new ArrayList<>();
    tourists.values().forEach(t -> all.add(t.deepCopy()));
    return all;
  }

  /** The key the app must decrypt accessKey/secretKey with (AesUtils: base64, AES/ECB/PKCS5). */
  public String aesKey() {
    return seed.get("aesKey").getAsString();
  }

  public String accessKey() {
    return seed.get("accessKey").getAsString();
  }

  public String secretKey() {
    return seed.get("secretKey").getAsString();
  }

  String bucket() {
    return seed.get("bucket").getAsString();
  }

  private JsonObject profile(JsonObject fields) {
    JsonObject user = seed.getAsJsonObject("profile").deepCopy();
    fields.entrySet().forEach(e -> user.add(e.getKey(), e.getValue()));
    user.addProperty("accessKey", encrypt(accessKey()));
    user.addProperty("secretKey", encrypt(secretKey()));
    return user;
  }

  private String encrypt(String text) {
    try {
      Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
      cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(aesKey()), "AES"));
      return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  static String now() {
    return LocalDateTime.now().format(TIME);
  }
}
