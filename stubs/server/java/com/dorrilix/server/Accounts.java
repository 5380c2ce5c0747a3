/*
 * Accounts in the stand-in for the app's server: users (seeded from accounts.json, more made by
 * tests or signing up) with their passwords, the e-mail codes sent to them, their session tokens,
 * and the tourists the app registers before anyone logs in. Serves the user family (module_user
 * UserApi, HomeApi.getMineInfo):
 *   POST /tattoo/user/registerTourist     -> TouristBean: the device's tourist (named by device_id, else
 *                                         by udid), a new one for a device never seen
 *   GET  /tattoo/user/getPersonalDetails  ?user_id -> UserInfo (the token's user when user_id is empty),
 *                                         through Social, which adds the caller's isFollow
 *   POST /tattoo/user/code                {username, type: 0 sign up, 1 reset, 2/4/5 the Mine area's e-mail steps} -> null; the code is
 *                                         "sent" by keeping it (sentCode)
 *   POST /tattoo/user/registerv2          {username, code, password} -> null
 *   POST /tattoo/user/resetpwd            {username, code, type, password} -> null
 *   POST /tattoo/user/login               {username, password, timezone} -> LoginInfo {token, user}
 *   POST /tattoo/login/googleVerify       {accessToken: a Google ID token} -> LoginInfo
 *   POST /tattoo/user/logout              -> null; the token is ended
 * A UserInfo answered (getPersonalDetails, LoginInfo) carries dateApart, the days since its
 * createTime; TattooShows keeps its countQa and likeCount (the user's posts, the likes on them).
 * The app sends password hashes (its String.md5()); the server keeps them salted and hashed again
 * (SHA-256). Login and sign-up answers set a session cookie. Failures: 1001 a wrong or missing
 * e-mail code, 1002 a wrong e-mail or password, 1003 an e-mail already registered or unknown, 400
 * a malformed request. Other families ask it who is calling: the token's user, else the tourist
 * named by device_id. A token the server never issued, or one logged out, is answered with code
 * 409, which the app reads as "token expired"; a token replaced by a login of the same user on
 * another device is answered with 402, "logged in elsewhere". A Google ID token's claims are
 * checked (issuer, audience = the app's web client id, expiry, e-mail, subject); its signature is
 * not (no Google keys here).
 */
package com.dorrilix.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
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
  private final Map<String, String> passwords = new HashMap<>(); // user id -> salt:sha256(salt + app hash)
  private final Map<String, String> codes = new HashMap<>(); // type:e-mail -> code sent
  private final Map<String, String> replaced = new HashMap<>(); // token -> user id, logged in elsewhere
  private final SecureRandom random = new SecureRandom();
  private int nextUserId = 1001;

  Accounts() {
    seed = Seed.json("accounts.json").getAsJsonObject();
    for (JsonElement u : seed.getAsJsonArray("users")) {
      JsonObject fields = u.getAsJsonObject().deepCopy();
      JsonElement password = fields.remove("password");
      JsonObject user = profile(fields);
      users.put(user.get("id").getAsString(), user);
      nextUserId = Math.max(nextUserId, user.get("id").getAsInt() + 1);
      if (password != null) setPassword(user.get("id").getAsString(), appHash(password.getAsString()));
    }
  }

  void routes(Routes r) {
    r.post("/tattoo/user/registerTourist", this::registerTourist);
    r.post("/tattoo/user/code", this::sendCode);
    r.post("/tattoo/user/registerv2", this::register);
    r.post("/tattoo/user/resetpwd", this::resetPassword);
    r.post("/tattoo/user/login", this::login);
    r.post("/tattoo/login/googleVerify", this::googleLogin);
    r.post("/tattoo/user/logout", this::logout);
  }

  private synchronized Object sendCode(Call c) {
    JsonObject body = c.json();
    String email = email(body);
    int type = Call.integer(body, "type", 0);
    boolean known = userByName(email) != null;
    if (type == 0 && known) throw new Call.Fail(1003, "This email is already registered");
    if (type == 1 && !known) throw new Call.Fail(1003, "No account uses this email");
    codes.put(type + ":" + email, String.format("%06d", random.nextInt(1_000_000)));
    return null;
  }

  private synchronized Object register(Call c) {
    JsonObject body = c.json();
    String email = email(body);
    if (userByName(email) != null) throw new Call.Fail(1003, "This email is already registered");
    useCode(email, Call.string(body, "code"), 0);
    String hash = required(body, "password");
    JsonObject u = new JsonObject();
    u.addProperty("id", String.valueOf(nextUserId++));
    u.addProperty("username", email);
    u.addProperty("nickname", email.substring(0, email.indexOf('@')));
    u.addProperty("createTime", now());
    JsonObject user = profile(u);
    users.put(user.get("id").getAsString(), user);
    setPassword(user.get("id").getAsString(), hash);
    return null;
  }

  private synchronized Object resetPassword(Call c) {
    JsonObject body = c.json();
    String email = email(body);
    JsonObject user = userByName(email);
    if (user == null) throw new Call.Fail(1003, "No account uses this email");
    useCode(email, Call.string(body, "code"), 1);
    setPassword(user.get("id").getAsString(), required(body, "password"));
    return null;
  }

  private synchronized Object login(Call c) {
    JsonObject body = c.json();
    JsonObject user = userByName(email(body));
    String hash = Call.string(body, "password");
    if (user == null || hash == null || !matches(user.get("id").getAsString(), hash)) {
      throw new Call.Fail(1002, "Incorrect email or password");
    }
    return session(c, user);
  }

  private synchronized Object googleLogin(Call c) {
    JsonObject claims = googleClaims(Call.string(c.json(), "accessToken"));
    String email = claims.get("email").getAsString().toLowerCase();
    String subject = claims.get("sub").getAsString();
    JsonObject user = null;
    for (JsonObject u : users.values()) {
      if (subject.equals(u.get("google_id").getAsString())) user = u;
    }
    if (user == null) user = userByName(email);
    if (user == null) {
      JsonObject u = new JsonObject();
      u.addProperty("id", String.valueOf(nextUserId++));
      u.addProperty("username", email);
      u.addProperty("nickname", claims.has("name") ? claims.get("name").getAsString() : email);
      u.addProperty("createTime", now());
      user = profile(u);
      users.put(user.get("id").getAsString(), user);
    }
    user.addProperty("google_id", subject);
    return session(c, user);
  }

  private synchronized Object logout(Call c) {
    requireUser(c);
    signOut(c.token());
    return null;
  }

  /** A new session for user, replacing the user's sessions on other devices; the cookie too. */
  private JsonObject session(Call c, JsonObject user) {
    String token = signInElsewhere(user.get("id").getAsString());
    c.replyHeaders.put("Set-Cookie", "SESSION=" + token + "; Path=/; HttpOnly");
    JsonObject info = new JsonObject();
    info.addProperty("token", token);
    info.add("user", answered(user));
    return info;
  }

  /** The claims of a Google ID token (a JWT) issued for the app; code 1002 for any other token. */
  private JsonObject googleClaims(String idToken) {
    String[] parts = idToken == null ? new String[0] : idToken.split("\\.");
    JsonObject claims;
    try {
      claims = com.google.gson.JsonParser.parseString(
          new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
    } catch (RuntimeException e) {
      throw new Call.Fail(1002, "Google sign-in failed: not an ID token");
    }
    boolean valid = "https://accounts.google.com".equals(Call.string(claims, "iss"))
        && seed.get("googleClientId").getAsString().equals(Call.string(claims, "aud"))
        && claims.has("exp") && claims.get("exp").getAsLong() > System.currentTimeMillis() / 1000
        && Call.string(claims, "email") != null && Call.string(claims, "sub") != null;
    if (!valid) throw new Call.Fail(1002, "Google sign-in failed: the ID token is not for this app");
    return claims;
  }

  /** Uses up the code last sent to email for one of types; 1001 when it isn't that code. */
  synchronized void useCode(String email, String code, int... types) {
    for (int type : types) {
      if (code != null && code.equals(codes.get(type + ":" + email))) {
        codes.remove(type + ":" + email);
        return;
      }
    }
    throw new Call.Fail(1001, "Incorrect verification code");
  }

  private static String email(JsonObject body) {
    String email = required(body, "username").toLowerCase();
    if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Call.Fail(400, "not an email: " + email);
    return email;
  }

  private static String required(JsonObject body, String name) {
    String value = Call.string(body, name);
    if (value == null) throw new Call.Fail(400, name + " is missing");
    return value;
  }

  private JsonObject userByName(String email) {
    for (JsonObject u : users.values()) {
      if (email.equalsIgnoreCase(u.get("username").getAsString())) return u;
    }
    return null;
  }

  private void setPassword(String userId, String appHash) {
    byte[] salt = new byte[16];
    random.nextBytes(salt);
    String s = HexFormat.of().formatHex(salt);
    passwords.put(userId, s + ":" + sha256(s + appHash));
  }

  private boolean matches(String userId, String appHash) {
    String stored = passwords.get(userId);
    if (stored == null) return false;
    String[] saltHash = stored.split(":");
    return MessageDigest.isEqual(saltHash[1].getBytes(StandardCharsets.US_ASCII),
        sha256(saltHash[0] + appHash).getBytes(StandardCharsets.US_ASCII));
  }

  /** What the app sends for a password: its String.md5() (the middle 16 hex digits of the MD5). */
  static String appHash(String password) {
    try {
      byte[] md5 = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
      return HexFormat.of().formatHex(md5).substring(8, 24);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private static String sha256(String text) {
    try {
      return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private synchronized Object registerTourist(Call c) {
    for (JsonObject known : tourists.values()) {
      String udid = known.get("udid").getAsString();
      if (known.get("touristId").getAsString().equals(c.deviceId())
          || (!udid.isEmpty() && udid.equals(c.header("udid")))) {
        return known.deepCopy();
      }
    }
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
    return t.deepCopy();
  }

  synchronized JsonObject personalDetails(Call c) {
    String userId = c.query("user_id");
    if (c.token() != null) requireUser(c); // a session sent along must be live (402, 409)
    if (userId == null || userId.isBlank()) userId = requireUser(c);
    JsonObject user = users.get(userId);
    if (user == null) throw new Call.Fail(404, "no user " + userId);
    return answered(user);
  }

  /** A copy of the user's UserInfo with dateApart, the whole days since its createTime. */
  private static JsonObject answered(JsonObject user) {
    JsonObject u = user.deepCopy();
    LocalDate created = LocalDateTime.parse(u.get("createTime").getAsString(), TIME).toLocalDate();
    u.addProperty("dateApart", String.valueOf(ChronoUnit.DAYS.between(created, LocalDate.now())));
    return u;
  }

  // ---- who is calling (for the other families)

  /** The id of the token's user; null without a token or for one the server never issued. */
  synchronized String userId(Call c) {
    return c.token() == null ? null : tokens.get(c.token());
  }

  /**
   * The id of the token's user; code 401 without a token, 402 for one replaced by a login on
   * another device, 409 for one the server never issued or that was logged out.
   */
  synchronized String requireUser(Call c) {
    if (c.token() == null) throw new Call.Fail(401, "please log in");
    String id = tokens.get(c.token());
    if (id == null && replaced.containsKey(c.token())) {
      throw new Call.Fail(402, "Your account was logged in on another device");
    }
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

  /** A login of the user on another device: the user's other sessions then answer 402. */
  public synchronized String signInElsewhere(String userId) {
    tokens.entrySet().removeIf(t -> {
      if (!t.getValue().equals(userId)) return false;
      replaced.put(t.getKey(), userId);
      return true;
    });
    return signIn(userId);
  }

  /** Whether the token is a session the server holds now. */
  public synchronized boolean signedIn(String token) {
    return token != null && tokens.containsKey(token);
  }

  /** Ends the session: its token then answers 409. */
  public synchronized void signOut(String token) {
    tokens.remove(token);
  }

  /** The code last sent to email for type (0 sign up, 1 reset), not yet used; null if none. */
  public synchronized String sentCode(String email, int type) {
    return codes.get(type + ":" + email.toLowerCase());
  }

  /** Whether password (as the user types it) is the user's password now. */
  public synchronized boolean hasPassword(String userId, String password) {
    return matches(userId, appHash(password));
  }

  /** The id of the user with this e-mail, or null. */
  public synchronized String userIdOf(String email) {
    JsonObject u = userByName(email);
    return u == null ? null : u.get("id").getAsString();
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
