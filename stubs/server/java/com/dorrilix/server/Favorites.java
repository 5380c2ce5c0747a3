/*
 * The favourites list of the Mine area in the stand-in for the app's server, over Templates' and
 * TattooShows' favourites (which /tattoo/favorite/favorite changes). Serves:
 *   GET  /tattoo/favorite/list          ?type&page&count -> type 0: PagingResult<Template>, newest
 *        favourite first; type 1: PagingResult<TattooShow>, the posts the caller favoured
 *   POST /tattoo/favorite/favoritecancelall {ids: "101,102", type} -> "ok"; those templates stop being favourites
 */
package com.dorrilix.server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

public final class Favorites {
  private final Accounts accounts;
  private final Templates templates;
  private final TattooShows tattooShows;

  Favorites(Accounts accounts, Templates templates, TattooShows tattooShows) {
    this.accounts = accounts;
    this.templates = templates;
    this.tattooShows = tattooShows;
  }

  void routes(Routes r) {
    r.get("/tattoo/favorite/list", this::list);
    r.post("/tattoo/favorite/favoritecancelall", this::cancelAll);
  }

  private Object list(Call c) {
    String me = accounts.requireUser(c);
    int type = c.query("type") == null ? 0 : Integer.parseInt(c.query("type"));
    int page = Math.max(0, Integer.parseInt(c.query("page")));
    int count = c.query("count") == null ? 20 : Math.max(1, Integer.parseInt(c.query("count")));
    List<JsonObject> all = type == 0 ? templates.favouriteBeans(me)
        : type == TattooShows.TYPE_POST_FAVORITE ? tattooShows.favouredBeans(me) : new ArrayList<>();
    return new Call.Page(new ArrayList<>(Call.Page.slice(all, page, count)), page, Call.Page.pages(all.size(), count));
  }

  private Object cancelAll(Call c) {
    String me = accounts.requireUser(c);
    String ids = Call.string(c.json(), "ids");
    if (ids == null) throw new Call.Fail(400, "ids is missing");
    for (String id : ids.split(",")) {
      if (id.isBlank()) continue;
      try {
        templates.unfavour(me, Integer.parseInt(id.trim()));
      } catch (NumberFormatException e) {
        throw new Call.Fail(400, "not a template id: " + id);
      }
    }
    return "ok";
  }
}
