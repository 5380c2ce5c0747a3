/*
 * The community ("tattoo show") in the stand-in for the app's server: posts with their pictures,
 * likes, favourites, read counts and comments (a post's comments, and the replies under each); who
 * follows whom is Social's. Each user's UserInfo countQa (posts) and likeCount (the likes on them)
 * follow along. Seeded from tattoo_shows.json (its authors become users in Accounts; times are
 * hours before now, in UTC). Serves the tattoo-show family (module_tattoo_show TattooShowApi):
 *   POST /tattoo/tattooShow/list     {page, count, type: 0 popular / 1 latest, id: a post left out} -> PagingResult<TattooShow>
 *   GET  /tattoo/tattooShow/personal ?user_id (the caller when empty) &page -> PagingResult<TattooShow> + isFollow
 *   GET  /tattoo/tattooShow/recommend [?type=1&id] -> [TattooShow]: the picks of the last 7 days; with
 *        type 1 those of the last 30 days up to post id
 *   POST /tattoo/tattooShow/detail   {id} -> TattooShow
 *   POST /tattoo/tattooShow/updateReadCount {id} -> the new read count
 *   POST /tattoo/tattooShow/send     {content, media: [{type, url}]} -> the new post's id; url is an S3
 *        key in the bucket (or a full URL); a post needs a picture
 *   POST /tattoo/tattooShow/delete   {type: "0" post / "1" comment, user_id, showId, id} -> "ok"
 *   POST /tattoo/comment/list        {page, count, id, type: "0" a post's comments / "1" a comment's
 *        replies} -> PagingResult<TattooShowComment>, its total the number of comments in that list
 *   POST /tattoo/comment/docomment   {id: post, content, cid: the comment replied to, or none} -> TattooShowComment
 *   POST /tattoo/like/like           {id, like: 0 like / 1 unlike, type: 0 post / 2 comment} -> the new like count
 *   POST /tattoo/favorite/favorite   {id, favorite: 0 / 1, type: 1 post} -> the new favourite count
 *        (other types go on to Templates)
 * Reading needs no login (the caller's own like/favourite/follow flags when logged in); the rest
 * needs the caller's token (401 without, 409 for one never issued). Pages count from 0.
 */
package com.dorrilix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TattooShows {
  static final int TYPE_POST_FAVORITE = 1;
  private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

  /** A post; likes/favourites/reads start from the seed's counts. */
  private static final class Post {
    String id, userId, content, createtime;
    List<String> pictures = new ArrayList<>();
    boolean hot;
    int likesBase, favoritesBase, reads;
    final Set<String> likers = new HashSet<>(), favouredBy = new HashSet<>();
  }

  /** A comment on a post (cid null) or a reply: root is the comment it sits under. */
  private static final class Comment {
    String id, postId, userId, content, createtime, cid, root;
    int likesBase;
    final Set<String> likers = new HashSet<>();
  }

  private final Accounts accounts;
  private final S3 s3;
  private final Map<String, Post> posts = new LinkedHashMap<>();
  private final Map<String, Comment> comments = new LinkedHashMap<>();
  private final Map<String, String> signs = new HashMap<>(); // user id -> personalSign
  private final Social social; // who follows whom
  private int nextId = 9001;

  TattooShows(Accounts accounts, S3 s3, Social social) {
    this.accounts = accounts;
    this.social = social;
    this.s3 = s3;
    JsonObject seed = Seed.json("tattoo_shows.json").getAsJsonObject();
    Map<String, String> authors = new HashMap<>();
    for (JsonElement e : seed.getAsJsonArray("authors")) {
      JsonObject a = e.getAsJsonObject();
      String id = Call.string(a, "id");
      if (id == null) id = accounts.createUser(a.get("username").getAsString(), a.get("nickname").getAsString()).get("id").getAsString();
      authors.put(a.get("key").getAsString(), id);
      signs.put(id, a.get("personalSign").getAsString());
    }
    for (JsonElement e : seed.getAsJsonArray("posts")) {
      JsonObject o = e.getAsJsonObject();
      Post p = new Post();
      p.id = o.get("id").getAsString();
      p.userId = authors.get(o.get("author").getAsString());
      p.content = o.get("content").getAsString();
      p.createtime = hoursAgo(o.get("hoursAgo").getAsInt());
      o.getAsJsonArray("pictures").forEach(x -> p.pictures.add(StandInServer.url() + "/files/tattoo_show/" + x.getAsString()));
      p.hot = o.get("hot").getAsBoolean();
      p.likesBase = o.get("likes").getAsInt();
      p.favoritesBase = o.get("favorites").getAsInt();
      p.reads = o.get("reads").getAsInt();
      posts.put(p.id, p);
    }
    for (JsonElement e : seed.getAsJsonArray("comments")) {
      JsonObject o = e.getAsJsonObject();
      Comment c = new Comment();
      c.id = o.get("id").getAsString();
      c.postId = o.get("post").getAsString();
      c.userId = authors.get(o.get("author").getAsString());
      c.content = o.get("content").getAsString();
      c.createtime = hoursAgo(o.get("hoursAgo").getAsInt());
      c.cid = Call.string(o, "reply");
      c.root = c.cid == null ? null : rootOf(comments.get(c.cid));
      c.likesBase = o.get("likes").getAsInt();
      comments.put(c.id, c);
    }
    for (JsonObject u : accounts.allUsers()) count(u.get("id").getAsString());
  }

  void routes(Routes r) {
    r.post("/tattoo/tattooShow/list", this::list);
    r.get("/tattoo/tattooShow/personal", this::personal);
    r.get("/tattoo/tattooShow/recommend", this::recommend);
    r.post("/tattoo/tattooShow/detail", c -> post(find(c.json()), accounts.userId(c)));
    r.post("/tattoo/tattooShow/updateReadCount", this::read);
    r.post("/tattoo/tattooShow/send", this::send);
    r.post("/tattoo/tattooShow/delete", this::delete);
    r.post("/tattoo/comment/list", this::commentList);
    r.post("/tattoo/comment/docomment", this::comment);
    r.post("/tattoo/like/like", this::like);
    Routes.Endpoint others = r.find("POST", "/tattoo/favorite/favorite").getValue();
    r.post("/tattoo/favorite/favorite", c -> Call.integer(c.json(), "type", -1) == TYPE_POST_FAVORITE ? favorite(c) : others.handle(c));
  }

  private synchronized Object list(Call c) {
    JsonObject q = c.json();
    String leftOut = Call.string(q, "id");
    List<Post> found = new ArrayList<>();
    for (Post p : posts.values()) if (!p.id.equals(leftOut)) found.add(p);
    Comparator<Post> latest = Comparator.comparing((Post p) -> p.createtime).reversed();
    found.sort(Call.integer(q, "type", 0) == 0
        ? Comparator.comparingInt((Post p) -> p.likesBase + p.likers.size()).reversed().thenComparing(latest) : latest);
    int page = Math.max(0, Call.integer(q, "page", 0));
    int count = Math.min(100, Math.max(1, Call.integer(q, "count", 20)));
    String viewer = accounts.userId(c);
    List<JsonObject> shown = new ArrayList<>();
    for (Post p : Call.Page.slice(found, page, count)) shown.add(post(p, viewer));
    return new Call.Page(shown, page, Call.Page.pages(found.size(), count));
  }

  private synchronized Object personal(Call c) {
    String userId = c.query("user_id");
    if (userId == null || userId.isBlank()) userId = accounts.requireUser(c);
    int page = Math.max(0, c.hasQuery("page") ? Integer.parseInt(c.query("page")) : 0);
    List<Post> found = new ArrayList<>();
    for (Post p : posts.values()) if (p.userId.equals(userId)) found.add(p);
    found.sort(Comparator.comparing((Post p) -> p.createtime).reversed());
    String viewer = accounts.userId(c);
    JsonArray list = new JsonArray();
    for (Post p : Call.Page.slice(found, page, 20)) list.add(post(p, viewer));
    JsonObject o = new JsonObject();
    o.add("list", list);
    o.addProperty("currentPage", page);
    o.addProperty("total", Call.Page.pages(found.size(), 20));
    o.addProperty("isFollow", following(viewer, userId) ? "1" : "0");
    return o;
  }

  private synchronized Object recommend(Call c) {
    boolean month = "1".equals(c.query("type"));
    String upTo = month && c.query("id") != null ? find(c.query("id")).createtime : hoursAgo(0);
    String since = hoursAgo((month ? 30 : 7) * 24);
    List<Post> found = new ArrayList<>();
    for (Post p : posts.values()) {
      if (p.hot && p.createtime.compareTo(since) >= 0 && p.createtime.compareTo(upTo) <= 0) found.add(p);
    }
    found.sort(Comparator.comparing((Post p) -> p.createtime).reversed());
    String viewer = accounts.userId(c);
    List<JsonObject> shown = new ArrayList<>();
    for (Post p : found) shown.add(post(p, viewer));
    return shown;
  }

  private synchronized Object read(Call c) {
    Post p = find(c.json());
    p.reads++;
    return String.valueOf(p.reads);
  }

  private synchronized Object send(Call c) {
    String userId = accounts.requireUser(c);
    JsonObject q = c.json();
    JsonArray media = q.has("media") && q.get("media").isJsonArray() ? q.getAsJsonArray("media") : new JsonArray();
    if (media.isEmpty()) throw new Call.Fail(400, "a post needs a picture");
    Post p = new Post();
    for (JsonElement e : media) {
      String url = Call.string(e.getAsJsonObject(), "url");
      if (url == null) throw new Call.Fail(400, "a picture has no url");
      if (!url.startsWith("http")) {
        if (s3.get(url) == null) throw new Call.Fail(400, "no object " + url + " in the bucket");
        url = StandInServer.url() + "/" + s3.bucket() + "/" + url;
      }
      p.pictures.add(url);
    }
    p.id = String.valueOf(nextId++);
    p.userId = userId;
    String content = Call.string(q, "content");
    p.content = content == null ? "" : content;
    p.createtime = hoursAgo(0);
    posts.put(p.id, p);
    count(userId);
    return p.id;
  }

  private synchronized Object delete(Call c) {
    String userId = accounts.requireUser(c);
    JsonObject q = c.json();
    String id = Call.string(q, "id");
    if ("1".equals(Call.string(q, "type"))) {
      Comment m = comments.get(id);
      if (m == null) throw new Call.Fail(404, "no comment " + id);
      if (!m.userId.equals(userId)) throw new Call.Fail(403, "only its author may delete a comment");
      comments.values().removeIf(x -> x == m || id.equals(x.root));
    } else {
      Post p = find(id);
      if (!p.userId.equals(userId)) throw new Call.Fail(403, "only its author may delete a post");
      posts.remove(p.id);
      comments.values().removeIf(x -> x.postId.equals(p.id));
      count(userId);
    }
    return "ok";
  }

  private synchronized Object commentList(Call c) {
    JsonObject q = c.json();
    String id = Call.string(q, "id");
    if (id == null) throw new Call.Fail(400, "id is missing");
    boolean replies = "1".equals(Call.string(q, "type"));
    List<Comment> found = new ArrayList<>();
    for (Comment m : comments.values()) {
      if (replies ? id.equals(m.root) : (m.root == null && m.postId.equals(id))) found.add(m);
    }
    Comparator<Comment> oldest = Comparator.comparing((Comment m) -> m.createtime).thenComparing(m -> m.id);
    found.sort(replies ? oldest : oldest.reversed());
    int page = Math.max(0, Call.integer(q, "page", 0));
    int count = (int) Math.min(1000, Math.max(1, Call.integer(q, "count", 20)));
    String viewer = accounts.userId(c);
    JsonArray list = new JsonArray();
    for (Comment m : Call.Page.slice(found, page, count)) list.add(comment(m, viewer));
    JsonObject o = new JsonObject();
    o.add("list", list);
    o.addProperty("currentPage", page);
    o.addProperty("total", found.size());
    return o;
  }

  private synchronized Object comment(Call c) {
    String userId = accounts.requireUser(c);
    JsonObject q = c.json();
    Post p = find(q);
    String content = Call.string(q, "content");
    if (content == null) throw new Call.Fail(400, "the comment is empty");
    Comment m = new Comment();
    m.cid = Call.string(q, "cid");
    if (m.cid != null) {
      Comment to = comments.get(m.cid);
      if (to == null || !to.postId.equals(p.id)) throw new Call.Fail(404, "no comment " + m.cid + " on post " + p.id);
      m.root = rootOf(to);
    }
    m.id = String.valueOf(nextId++);
    m.postId = p.id;
    m.userId = userId;
    m.content = content;
    m.createtime = hoursAgo(0);
    comments.put(m.id, m);
    return comment(m, userId);
  }

  private synchronized Object like(Call c) {
    String userId = accounts.requireUser(c);
    JsonObject q = c.json();
    boolean like = flag(q, "like");
    if (Call.integer(q, "type", 0) == 2) {
      Comment m = comments.get(Call.string(q, "id"));
      if (m == null) throw new Call.Fail(404, "no comment " + Call.string(q, "id"));
      if (like) m.likers.add(userId); else m.likers.remove(userId);
      return String.valueOf(m.likesBase + m.likers.size());
    }
    Post p = find(q);
    if (like) p.likers.add(userId); else p.likers.remove(userId);
    count(p.userId);
    return String.valueOf(p.likesBase + p.likers.size());
  }

  private synchronized Object favorite(Call c) {
    String userId = accounts.requireUser(c);
    JsonObject q = c.json();
    Post p = find(q);
    if (flag(q, "favorite")) p.favouredBy.add(userId); else p.favouredBy.remove(userId);
    return String.valueOf(p.favoritesBase + p.favouredBy.size());
  }

  /** A 0 (do it) / 1 (undo it) field. */
  private static boolean flag(JsonObject q, String name) {
    return switch (Call.integer(q, name, -1)) {
      case 0 -> true;
      case 1 -> false;
      default -> throw new Call.Fail(400, name + " must be 0 or 1");
    };
  }

  private Post find(JsonObject q) {
    return find(Call.string(q, "id"));
  }

  private Post find(String id) {
    Post p = id == null ? null : posts.get(id);
    if (p == null) throw new Call.Fail(404, "no post " + id);
    return p;
  }

  private String rootOf(Comment m) {
    return m.root == null ? m.id : m.root;
  }

  private boolean following(String viewer, String userId) {
    return viewer != null && social.isFollowing(viewer, userId);
  }

  /** Sets the user's countQa and likeCount from the posts. */
  private void count(String id) {
    int count = 0, likes = 0;
    for (Post p : posts.values()) {
      if (!p.userId.equals(id)) continue;
      count++;
      likes += p.likesBase + p.likers.size();
    }
    synchronized (accounts) {
      JsonObject u = accounts.live(id);
      if (u == null) return;
      u.addProperty("countQa", count);
      u.addProperty("likeCount", likes);
    }
  }

  private int commentCount(Post p) {
    int n = 0;
    for (Comment m : comments.values()) if (m.postId.equals(p.id)) n++;
    return n;
  }

  /** The posts userId favoured, as the app's TattooShow. */
  synchronized List<JsonObject> favouredBeans(String userId) {
    List<JsonObject> found = new ArrayList<>();
    for (Post p : posts.values()) if (p.favouredBy.contains(userId)) found.add(post(p, userId));
    return found;
  }

  /** A post as the app's TattooShow, with the viewer's flags. */
  private JsonObject post(Post p, String viewer) {
    JsonObject author = accounts.user(p.userId);
    JsonObject o = new JsonObject();
    o.add("auditReason", JsonNull.INSTANCE);
    o.addProperty("auditStatus", 1);
    o.addProperty("avatar", author == null ? "" : author.get("avatar").getAsString());
    o.addProperty("commentCount", String.valueOf(commentCount(p)));
    o.addProperty("content", p.content);
    o.addProperty("createtime", p.createtime);
    o.addProperty("favorite", viewer != null && p.favouredBy.contains(viewer));
    o.addProperty("favorite_count", String.valueOf(p.favoritesBase + p.favouredBy.size()));
    o.addProperty("favorite_count_virtual", p.favoritesBase);
    o.addProperty("have_more", p.pictures.size() > 4);
    o.addProperty("id", p.id);
    o.addProperty("isHot", p.hot ? 1 : 0);
    o.addProperty("like", viewer != null && p.likers.contains(viewer));
    o.addProperty("like_count", String.valueOf(p.likesBase + p.likers.size()));
    o.addProperty("like_count_virtual", p.likesBase);
    o.addProperty("link", "");
    JsonArray media = new JsonArray();
    for (String url : p.pictures) {
      JsonObject m = new JsonObject();
      m.addProperty("thumb", url);
      m.addProperty("type", 0);
      m.addProperty("url", url);
      media.add(m);
    }
    o.add("media", media);
    o.addProperty("mediaStr", "");
    o.addProperty("model_id", 0);
    o.addProperty("nickname", author == null ? "" : author.get("nickname").getAsString());
    o.addProperty("readCount", String.valueOf(p.reads));
    o.add("share", JsonNull.INSTANCE);
    o.addProperty("sourceType", 0);
    o.addProperty("state", 1);
    o.addProperty("user_id", p.userId);
    o.addProperty("isDelUser", author == null ? 1 : 0);
    o.addProperty("isFollow", following(viewer, p.userId) ? 1 : 0);
    o.addProperty("personalSign", signs.getOrDefault(p.userId, ""));
    return o;
  }

  /** A comment as the app's TattooShowComment; source is the reply it answers, if it answers one. */
  private JsonObject comment(Comment m, String viewer) {
    JsonObject author = accounts.user(m.userId);
    int replies = 0;
    for (Comment x : comments.values()) if (m.id.equals(x.root)) replies++;
    Comment to = m.cid == null || m.cid.equals(m.root) ? null : comments.get(m.cid);
    JsonObject o = new JsonObject();
    o.addProperty("ancestralId", m.root == null ? "" : m.root);
    o.add("auditReason", JsonNull.INSTANCE);
    o.addProperty("auditStatus", 1);
    o.addProperty("avatar", author == null ? "" : author.get("avatar").getAsString());
    o.addProperty("cid", m.cid == null ? "" : m.cid);
    o.addProperty("commentCount", replies);
    o.addProperty("content", m.content);
    o.addProperty("createtime", m.createtime);
    o.addProperty("dataChannel", 1);
    o.addProperty("id", m.id);
    o.addProperty("isDelUser", author == null ? 1 : 0);
    o.addProperty("like", viewer != null && m.likers.contains(viewer));
    o.addProperty("like_count", String.valueOf(m.likesBase + m.likers.size()));
    o.addProperty("like_count_virtual", m.likesBase);
    o.addProperty("nickname", author == null ? "" : author.get("nickname").getAsString());
    o.addProperty("qid", m.postId);
    o.add("source", to == null ? JsonNull.INSTANCE : comment(to, viewer));
    o.addProperty("sourceType", 0);
    o.addProperty("user_id", m.userId);
    return o;
  }

  private static String hoursAgo(int hours) {
    return LocalDateTime.now(ZoneOffset.UTC).minusHours(hours).format(TIME);
  }

  // ---- for tests

  /** The post as the app's TattooShow (no viewer flags), or null. */
  public synchronized JsonObject post(String id) {
    Post p = posts.get(id);
    return p == null ? null : post(p, null);
  }

  /** The ids of the posts, newest first. */
  public synchronized List<String> postIds() {
    List<Post> all = new ArrayList<>(posts.values());
    all.sort(Comparator.comparing((Post p) -> p.createtime).reversed().thenComparing(p -> p.id));
    List<String> ids = new ArrayList<>();
    all.forEach(p -> ids.add(p.id));
    return ids;
  }

  /** The id of the post's author, or null. */
  public synchronized String authorOf(String postId) {
    Post p = posts.get(postId);
    return p == null ? null : p.userId;
  }

  /** The comment as the app's TattooShowComment, or null. */
  public synchronized JsonObject comment(String id) {
    Comment m = comments.get(id);
    return m == null ? null : comment(m, null);
  }

  /** The ids of the post's comments and replies, oldest first. */
  public synchronized List<String> commentIds(String postId) {
    List<String> ids = new ArrayList<>();
    comments.values().forEach(m -> {
      if (m.postId.equals(postId)) ids.add(m.id);
    });
    return ids;
  }

  /** Whether user follows other. */
  public synchronized boolean follows(String user, String other) {
    return following(user, other);
  }
}
