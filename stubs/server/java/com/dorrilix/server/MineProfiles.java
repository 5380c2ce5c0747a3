/*
 * The profile part of the Mine area in the stand-in for the app's server (module_mine MineApi):
 * editing one's own UserInfo, the area lists, the sale platforms, e-mail codes, changing the
 * e-mail and deleting the account. Serves:
 *   POST /tattoo/user/update                  UpdatePersonalInfoReq -> "ok" (the token's user)
 *   GET  /tattoo/user/listAllCountries        -> [Country]
 *   GET  /tattoo/user/listAllStatesByCountryId ?countryId -> [Province]
 *   GET  /tattoo/user/listAllCityByStateIdId  ?stateId -> [City]
 *   GET  /tattoo/user/getIndustryBuySell      ?pid&type (2 = sale platforms) -> [InfoBean]
 *   POST /tattoo/user/verifyCurrentEmail      {code, email} -> null, 400 for a wrong code
 *   POST /tattoo/user/modifyEmail             {code, email, newEmail} -> null; the username becomes newEmail
 *   POST /tattoo/user/cancellation            {code, user_id} -> null; the account is gone
 * The e-mail codes are those Accounts sends (POST /tattoo/user/code, types 2, 4 and 5 here).
 */
package com.dorrilix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class MineProfiles {
  private final Accounts accounts;
  private final JsonObject seed;

  MineProfiles(Accounts accounts, JsonObject seed) {
    this.accounts = accounts;
    this.seed = seed;
  }

  void routes(Routes r) {
    r.post("/tattoo/user/update", this::update);
    r.get("/tattoo/user/listAllCountries", c -> countries());
    r.get("/tattoo/user/listAllStatesByCountryId", c -> states(c.query("countryId")));
    r.get("/tattoo/user/listAllCityByStateIdId", c -> cities(c.query("stateId")));
    r.get("/tattoo/user/getIndustryBuySell", c -> {
      if (!"2".equals(c.query("type"))) return new JsonArray();
      return seed.getAsJsonArray("platforms").deepCopy();
    });
    r.post("/tattoo/user/verifyCurrentEmail", this::verify);
    r.post("/tattoo/user/modifyEmail", this::modifyEmail);
    r.post("/tattoo/user/cancellation", this::cancel);
  }

  private Object update(Call c) {
    String id = accounts.requireUser(c);
    JsonObject q = c.json();
    synchronized (accounts) {
      JsonObject u = accounts.live(id);
      copy(q, "avatar", u, "avatar");
      copy(q, "backgroundImg", u, "backgroundImg");
      copy(q, "birthday", u, "birthday");
      copy(q, "nickname", u, "nickname");
      copy(q, "personalSign", u, "personalSign");
      copy(q, "countryId", u, "country_id");
      copy(q, "countryName", u, "country_name");
      copy(q, "stateId", u, "state_id");
      copy(q, "stateName", u, "state_name");
      copy(q, "city", u, "city");
      copy(q, "cityName", u, "city_name");
      if (Call.string(q, "sex") != null) u.addProperty("sex", Call.integer(q, "sex", -1));
      if (Call.string(q, "sellChannel") != null) {
        int channel = Call.integer(q, "sellChannel", -1);
        u.addProperty("sell_channel", channel);
        String name = "";
        for (JsonElement p : seed.getAsJsonArray("platforms")) {
          if (p.getAsJsonObject().get("id").getAsInt() == channel) name = p.getAsJsonObject().get("name").getAsString();
        }
        u.addProperty("sell_channel_name", name);
        String other = Call.string(q, "sellChannelOther");
        u.addProperty("sell_channel_other", other == null ? "" : other);
      }
    }
    return "ok";
  }

  private static void copy(JsonObject from, String name, JsonObject to, String field) {
    JsonElement e = from.get(name);
    if (e != null && !e.isJsonNull()) to.addProperty(field, e.getAsString());
  }

  private JsonArray countries() {
    JsonArray out = new JsonArray();
    for (JsonElement e : seed.getAsJsonArray("areas")) {
      JsonObject a = e.getAsJsonObject().deepCopy();
      a.remove("states");
      a.addProperty("translations", "");
      out.add(a);
    }
    return out;
  }

  private JsonArray states(String countryId) {
    JsonArray out = new JsonArray();
    for (JsonElement e : seed.getAsJsonArray("areas")) {
      JsonObject a = e.getAsJsonObject();
      if (!a.get("id").getAsString().equals(countryId)) continue;
      for (JsonElement s : a.getAsJsonArray("states")) {
        JsonObject st = s.getAsJsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("id", st.get("id").getAsString());
        o.addProperty("stateId", st.get("id").getAsString());
        o.addProperty("name", st.get("name").getAsString());
        o.addProperty("stateCode", st.get("stateCode").getAsString());
        o.addProperty("countryId", countryId);
        o.addProperty("countryCode", "");
        o.addProperty("countryName", a.get("name").getAsString());
        out.add(o);
      }
    }
    return out;
  }

  private JsonArray cities(String stateId) {
    JsonArray out = new JsonArray();
    for (JsonElement e : seed.getAsJsonArray("areas")) {
      JsonObject a = e.getAsJsonObject();
      for (JsonElement s : a.getAsJsonArray("states")) {
        JsonObject st = s.getAsJsonObject();
        if (!st.get("id").getAsString().equals(stateId)) continue;
        for (JsonElement ci : st.getAsJsonArray("cities")) {
          JsonObject o = ci.getAsJsonObject().deepCopy();
          o.addProperty("stateId", stateId);
          o.addProperty("stateName", st.get("name").getAsString());
          o.addProperty("stateCode", st.get("stateCode").getAsString());
          o.addProperty("countryId", a.get("id").getAsString());
          o.addProperty("countryName", a.get("name").getAsString());
          o.addProperty("countryCode", "");
          out.add(o);
        }
      }
    }
    return out;
  }

  private void checkCode(String address, String code) {
    accounts.useCode(address, code, 2, 4, 5);
  }

  private Object verify(Call c) {
    String id = accounts.requireUser(c);
    JsonObject q = c.json();
    String email = Call.string(q, "email");
    if (!email(id).equals(email)) throw new Call.Fail(400, "that is not your e-mail address");
    checkCode(email, Call.string(q, "code"));
    return null;
  }

  private Object modifyEmail(Call c) {
    String id = accounts.requireUser(c);
    JsonObject q = c.json();
    String newEmail = Call.string(q, "newEmail");
    if (newEmail == null || !newEmail.contains("@")) throw new Call.Fail(400, "not an e-mail address: " + newEmail);
    if (accounts.idOf(newEmail) != null) throw new Call.Fail(400, newEmail + " is taken");
    checkCode(newEmail, Call.string(q, "code"));
    synchronized (accounts) {
      JsonObject u = accounts.live(id);
      u.addProperty("old_Email", u.get("username").getAsString());
      u.addProperty("username", newEmail);
    }
    return null;
  }

  private Object cancel(Call c) {
    String id = accounts.requireUser(c);
    checkCode(email(id), Call.string(c.json(), "code"));
    accounts.delete(id);
    return null;
  }

  private String email(String id) {
    synchronized (accounts) {
      return accounts.live(id).get("username").getAsString();
    }
  }
}
