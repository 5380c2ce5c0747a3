/*
 * The seed data of the stand-in for the app's server, read from the class path where the pom puts
 * stubs/server/data (as server-data/): JSON files, where "{base}" stands for the server's URL and
 * a leading // line says what the file is, and the files the server hands out.
 */
package com.dorrilix.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

final class Seed {
  private Seed() {}

  /** A seed JSON file (lenient: its // comments are skipped), with {base} made the server's URL. */
  static JsonElement json(String name) {
    byte[] bytes = bytes(name);
    if (bytes == null) throw new IllegalStateException("no seed file server-data/" + name);
    String text = new String(bytes, StandardCharsets.UTF_8).replace("{base}", StandInServer.url());
    return JsonParser.parseString(text);
  }

  /** A data file's bytes, or null when there is none. */
  static byte[] bytes(String path) {
    if (path.contains("..") || path.contains("//")) return null;
    try (InputStream in = Seed.class.getResourceAsStream("/server-data/" + path)) {
      return in == null ? null : in.readAllBytes();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  static String contentType(String path) {
    if (path.endsWith(".png")) return "image/png";
    if (path.endsWith(".html")) return "text/html; charset=utf-8";
    if (path.endsWith(".json")) return "application/json; charset=utf-8";
    return "application/octet-stream";
  }
}
