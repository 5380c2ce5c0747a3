/*
 * Templates in the stand-in for the app's server: the categories, templates and papers of the seed
 * (categories.json, templates.json, paper_sizes.json) and each user's favourites. Serves the
 * template family (module_main HomeApi, TemplateApi):
 *   POST /tattoo/template/filter    -> TemplateTypeListBean {scene: [Scene]}
 *   POST /tattoo/template/list      {search, scene, type, page, count} -> PagingResult<Template>
 *   POST /tattoo/template/index     {count, page, type} -> PagingResult<Template>, every category
 *   POST /tattoo/template/size      -> [PaperAttribute]
 *   POST /tattoo/favorite/favorite  {id, favorite: 0 like / 1 unlike, type: 3 template} -> new favourite count
 * Pages count from 0; type is the paper type code (PaperType) a template prints on.
 */
package com.dorrilix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Templates {
  static final int TYPE_TEMPLATE = 3;

  private final Accounts accounts;
  private final JsonArray categories = Seed.json("categories.json").getAsJsonArray();
  private final JsonArray papers = Seed.json("paper_sizes.json").getAsJsonArray();
  private final Map<Integer, JsonObject> templates = new LinkedHashMap<>();
  private final Map<Integer, Integer> imageSizes = new HashMap<>();
  private final Map<String, Map<Integer, String>> favourites = new HashMap<>(); // user id -> template id -> when

  Templates(Accounts accounts) {
    this.accounts = accounts;
    for (JsonElement e : Seed.json("templates.json").getAsJsonArray()) {
      JsonObject t = e.getAsJsonObject();
      int id = t.get("id").getAsInt();
      byte[] image = Seed.bytes("files/templates/" + t.get("image").getAsString());
      if (image == null) throw new IllegalStateException("template " + id + " has no image");
      templates.put(id, t);
      imageSizes.put(id, image.length);
    }
  }

  void routes(Routes r) {
    r.post("/tattoo/template/filter", c -> {
      JsonObject o = new JsonObject();
      o.add("scene", categories.deepCopy());
      return o;
    });
    r.post("/tattoo/template/list", this::list);
    r.post("/tattoo/template/index", this::recommended);
    r.post("/tattoo/template/size", c -> papers.deepCopy());
    r.post("/tattoo/favorite/favorite", this::favorite);
  }

  private synchronized Object list(Call c) {
    JsonObject q = c.json();
    String search = Call.string(q, "search");
    String scene = Call.string(q, "scene");
    List<JsonObject> found = new ArrayList<>();
    for (JsonObject t : matching(Call.string(q, "type"))) {
      if (scene != null && !scene.equals(t.get("scene").getAsString())) continue;
      if (search != null && !t.get("title").getAsString().toLowerCase(Locale.ROOT)
          .contains(search.toLowerCase(Locale.ROOT))) continue;
      found.add(t);
    }
    return page(found, q, accounts.userId(c));
  }

  private synchronized Object recommended(Call c) {
    JsonObject q = c.json();
    return page(matching(Call.string(q, "type")), q, accounts.userId(c));
  }

  private synchronized Object favorite(Call c) {
    String userId = accounts.requireUser(c);
    JsonObject q = c.json();
    if (Call.integer(q, "type", TYPE_TEMPLATE) != TYPE_TEMPLATE) {
      throw new Call.Fail(400, "only templates (type 3) can be favourites here");
    }
    int id = Call.integer(q, "id", -1);
    if (!templates.containsKey(id)) throw new Call.Fail(404, "no template " + id);
    Map<Integer, String> mine = favourites.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    switch (Call.integer(q, "favorite", -1)) {
      case 0 -> mine.putIfAbsent(id, Accounts.now());
      case 1 -> mine.remove(id);
      default -> throw new Call.Fail(400, "favorite must be 0 (like) or 1 (unlike)");
    }
    return String.valueOf(favoriteCount(id));
  }

  /** The templates that print on paper type (all when type is null), in seed order. */
  private List<JsonObject> matching(String type) {
    List<JsonObject> all = new ArrayList<>();
    for (JsonObject t : templates.values()) {
      if (type == null || type.equals(t.get("paper").getAsString())) all.add(t);
    }
    return all;
  }

  private Call.Page page(List<JsonObject> found, JsonObject q, String userId) {
    int page = Math.max(0, Call.integer(q, "page", 0));
    int count = Math.min(100, Math.max(1, Call.integer(q, "count", 20)));
    List<JsonObject> shown = new ArrayList<>();
    for (JsonObject t : Call.Page.slice(found, page, count)) shown.add(template(t, userId));
    return new Call.Page(shown, page, Call.Page.pages(found.size(), count));
  }

  /** A seed template as the app's Template bean, with this user's favourite flag. */
  private JsonObject template(JsonObject t, String userId) {
    int id = t.get("id").getAsInt();
    String image = StandInServer.url() + "/files/templates/" + t.get("image").getAsString();
    String favouredAt = userId == null ? null : favourites.getOrDefault(userId, Map.of()).get(id);
    JsonObject o = new JsonObject();
    o.addProperty("id", id);
    o.addProperty("title", t.get("title").getAsString());
    o.addProperty("type", t.get("paper").getAsInt());
    o.addProperty("pic", image);
    o.addProperty("file", image);
    o.addProperty("thumbImage", image);
    o.addProperty("fileUrl", image);
    o.addProperty("fileName", t.get("image").getAsString());
    o.addProperty("fileSize", imageSizes.get(id));
    o.addProperty("fileType", 1);
    o.addProperty("width", t.get("width").getAsDouble());
    o.addProperty("height", t.get("height").getAsDouble());
    o.addProperty("color", t.get("color").getAsString());
    o.addProperty("createtime", t.get("created").getAsString());
    o.addProperty("createTime", t.get("created").getAsString());
    o.addProperty("favorite", favouredAt != null);
    o.addProperty("isFavorite", favouredAt != null);
    o.addProperty("favoriteTime", favouredAt == null ? "" : favouredAt.substring(0, 10)); // the day, which the app groups by
    o.addProperty("favorite_count", favoriteCount(id));
    o.addProperty("print_number", t.get("prints").getAsInt());
    o.addProperty("deviceModels", "");
    o.addProperty("backLink", "");
    o.addProperty("background", "");
    o.addProperty("multiType", "");
    o.addProperty("content", "");
    o.addProperty("avatar", "");
    o.addProperty("nickname", "");
    o.addProperty("user_id", "");
    o.addProperty("touristId", "");
    o.addProperty("commentCount", "0");
    o.addProperty("like_count", "0");
    o.addProperty("readCount", "0");
    o.addProperty("isLike", false);
    o.add("media", new JsonArray());
    for (String zero : new String[] {"creator_id", "direct", "is_rounded_corner", "os_type", "version", "userId"}) {
      o.addProperty(zero, 0);
    }
    return o;
  }

  private int favoriteCount(int id) {
    int n = templates.get(id).get("favorites").getAsInt();
    for (Map<Integer, String> mine : favourites.values()) {
      if (mine.containsKey(id)) n++;
    }
    return n;
  }

  // ---- for the favourites family

  /** The user's favourite templates as the app's beans, newest favourite first. */
  synchronized List<JsonObject> favouriteBeans(String userId) {
    List<JsonObject> beans = new ArrayList<>();
    for (Integer id : favourites.getOrDefault(userId, Map.of()).keySet()) beans.add(0, template(templates.get(id), userId));
    return beans;
  }

  /** Takes template id out of the user's favourites; false when it was not one. */
  synchronized boolean unfavour(String userId, int id) {
    return favourites.getOrDefault(userId, new LinkedHashMap<>()).remove(id) != null;
  }

  // ---- for tests

  /** The template ids the user has favoured, oldest first. */
  public synchronized List<Integer> favourites(String userId) {
    return new ArrayList<>(favourites.getOrDefault(userId, Map.of()).keySet());
  }

  /** Adds template id: seed template like (its category, paper and picture) under another title. */
  public synchronized void copy(int like, int id, String title) {
    JsonObject t = templates.get(like).deepCopy();
    t.addProperty("id", id);
    t.addProperty("title", title);
    templates.put(id, t);
    imageSizes.put(id, imageSizes.get(like));
  }

  /** The seed template ids, in seed order. */
  public synchronized List<Integer> ids() {
    return new ArrayList<>(templates.keySet());
  }
}
