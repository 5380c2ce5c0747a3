/*
 * An S3-compatible object store in the stand-in for the app's server, for AWSS3Utils (AWS Android
 * SDK TransferUtility / AmazonS3Client) with the endpoint set to this server and path-style access:
 *   PUT    /{bucket}/{key}  single-part PutObject; an aws-chunked body (SigV4 streaming) is decoded
 *   GET    /{bucket}/{key}  GetObject, with "Range: bytes=a-b" answered 206
 *   HEAD   /{bucket}/{key}  GetObjectMetadata
 *   DELETE /{bucket}/{key}  DeleteObject
 * Objects live in memory. Any signature is accepted. ETag is the MD5 of the object, which the SDK
 * checks against its own. Multipart uploads are refused (501).
 */
package com.dorrilix.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class S3 {
  private record Obj(byte[] bytes, String type, String etag, String modified) {}

  private final String bucket;
  private final Map<String, Obj> objects = new LinkedHashMap<>(); // key -> object

  S3(String bucket) {
    this.bucket = bucket;
  }

  void routes(Routes r) {
    String path = "/" + bucket + "/*";
    r.on("PUT", path, this::put);
    r.on("GET", path, c -> read(c, true));
    r.on("HEAD", path, c -> read(c, false));
    r.on("DELETE", path, this::delete);
  }

  private synchronized Object put(Call c) {
    if (c.hasQuery("uploads") || c.hasQuery("uploadId")) {
      return error(501, "NotImplemented", "multipart uploads are not served by the stand-in");
    }
    String sha = c.header("x-amz-content-sha256");
    String encoding = c.header("Content-Encoding");
    boolean chunked = (sha != null && sha.startsWith("STREAMING-"))
        || (encoding != null && encoding.contains("aws-chunked"));
    byte[] bytes = chunked ? dechunk(c.body) : c.body;
    String type = c.header("Content-Type");
    Obj o = new Obj(bytes, type == null ? "application/octet-stream" : type, md5(bytes),
        DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
    objects.put(c.rest, o);
    return new Call.Raw(200, "text/plain", new byte[0]).header("ETag", "\"" + o.etag + "\"");
  }

  private synchronized Object read(Call c, boolean withBody) {
    Obj o = objects.get(c.rest);
    if (o == null) return error(404, "NoSuchKey", "The specified key does not exist.");
    byte[] bytes = o.bytes;
    int status = 200;
    String range = c.header("Range");
    String contentRange = null;
    if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
      String[] ab = range.substring(6).split("-", -1);
      long from = ab[0].isEmpty() ? Math.max(0, bytes.length - Long.parseLong(ab[1])) : Long.parseLong(ab[0]);
      long to = ab[0].isEmpty() || ab[1].isEmpty() ? bytes.length - 1 : Math.min(Long.parseLong(ab[1]), bytes.length - 1);
      if (from >= bytes.length || from > to) {
        return error(416, "InvalidRange", "The requested range is not satisfiable");
      }
      contentRange = "bytes " + from + "-" + to + "/" + bytes.length;
      bytes = Arrays.copyOfRange(bytes, (int) from, (int) to + 1);
      status = 206;
    }
    Call.Raw raw = new Call.Raw(status, o.type, withBody ? bytes : null)
        .header("ETag", "\"" + o.etag + "\"")
        .header("Last-Modified", o.modified)
        .header("Accept-Ranges", "bytes");
    if (!withBody) raw.header("Content-Length", String.valueOf(bytes.length));
    if (contentRange != null) raw.header("Content-Range", contentRange);
    return raw;
  }

  private synchronized Object delete(Call c) {
    objects.remove(c.rest);
    return new Call.Raw(204, "text/plain", null);
  }

  /** Decodes an aws-chunked body: "hex-size;chunk-signature=...\r\n" data "\r\n", up to a 0 chunk. */
  static byte[] dechunk(byte[] body) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    int i = 0;
    while (i < body.length) {
      int eol = i;
      while (eol + 1 < body.length && !(body[eol] == '\r' && body[eol + 1] == '\n')) eol++;
      String head = new String(body, i, eol - i, StandardCharsets.US_ASCII);
      int size = Integer.parseInt(head.split(";")[0].trim(), 16);
      i = eol + 2;
      if (size == 0) break;
      out.write(body, i, size);
      i += size + 2;
    }
    return out.toByteArray();
  }

  private static Call.Raw error(int status, String code, String message) {
    String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>"
        + message + "</Message></Error>";
    return new Call.Raw(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
  }

  private static String md5(byte[] bytes) {
    try {
      return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(bytes));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  // ---- for tests

  /** The object stored under key in the app's bucket, or null. */
  public synchronized byte[] get(String key) {
    Obj o = objects.get(key);
    return o == null ? null : o.bytes.clone();
  }

  /** Stores an object, as if the app had uploaded it. */
  public synchronized void put(String key, byte[] bytes, String contentType) {
    objects.put(key, new Obj(bytes.clone(), contentType, md5(bytes),
        DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC))));
  }

  /** The keys stored, oldest first. */
  public synchronized List<String> keys() {
    return new ArrayList<>(objects.keySet());
  }

  public String bucket() {
    return bucket;
  }
}
