/*
 * Printer models and their firmware in the stand-in for the app's server (device_models.json,
 * firmware/*.bin). Serves the device family (module_main HomeApi, module_device DeviceApi):
 *   POST /tattoo/device/v2/model  -> [DeviceInfo], each with its newest firmware
 *   POST /tattoo/device/version   {id, type, os_version, deviceName, sn} -> DeviceInfo of that model;
 *                                 version_link names the newest firmware only when it is newer
 *                                 than the printer's os_version, else it is ""
 *   GET  /firmware/{model}-{version}.bin -> the firmware image
 */
package com.dorrilix.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Devices {
  private final Map<String, JsonObject> models = new LinkedHashMap<>(); // type -> DeviceInfo less version_link
  private final Map<String, String> firmwareNames = new HashMap<>(); // type -> newest image's name
  private final Map<String, byte[]> firmware = new HashMap<>(); // image name -> bytes

  Devices() {
    for (JsonElement e : Seed.json("device_models.json").getAsJsonArray()) {
      JsonObject m = e.getAsJsonObject();
      String type = m.get("type").getAsString();
      String name = m.remove("firmware").getAsString();
      byte[] image = Seed.bytes("firmware/" + name);
      if (image == null) throw new IllegalStateException("no firmware " + name);
      models.put(type, m);
      firmwareNames.put(type, name);
      firmware.put(name, image);
    }
  }

  void routes(Routes r) {
    r.post("/tattoo/device/v2/model", c -> {
      List<JsonObject> all = new ArrayList<>();
      for (String type : models.keySet()) all.add(info(type, true));
      return all;
    });
    r.post("/tattoo/device/version", this::version);
    r.get("/firmware/*", c -> {
      byte[] image = image(c.rest);
      if (image == null) return new Call.Raw(404, "text/plain", ("no firmware " + c.rest).getBytes());
      return new Call.Raw(200, "application/octet-stream", image);
    });
  }

  private synchronized Object version(Call c) {
    JsonObject q = c.json();
    String type = Call.string(q, "type");
    if (type == null || !models.containsKey(type)) {
      // fall back to the id the model list gave the app
      int id = Call.integer(q, "id", -1);
      type = models.values().stream().filter(m -> m.get("id").getAsInt() == id)
          .map(m -> m.get("type").getAsString()).findFirst()
          .orElseThrow(() -> new Call.Fail(404, "unknown printer model " + Call.string(q, "type")));
    }
    String installed = Call.string(q, "os_version");
    String newest = models.get(type).get("os_version").getAsString();
    return info(type, installed != null && newer(newest, installed));
  }

  private JsonObject info(String type, boolean withLink) {
    JsonObject o = models.get(type).deepCopy();
    o.addProperty("check", false);
    o.addProperty("version_link", withLink ? StandInServer.url() + "/firmware/" + firmwareNames.get(type) : "");
    return o;
  }

  /** Whether version a is newer than b, number by number ("1.10.0" > "1.9.3"). */
  static boolean newer(String a, String b) {
    String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
    String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
    for (int i = 0; i < Math.max(x.length, y.length); i++) {
      long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
      long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
      if (p != q) return p > q;
    }
    return false;
  }

  // ---- for tests

  /** Publishes a newer firmware for model ("ITP06S", ...): the version checks offer it from now on. */
  public synchronized void publishFirmware(String model, String version, byte[] image) {
    JsonObject m = models.get(model);
    if (m == null) throw new IllegalArgumentException("no model " + model);
    String name = model + "-" + version + ".bin";
    m.addProperty("os_version", version);
    firmwareNames.put(model, name);
    firmware.put(name, image.clone());
  }

  /** A firmware image by its name ("ITP06-1.2.1.bin"), or null. */
  public synchronized byte[] image(String name) {
    byte[] b = firmware.get(name);
    return b == null ? null : b.clone();
  }

  /** The newest firmware version of model. */
  public synchronized String newestVersion(String model) {
    return models.get(model).get("os_version").getAsString();
  }
}
