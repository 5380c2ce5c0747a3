/*
 * The print history in the stand-in for the app's server: each print the app records, kept with
 * who made it (the token's user, else the tourist of device_id) in the Template fields the
 * history lists read (id, userId, touristId, fileName, fileSize, fileType, fileUrl, thumbImage,
 * createTime). Serves:
 *   POST /tattoo/userFileOperation/addPrintFile {fileName, fileSize, fileType, fileUrl, thumbImage}
 *        -> the new record's id
 * fileUrl is the S3 key the app uploaded the printed image to.
 */
package com.dorrilix.server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

public final class Prints {
  private final Accounts accounts;
  private final List<JsonObject> records = new ArrayList<>();

  Prints(Accounts accounts) {
    this.accounts = accounts;
  }

  void routes(Routes r) {
    r.post("/tattoo/userFileOperation/addPrintFile", this::add);
  }

  private synchronized Object add(Call c) {
    String owner = accounts.owner(c);
    if (owner == null) throw new Call.Fail(401, "no user or tourist");
    JsonObject q = c.json();
    String fileUrl = Call.string(q, "fileUrl");
    if (fileUrl == null) throw new Call.Fail(400, "fileUrl is missing");
    String fileName = Call.string(q, "fileName");
    String size = Call.string(q, "fileSize");
    JsonObject r = new JsonObject();
    r.addProperty("id", records.size() + 1);
    r.addProperty("userId", owner.startsWith("user:") ? Integer.parseInt(owner.substring(5)) : 0);
    r.addProperty("touristId", c.deviceId() == null ? "" : c.deviceId());
    r.addProperty("fileName", fileName != null ? fileName : fileUrl.substring(fileUrl.lastIndexOf('/') + 1));
    try {
      r.addProperty("fileSize", size == null ? 0L : Long.parseLong(size.trim()));
    } catch (NumberFormatException e) {
      throw new Call.Fail(400, "fileSize is not a number: " + size);
    }
    r.addProperty("fileType", Call.integer(q, "fileType", 1));
    r.addProperty("fileUrl", fileUrl);
    String thumb = Call.string(q, "thumbImage");
    r.addProperty("thumbImage", thumb == null ? fileUrl : thumb);
    r.addProperty("createTime", Accounts.now());
    r.addProperty("owner", owner);
    records.add(r);
    return String.valueOf(r.get("id").getAsInt());
  }

  /** The records themselves, for the print-history family (lock this object while using them). */
  List<JsonObject> records() {
    return records;
  }

  // ---- for tests

  /** Every recorded print, oldest first; "owner" is "user:<id>" or "tourist:<id>". */
  public synchronized List<JsonObject> all() {
    List<JsonObject> copy = new ArrayList<>();
    records.forEach(r -> copy.add(r.deepCopy()));
    return copy;
  }

  /** The prints of one owner, newest first (the order a history shows). */
  public synchronized List<JsonObject> of(String owner) {
    List<JsonObject> mine = new ArrayList<>();
    for (JsonObject r : records) {
      if (r.get("owner").getAsString().equals(owner)) mine.add(0, r.deepCopy());
    }
    return mine;
  }
}
