/*
 * The print history and AI records of the Mine area in the stand-in for the app's server, and the
 * cloud space they take. Print records are Prints' (addPrintFile); AI records are seeded per user
 * (mine.json aiRecords, pictures under /files/). Serves:
 *   POST /tattoo/userFileOperation/getPrintFile    {fileType, pageNo, pageSize} -> PagingResult<Template>, newest first
 *   POST /tattoo/userFileOperation/deletePrintFile {idList} -> "ok"
 *   POST /tattoo/ai/function/getAiGenerateRecord   {generateType, pageNo, pageSize} -> PagingResult<Template>, newest first
 *   POST /tattoo/ai/function/deleteAiGenerateRecord {idList} -> "ok"
 *   GET  /tattoo/userStorage/getUsedStorage        -> CloudSpaceBean {totalStorage, availableStorage} in bytes
 * The space used is the sum of the caller's print records' fileSize and AI pictures' sizes.
 */
package com.dorrilix.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class UserFiles {
  private final Accounts accounts;
  private final Prints prints;
  private final long totalBytes;
  private final List<JsonObject> aiRecords = new ArrayList<>();

  UserFiles(Accounts accounts, Prints prints, JsonObject seed) {
    this.accounts = accounts;
    this.prints = prints;
    this.totalBytes = seed.getAsJsonObject("storage").get("totalBytes").getAsLong();
    for (JsonElement e : seed.getAsJsonArray("aiRecords")) {
      JsonObject s = e.getAsJsonObject();
      String image = s.get("image").getAsString();
      byte[] bytes = Seed.bytes("files/" + image);
      if (bytes == null) throw new IllegalStateException("no AI picture files/" + image);
      String url = StandInServer.url() + "/files/" + image;
      JsonObject r = new JsonObject();
      r.addProperty("id", aiRecords.size() + 1);
      r.addProperty("userId", Integer.parseInt(accounts.idOf(s.get("username").getAsString())));
      r.addProperty("fileName", image.substring(image.lastIndexOf('/') + 1));
      r.addProperty("fileSize", (long) bytes.length);
      r.addProperty("fileType", 1);
      r.addProperty("fileUrl", url);
      r.addProperty("thumbImage", url);
      r.addProperty("file", url);
      r.addProperty("pic", url);
      r.addProperty("createTime", s.get("createTime").getAsString());
      aiRecords.add(r);
    }
  }

  void routes(Routes r) {
    r.post("/tattoo/userFileOperation/getPrintFile", this::printFiles);
    r.post("/tattoo/userFileOperation/deletePrintFile", c -> {
      String owner = owner(c);
      Set<Integer> ids = ids(c);
      synchronized (prints) {
        prints.records().removeIf(p -> p.get("owner").getAsString().equals(owner) && ids.contains(p.get("id").getAsInt()));
      }
      return "ok";
    });
    r.post("/tattoo/ai/function/getAiGenerateRecord", this::aiRecords);
    r.post("/tattoo/ai/function/deleteAiGenerateRecord", c -> {
      String me = accounts.requireUser(c);
      Set<Integer> ids = ids(c);
      synchronized (this) {
        aiRecords.removeIf(a -> a.get("userId").getAsString().equals(me) && ids.contains(a.get("id").getAsInt()));
      }
      return "ok";
    });
    r.get("/tattoo/userStorage/getUsedStorage", c -> {
      long used = used(owner(c));
      JsonObject o = new JsonObject();
      o.addProperty("totalStorage", String.valueOf(totalBytes));
      o.addProperty("availableStorage", String.valueOf(Math.max(0, totalBytes - used)));
      return o;
    });
  }

  private String owner(Call c) {
    String owner = accounts.owner(c);
    if (owner == null) throw new Call.Fail(401, "no user or tourist");
    return owner;
  }

  private static Set<Integer> ids(Call c) {
    JsonObject q = c.json();
    if (!q.has("idList") || !q.get("idList").isJsonArray()) throw new Call.Fail(400, "idList is missing");
    Set<Integer> ids = new HashSet<>();
    q.getAsJsonArray("idList").forEach(e -> ids.add(e.getAsInt()));
    return ids;
  }

  private Object printFiles(Call c) {
    String owner = owner(c);
    JsonObject q = c.json();
    int fileType = Call.integer(q, "fileType", 1);
    List<JsonObject> mine = new ArrayList<>();
    for (JsonObject p : prints.of(owner)) {
      if (p.get("fileType").getAsInt() == fileType) {
        String url = p.get("fileUrl").getAsString();
        if (!url.startsWith("http")) p.addProperty("fileUrl", StandInServer.url() + "/" + StandInServer.s3().bucket() + "/" + url);
        p.remove("owner");
        mine.add(p);
      }
    }
    return page(mine, q);
  }

  private synchronized Object aiRecords(Call c) {
    String me = accounts.requireUser(c);
    JsonObject q = c.json();
    List<JsonObject> mine = new ArrayList<>();
    for (JsonObject a : aiRecords) if (a.get("userId").getAsString().equals(me)) mine.add(a.deepCopy());
    mine.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
    return page(mine, q);
  }

  private static Call.Page page(List<JsonObject> all, JsonObject q) {
    int page = Math.max(0, Call.integer(q, "pageNo", 0));
    int count = Math.max(1, Call.integer(q, "pageSize", 20));
    return new Call.Page(new ArrayList<>(Call.Page.slice(all, page, count)), page, Call.Page.pages(all.size(), count));
  }

  private long used(String owner) {
    long used = 0;
    for (JsonObject p : prints.of(owner)) used += p.get("fileSize").getAsLong();
    synchronized (this) {
      for (JsonObject a : aiRecords) {
        if (("user:" + a.get("userId").getAsString()).equals(owner)) used += a.get("fileSize").getAsLong();
      }
    }
    return used;
  }

  // ---- for tests

  /** The ids of a user's AI records, oldest seed first. */
  public synchronized List<Integer> aiRecordIds(String userId) {
    List<Integer> ids = new ArrayList<>();
    for (JsonObject a : aiRecords) if (a.get("userId").getAsString().equals(userId)) ids.add(a.get("id").getAsInt());
    return ids;
  }
}
