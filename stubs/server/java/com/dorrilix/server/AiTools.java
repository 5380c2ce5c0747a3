/*
 * The AI tools in the stand-in for the app's server (module_ai AIApi): each call is a task that runs
 * on the server and finishes with pictures it computes from the input, charged to the caller (the
 * token's user, else the tourist of device_id) at the M-bean prices of getMBeanConfiguration
 * (app.json "mbean": aiGenerate, aiRg, aiFilter). Serves:
 *   GET  /tattoo/ai/function/getTattooAspectRatioAndModelStyle -> AIFilterEffectBean (ai_styles.json)
 *   POST /tattoo/ai/function/textGenerateImage  AICreateReq {aspectRatio, prompt, stylePreset, taskId}
 *        -> AICreationBean {fileUrls: two pictures drawn from the prompt's characters in the style, at
 *           the ratio, mBean: what is left}
 *   POST /tattoo/ai/function/removeBackGroupGenerate  multipart file, taskId
 *        -> AICutoutBean {fileUrl: the picture with its background (the border's colour, and what
 *           touches it) transparent, mBean}
 *   POST /tattoo/ai/function/aIFilterImage  multipart file, stylePreset, taskId -> AIFilterBean {fileUrl, mBean}
 *   POST /tattoo/ai/function/getTaskResult  {taskIds} -> [TaskIdResultRespItem] of the caller's finished
 *        tasks among them (taskResult: the pictures' URLs, comma-separated)
 *   GET  /ai/results/{name}.png  a picture a task made
 * A call waits for its task and answers when it finishes. Tests can hold the tasks (hold/release) and
 * make the waiting calls give up with HTTP 504 (loseAnswers), as a gateway does, while their tasks
 * still run: the app then finds them through getTaskResult.
 */
package com.dorrilix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;
import javax.imageio.ImageIO;

public final class AiTools {
  /** One task: what was asked, by whom, and the URLs of its pictures once it has finished. */
  public static final class Task {
    public final String taskId;
    /** "aiGenerate", "aiRg" (cutout) or "aiFilter", as getMBeanConfiguration names the prices. */
    public final String kind;
    public final String owner;
    /** The request's fields (for a picture: stylePreset, taskId). */
    public final JsonObject input;
    final int id;
    final String createTime = Accounts.now();
    final int mBeanLeft;
    List<String> urls;

    Task(int id, String taskId, String kind, String owner, JsonObject input, int mBeanLeft) {
      this.id = id;
      this.taskId = taskId;
      this.kind = kind;
      this.owner = owner;
      this.input = input;
      this.mBeanLeft = mBeanLeft;
    }

    public synchronized List<String> urls() {
      return urls == null ? null : new ArrayList<>(urls);
    }
  }

  static {
    System.setProperty("java.awt.headless", "true");
  }

  private final Accounts accounts;
  private final JsonObject choices = Seed.json("ai_styles.json").getAsJsonObject();
  private final JsonObject prices = Seed.json("app.json").getAsJsonObject().getAsJsonObject("mbean");
  private final Map<String, Task> tasks = new LinkedHashMap<>();
  private final Map<String, byte[]> pictures = new HashMap<>();
  private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
    Thread t = new Thread(r, "stand-in-ai-tasks");
    t.setDaemon(true);
    return t;
  });
  private boolean held;
  private int lostAnswers;

  AiTools(Accounts accounts) {
    this.accounts = accounts;
  }

  void routes(Routes r) {
    r.get("/tattoo/ai/function/getTattooAspectRatioAndModelStyle", c -> choices.deepCopy());
    r.post("/tattoo/ai/function/textGenerateImage", this::create);
    r.post("/tattoo/ai/function/removeBackGroupGenerate", this::cutout);
    r.post("/tattoo/ai/function/aIFilterImage", this::filter);
    r.post("/tattoo/ai/function/getTaskResult", this::results);
    r.get("/ai/results/*", c -> {
      byte[] b = pictureBytes(c.rest);
      return b == null ? new Call.Raw(404, "text/plain", ("no picture " + c.rest).getBytes())
          : new Call.Raw(200, "image/png", b);
    });
  }

  private Object create(Call c) throws InterruptedException {
    JsonObject q = c.json();
    String prompt = Call.string(q, "prompt");
    if (prompt == null) throw new Call.Fail(400, "prompt is empty");
    String style = Call.string(q, "stylePreset");
    if (style == null) style = values("modelStyle").get(0);
    if (!values("modelStyle").contains(style)) throw new Call.Fail(400, "no style " + style);
    int[] size = size(Call.string(q, "aspectRatio"));
    String drawn = style;
    Task t = run(c, "aiGenerate", Call.string(q, "taskId"), q, () -> List.of(
        draw(prompt, drawn, size[0], size[1], 0), draw(prompt, drawn, size[0], size[1], 1)));
    if (t == null) return lost();
    JsonObject o = new JsonObject();
    JsonArray urls = new JsonArray();
    t.urls().forEach(urls::add);
    o.add("fileUrls", urls);
    o.addProperty("mBean", String.valueOf(t.mBeanLeft));
    return o;
  }

  private Object cutout(Call c) throws InterruptedException {
    Map<String, Part> parts = Part.parse(c);
    BufferedImage in = picture(parts.get("file"));
    Task t = run(c, "aiRg", text(parts, "taskId"), fields(parts), () -> List.of(cutout(in)));
    return t == null ? lost() : single(t);
  }

  private Object filter(Call c) throws InterruptedException {
    Map<String, Part> parts = Part.parse(c);
    BufferedImage in = picture(parts.get("file"));
    String style = text(parts, "stylePreset");
    if (style != null && !values("filterStyle").contains(style)) throw new Call.Fail(400, "no filter " + style);
    Task t = run(c, "aiFilter", text(parts, "taskId"), fields(parts), () -> List.of(filter(in, style)));
    return t == null ? lost() : single(t);
  }

  private synchronized Object results(Call c) {
    String owner = accounts.owner(c);
    JsonArray out = new JsonArray();
    JsonElement ids = c.json().get("taskIds");
    if (ids == null || !ids.isJsonArray()) throw new Call.Fail(400, "taskIds is missing");
    for (JsonElement id : ids.getAsJsonArray()) {
      Task t = tasks.get(id.getAsString());
      if (t == null || !t.owner.equals(owner) || t.urls() == null) continue;
      JsonObject item = new JsonObject();
      item.addProperty("createtime", t.createTime);
      item.addProperty("id", t.id);
      item.addProperty("taskId", t.taskId);
      item.add("taskIds", null);
      item.addProperty("taskResult", String.join(",", t.urls()));
      out.add(item);
    }
    return out;
  }

  /**
   * Charges the caller and runs the task; returns it once finished, or null when the answer is
   * lost first (loseAnswers).
   */
  private Task run(Call c, String kind, String taskId, JsonObject input, Supplier<List<BufferedImage>> make)
      throws InterruptedException {
    String owner = accounts.owner(c);
    if (owner == null) throw new Call.Fail(401, "no user or tourist");
    Task t;
    int lost;
    synchronized (this) {
      String id = taskId != null ? taskId : UUID.randomUUID().toString().replace("-", "");
      if (tasks.containsKey(id)) throw new Call.Fail(400, "task " + id + " exists");
      int left = accounts.charge(owner, prices.getAsJsonObject(kind).get("itemValue").getAsInt());
      t = new Task(tasks.size() + 1, id, kind, owner, input, left);
      tasks.put(id, t);
      lost = lostAnswers;
    }
    worker.execute(() -> finish(t, make));
    synchronized (this) {
      while (t.urls() == null && lost == lostAnswers) wait();
      return t.urls() == null ? null : t;
    }
  }

  private void finish(Task t, Supplier<List<BufferedImage>> make) {
    synchronized (this) {
      while (held) {
        try {
          wait();
        } catch (InterruptedException e) {
          return;
        }
      }
    }
    List<BufferedImage> made = make.get();
    List<String> urls = new ArrayList<>();
    synchronized (this) {
      for (int i = 0; i < made.size(); i++) {
        String name = t.taskId + (made.size() > 1 ? "-" + (i + 1) : "") + ".png";
        pictures.put(name, png(made.get(i)));
        urls.add(StandInServer.url() + "/ai/results/" + name);
      }
      synchronized (t) {
        t.urls = urls;
      }
      notifyAll();
    }
  }

  private static Object lost() {
    return new Call.Raw(504, "text/plain", "gateway timeout: the task is still running".getBytes());
  }

  private static JsonObject single(Task t) {
    JsonObject o = new JsonObject();
    o.addProperty("fileUrl", t.urls().get(0));
    o.addProperty("mBean", String.valueOf(t.mBeanLeft));
    return o;
  }

  private List<String> values(String list) {
    List<String> v = new ArrayList<>();
    for (JsonElement e : choices.getAsJsonArray(list)) v.add(e.getAsJsonObject().get("value").getAsString());
    return v;
  }

  /** The picture's size for a "W:H" ratio: 512 pixels on its long side. */
  private static int[] size(String ratio) {
    String[] p = ratio == null ? new String[0] : ratio.split(":");
    try {
      int w = Integer.parseInt(p[0].trim());
      int h = Integer.parseInt(p[1].trim());
      if (p.length == 2 && w > 0 && h > 0) return new int[] {512 * w / Math.max(w, h), 512 * h / Math.max(w, h)};
    } catch (RuntimeException ignored) {
      // answered below
    }
    throw new Call.Fail(400, "aspectRatio is not W:H: " + ratio);
  }

  // ---- the pictures

  /**
   * The prompt drawn as a grid of marks, one cell per character, each mark's pattern made from
   * the character, its place and the variant: squares (blackwork), dots (dotwork), outlines
   * (line-art), or squares in the character's colour (watercolor), black on white.
   */
  static BufferedImage draw(String prompt, String style, int w, int h, int variant) {
    BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = img.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, w, h);
    int n = prompt.length();
    int cols = (int) Math.ceil(Math.sqrt((double) n * w / h));
    int rows = (n + cols - 1) / cols;
    int cell = Math.max(5, Math.min(w / cols, h / rows));
    int dot = cell / 5;
    for (int i = 0; i < n; i++) {
      char ch = prompt.charAt(i);
      int bits = Integer.rotateLeft(ch * 0x9E3779B1 ^ (i + 1) * 0x85EBCA6B, variant * 7);
      g.setColor(style.equals("watercolor") ? Color.getHSBColor((ch * 37 % 360) / 360f, .6f, .85f) : Color.BLACK);
      int x0 = (i % cols) * cell;
      int y0 = (i / cols) * cell;
      for (int y = 0; y < 5; y++) {
        for (int x = 0; x < 3; x++) {
          if ((bits >>> (y * 3 + x) & 1) == 0) continue;
          for (int px : new int[] {x, 4 - x}) {
            int left = x0 + px * dot;
            int top = y0 + y * dot;
            switch (style) {
              case "dotwork" -> g.fillOval(left, top, dot, dot);
              case "line-art" -> g.drawRect(left, top, dot - 1, dot - 1);
              default -> g.fillRect(left, top, dot, dot);
            }
          }
        }
      }
    }
    g.dispose();
    return img;
  }

  /** The picture with its background transparent: the commonest border colour, and every pixel
   * near it that the border reaches. */
  static BufferedImage cutout(BufferedImage in) {
    int w = in.getWidth();
    int h = in.getHeight();
    BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
    Map<Integer, Integer> border = new HashMap<>();
    ArrayDeque<int[]> todo = new ArrayDeque<>();
    for (int x = 0; x < w; x++) {
      for (int y = 0; y < h; y++) {
        out.setRGB(x, y, in.getRGB(x, y));
        if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
          border.merge(in.getRGB(x, y) | 0xFF000000, 1, Integer::sum);
          todo.add(new int[] {x, y});
        }
      }
    }
    int bg = border.entrySet().stream().max(Map.Entry.comparingByValue()).orElseThrow().getKey();
    boolean[] seen = new boolean[w * h];
    while (!todo.isEmpty()) {
      int[] p = todo.poll();
      int x = p[0];
      int y = p[1];
      if (x < 0 || y < 0 || x >= w || y >= h || seen[y * w + x]) continue;
      seen[y * w + x] = true;
      int c = in.getRGB(x, y);
      if ((c >>> 24) > 0 && distance(c, bg) > 48) continue;
      out.setRGB(x, y, c & 0x00FFFFFF);
      todo.add(new int[] {x + 1, y});
      todo.add(new int[] {x - 1, y});
      todo.add(new int[] {x, y + 1});
      todo.add(new int[] {x, y - 1});
    }
    return out;
  }

  /** The picture through the filter: "sketch" (its edges, dark on white), "black-white",
   * "invert", "sepia"; "original", or none, leaves it as it is. */
  static BufferedImage filter(BufferedImage in, String style) {
    int w = in.getWidth();
    int h = in.getHeight();
    BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
    for (int y = 0; y < h; y++) {
      for (int x = 0; x < w; x++) {
        int c = in.getRGB(x, y);
        int a = c >>> 24;
        int r = c >> 16 & 255;
        int g = c >> 8 & 255;
        int b = c & 255;
        int v;
        switch (style == null ? "original" : style) {
          case "black-white" -> v = gray(c) < 128 ? 0 : 255;
          case "invert" -> {
            r = 255 - r;
            g = 255 - g;
            b = 255 - b;
            v = -1;
          }
          case "sepia" -> {
            int sr = Math.min(255, (int) (r * .393 + g * .769 + b * .189));
            int sg = Math.min(255, (int) (r * .349 + g * .686 + b * .168));
            b = Math.min(255, (int) (r * .272 + g * .534 + b * .131));
            r = sr;
            g = sg;
            v = -1;
          }
          case "sketch" -> {
            int gx = gray(at(in, x + 1, y)) - gray(at(in, x - 1, y));
            int gy = gray(at(in, x, y + 1)) - gray(at(in, x, y - 1));
            v = 255 - Math.min(255, Math.abs(gx) + Math.abs(gy));
          }
          default -> v = -1;
        }
        if (v >= 0) r = g = b = v;
        out.setRGB(x, y, a << 24 | r << 16 | g << 8 | b);
      }
    }
    return out;
  }

  private static int at(BufferedImage img, int x, int y) {
    return img.getRGB(Math.max(0, Math.min(img.getWidth() - 1, x)), Math.max(0, Math.min(img.getHeight() - 1, y)));
  }

  private static int gray(int c) {
    return ((c >> 16 & 255) * 299 + (c >> 8 & 255) * 587 + (c & 255) * 114) / 1000;
  }

  private static int distance(int c, int d) {
    return Math.max(Math.abs((c >> 16 & 255) - (d >> 16 & 255)),
        Math.max(Math.abs((c >> 8 & 255) - (d >> 8 & 255)), Math.abs((c & 255) - (d & 255))));
  }

  private static byte[] png(BufferedImage img) {
    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      ImageIO.write(img, "png", out);
      return out.toByteArray();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private static BufferedImage picture(Part file) {
    if (file == null) throw new Call.Fail(400, "file is missing");
    try {
      BufferedImage img = ImageIO.read(new ByteArrayInputStream(file.bytes));
      if (img != null) return img;
    } catch (IOException ignored) {
      // answered below
    }
    throw new Call.Fail(400, "file is not a picture");
  }

  private static String text(Map<String, Part> parts, String name) {
    Part p = parts.get(name);
    String s = p == null ? "" : new String(p.bytes, StandardCharsets.UTF_8).trim();
    return s.isEmpty() ? null : s;
  }

  private static JsonObject fields(Map<String, Part> parts) {
    JsonObject o = new JsonObject();
    parts.forEach((name, p) -> {
      if (p.fileName == null) o.addProperty(name, text(parts, name));
    });
    return o;
  }

  /** One part of a multipart/form-data body. */
  private record Part(String fileName, byte[] bytes) {
    static Map<String, Part> parse(Call c) {
      String type = c.header("Content-Type");
      int at = type == null ? -1 : type.indexOf("boundary=");
      if (at < 0) throw new Call.Fail(400, "not a multipart body");
      byte[] delimiter = ("--" + type.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
      Map<String, Part> parts = new LinkedHashMap<>();
      byte[] body = c.body;
      int from = indexOf(body, delimiter, 0);
      while (from >= 0) {
        int start = from + delimiter.length;
        if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
        int next = indexOf(body, delimiter, start);
        if (next < 0) break;
        int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
        byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2); // less the CRLF
        parts.put(attribute(head, "name"), new Part(attribute(head, "filename"), content));
        from = next;
      }
      return parts;
    }

    private static String attribute(String head, String name) {
      int at = head.indexOf("; " + name + "=\"");
      if (at < 0) return null;
      int start = at + name.length() + 4;
      return head.substring(start, head.indexOf('"', start));
    }

    private static int indexOf(byte[] in, byte[] what, int from) {
      outer:
      for (int i = from; i <= in.length - what.length; i++) {
        for (int j = 0; j < what.length; j++) {
          if (in[i + j] != what[j]) continue outer;
        }
        return i;
      }
      return -1;
    }
  }

  // ---- for tests

  /** The tasks so far, oldest first. */
  public synchronized List<Task> tasks() {
    return new ArrayList<>(tasks.values());
  }

  /** A picture a task made, by its URL; null when there is none. */
  public synchronized BufferedImage picture(String url) {
    byte[] b = pictures.get(url.substring(url.lastIndexOf('/') + 1));
    try {
      return b == null ? null : ImageIO.read(new ByteArrayInputStream(b));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private synchronized byte[] pictureBytes(String name) {
    return pictures.get(name);
  }

  /** Tasks wait, unfinished, until release. */
  public synchronized void hold() {
    held = true;
  }

  public synchronized void release() {
    held = false;
    notifyAll();
  }

  /** The calls waiting for their tasks now answer HTTP 504; the tasks go on. */
  public synchronized void loseAnswers() {
    lostAnswers++;
    notifyAll();
  }
}
