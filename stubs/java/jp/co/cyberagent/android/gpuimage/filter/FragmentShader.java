/*
 * Part of the stand-in for GPUImage (jp.co.cyberagent.android:gpuimage): runs a filter's GLSL
 * fragment shader for each pixel on the CPU. It reads the GLSL ES such filters are written in:
 * precision, varying, uniform and attribute lines, and a main() of declarations (float, int, bool,
 * vec2-4) and assignments (=, +=, -=, *=, /=, also to swizzles such as color.rgb) over expressions
 * with + - * / (component-wise, scalars spread), comparisons, && || !, ?:, swizzles, vecN(...) and
 * float(...), and the functions texture2D, dot, fract, floor, abs, sin, cos, sqrt, pow, min, max,
 * clamp, mix, step and length. textureCoordinate is the pixel's centre (0 to 1),
 * inputImageTexture the image (sampled at the nearest pixel) and gl_FragColor the result. Uniforms
 * read 0, since GL locations can't be given here.
 */
package jp.co.cyberagent.android.gpuimage.filter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class FragmentShader {
  private interface Expr {
    float[] eval(float[][] vars, Frame frame);
  }

  private interface Stmt {
    void run(float[][] vars, Frame frame);
  }

  /** The image being read: the source pixels and their size. */
  private static final class Frame {
    float[] src;
    int width;
    int height;
  }

  private final Map<String, Integer> slots = new HashMap<>();
  private final List<Integer> sizes = new ArrayList<>();
  private final List<Stmt> body = new ArrayList<>();
  private final List<String> tokens = new ArrayList<>();
  private int pos;

  FragmentShader(String source) {
    tokenize(source.replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\\n]*", ""));
    slot("textureCoordinate", 2);
    slot("gl_FragColor", 4);
    slot("inputImageTexture", 1);
    parseProgram();
  }

  void run(float[] rgba, int width, int height) {
    Frame frame = new Frame();
    frame.src = rgba.clone();
    frame.width = width;
    frame.height = height;
    float[][] vars = new float[sizes.size()][];
    int coord = slots.get("textureCoordinate");
    int out = slots.get("gl_FragColor");
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        // Every variable, locals included, starts each pixel at zero, where GLSL leaves an
        // uninitialised local undefined.
        for (int s = 0; s < vars.length; s++) vars[s] = new float[sizes.get(s)];
        vars[coord][0] = (x + 0.5f) / width;
        vars[coord][1] = (y + 0.5f) / height;
        for (Stmt stmt : body) stmt.run(vars, frame);
        int i = (y * width + x) * 4;
        for (int c = 0; c < 4; c++) rgba[i + c] = GPUImageFilter.clamp(vars[out][c]);
      }
    }
  }

  // ---- parsing

  private void tokenize(String s) {
    int i = 0;
    while (i < s.length()) {
      char c = s.charAt(i);
      if (Character.isWhitespace(c)) {
        i++;
      } else if (Character.isLetter(c) || c == '_') {
        int j = i;
        while (j < s.length() && (Character.isLetterOrDigit(s.charAt(j)) || s.charAt(j) == '_')) j++;
        tokens.add(s.substring(i, j));
        i = j;
      } else if (Character.isDigit(c) || (c == '.' && i + 1 < s.length() && Character.isDigit(s.charAt(i + 1)))) {
        int j = i;
        while (j < s.length() && (Character.isDigit(s.charAt(j)) || s.charAt(j) == '.')) j++;
        tokens.add(s.substring(i, j));
        i = j;
      } else {
        String two = i + 1 < s.length() ? s.substring(i, i + 2) : "";
        if (List.of("<=", ">=", "==", "!=", "&&", "||", "+=", "-=", "*=", "/=").contains(two)) {
          tokens.add(two);
          i += 2;
        } else {
          tokens.add(String.valueOf(c));
          i++;
        }
      }
    }
  }

  private String peek() {
    return pos < tokens.size() ? tokens.get(pos) : "";
  }

  private String next() {
    if (pos >= tokens.size()) throw new IllegalArgumentException("shader ends early");
    return tokens.get(pos++);
  }

  private void expect(String t) {
    String got = next();
    if (!got.equals(t)) throw new IllegalArgumentException("shader: expected " + t + ", found " + got);
  }

  private static int sizeOf(String type) {
    switch (type) {
      case "vec2": return 2;
      case "vec3": return 3;
      case "vec4": return 4;
      case "float": case "int": case "bool": case "sampler2D": return 1;
      default: return -1;
    }
  }

  private int slot(String name, int size) {
    Integer s = slots.get(name);
    if (s != null) return s;
    slots.put(name, sizes.size());
    sizes.add(size);
    return sizes.size() - 1;
  }

  private void parseProgram() {
    while (pos < tokens.size()) {
      String t = next();
      if (t.equals("precision")) {
        while (!next().equals(";")) { }
      } else if (t.equals("varying") || t.equals("uniform") || t.equals("attribute")) {
        String type = next();
        if (sizeOf(type) == -1) type = next(); // a precision qualifier
        slot(next(), sizeOf(type));
        expect(";");
      } else if (t.equals("void")) {
        expect("main");
        expect("(");
        expect(")");
        expect("{");
        while (!peek().equals("}")) body.add(statement());
        expect("}");
      } else {
        throw new IllegalArgumentException("shader: unexpected " + t);
      }
    }
  }

  private Stmt statement() {
    int size = sizeOf(peek());
    if (size > 0 && !tokens.get(pos + 1).equals("(")) {
      next();
      int target = slot(next(), size);
      Expr value = peek().equals("=") ? after("=") : null;
      expect(";");
      if (value == null) return (v, f) -> { };
      // A declaration pads a narrower value with its last component, so vec4 c = v3 holds (x, y,
      // z, z), where GLSL rejects the size mismatch.
      return (v, f) -> v[target] = fit(value.eval(v, f), size);
    }
    String name = next();
    Integer target = slots.get(name);
    if (target == null) throw new IllegalArgumentException("shader: unknown " + name);
    int[] lanes = null;
    if (peek().equals(".")) {
      next();
      lanes = lanes(next());
    }
    String op = next();
    Expr value = expression();
    expect(";");
    int[] at = lanes;
    return (v, f) -> {
      float[] dst = v[target];
      float[] val = value.eval(v, f);
      int n = at == null ? dst.length : at.length;
      for (int k = 0; k < n; k++) {
        int d = at == null ? k : at[k];
        float x = val[val.length == 1 ? 0 : k];
        switch (op) {
          case "=": dst[d] = x; break;
          case "+=": dst[d] += x; break;
          case "-=": dst[d] -= x; break;
          case "*=": dst[d] *= x; break;
          case "/=": dst[d] /= x; break;
          default: throw new IllegalArgumentException("shader: unknown operator " + op);
        }
      }
    };
  }

  private Expr after(String t) {
    expect(t);
    return expression();
  }

  private Expr expression() {
    Expr cond = binary(0);
    if (!peek().equals("?")) return cond;
    next();
    Expr yes = expression();
    expect(":");
    Expr no = expression();
    return (v, f) -> cond.eval(v, f)[0] != 0 ? yes.eval(v, f) : no.eval(v, f);
  }

  private static final List<List<String>> LEVELS = List.of(
      List.of("||"), List.of("&&"), List.of("==", "!="), List.of("<", ">", "<=", ">="),
      List.of("+", "-"), List.of("*", "/"));

  private Expr binary(int level) {
    if (level == LEVELS.size()) return unary();
    Expr left = binary(level + 1);
    while (LEVELS.get(level).contains(peek())) {
      String op = next();
      Expr l = left;
      Expr r = binary(level + 1);
      left = (v, f) -> combine(op, l.eval(v, f), r.eval(v, f));
    }
    return left;
  }

  private static float[] combine(String op, float[] a, float[] b) {
    int n = Math.max(a.length, b.length);
    float[] out = new float[n];
    for (int k = 0; k < n; k++) {
      float x = a[a.length == 1 ? 0 : k];
      float y = b[b.length == 1 ? 0 : k];
      switch (op) {
        case "+": out[k] = x + y; break;
        case "-": out[k] = x - y; break;
        case "*": out[k] = x * y; break;
        // All values are floats, so an int division such as 5 / 2 gives 2.5, where GLSL integer
        // division gives 2.
        case "/": out[k] = x / y; break;
        case "<": out[k] = x < y ? 1 : 0; break;
        case ">": out[k] = x > y ? 1 : 0; break;
        case "<=": out[k] = x <= y ? 1 : 0; break;
        case ">=": out[k] = x >= y ? 1 : 0; break;
        case "==": out[k] = x == y ? 1 : 0; break;
        case "!=": out[k] = x != y ? 1 : 0; break;
        case "&&": out[k] = x != 0 && y != 0 ? 1 : 0; break;
        default: out[k] = x != 0 || y != 0 ? 1 : 0; break;
      }
    }
    return out;
  }

  private Expr unary() {
    if (peek().equals("-") || peek().equals("!") || peek().equals("+")) {
      String op = next();
      Expr e = unary();
      if (op.equals("+")) return e;
      return (v, f) -> {
        float[] x = e.eval(v, f).clone();
        for (int k = 0; k < x.length; k++) x[k] = op.equals("-") ? -x[k] : (x[k] == 0 ? 1 : 0);
        return x;
      };
    }
    Expr e = primary();
    while (peek().equals(".")) {
      next();
      int[] at = lanes(next());
      Expr base = e;
      e = (v, f) -> {
        float[] x = base.eval(v, f);
        float[] out = new float[at.length];
        for (int k = 0; k < at.length; k++) out[k] = x[at[k]];
        return out;
      };
    }
    return e;
  }

  private Expr primary() {
    String t = next();
    if (t.equals("(")) {
      Expr e = expression();
      expect(")");
      return e;
    }
    if (Character.isDigit(t.charAt(0)) || t.charAt(0) == '.') {
      float[] value = {Float.parseFloat(t)};
      return (v, f) -> value;
    }
    if (peek().equals("(")) {
      next();
      List<Expr> args = new ArrayList<>();
      while (!peek().equals(")")) {
        args.add(expression());
        if (peek().equals(",")) next();
      }
      expect(")");
      return call(t, args.toArray(new Expr[0]));
    }
    if (t.equals("true") || t.equals("false")) {
      float[] value = {t.equals("true") ? 1 : 0};
      return (v, f) -> value;
    }
    Integer s = slots.get(t);
    if (s == null) throw new IllegalArgumentException("shader: unknown " + t);
    int at = s;
    return (v, f) -> v[at];
  }

  private Expr call(String name, Expr[] args) {
    int size = sizeOf(name);
    // Constructors only copy components: int(2.7) stays 2.7 and bool(0.5) stays 0.5, where GLSL
    // gives 2 and true. With too few components the last one repeats, as in vec4(a, b) giving (a,
    // b, b, b), where GLSL rejects this unless there is a single scalar.
    if (size > 0) {
      return (v, f) -> {
        List<Float> all = new ArrayList<>();
        for (Expr a : args) for (float x : a.eval(v, f)) all.add(x);
        float[] out = new float[size];
        for (int k = 0; k < size; k++) out[k] = all.get(all.size() == 1 ? 0 : Math.min(k, all.size() - 1));
        return out;
      };
    }
    switch (name) {
      case "texture2D":
        return (v, f) -> {
          // The sampler argument is never evaluated, so every texture2D call reads the input
          // image, even through a second sampler uniform, where GL samples the texture bound to
          // that sampler.
          float[] uv = args[1].eval(v, f);
          int x = Math.max(0, Math.min(f.width - 1, (int) Math.floor(uv[0] * f.width)));
          int y = Math.max(0, Math.min(f.height - 1, (int) Math.floor(uv[1] * f.height)));
          int i = (y * f.width + x) * 4;
          return new float[] {f.src[i], f.src[i + 1], f.src[i + 2], f.src[i + 3]};
        };
      case "dot":
        return (v, f) -> {
          float[] a = args[0].eval(v, f);
          float[] b = args[1].eval(v, f);
          float sum = 0;
          for (int k = 0; k < a.length; k++) sum += a[k] * b[k];
          return new float[] {sum};
        };
      case "length":
        return (v, f) -> {
          float sum = 0;
          for (float x : args[0].eval(v, f)) sum += x * x;
          return new float[] {(float) Math.sqrt(sum)};
        };
      case "fract": return each(args, x -> x[0] - (float) Math.floor(x[0]));
      case "floor": return each(args, x -> (float) Math.floor(x[0]));
      case "abs": return each(args, x -> Math.abs(x[0]));
      case "sin": return each(args, x -> (float) Math.sin(x[0]));
      case "cos": return each(args, x -> (float) Math.cos(x[0]));
      case "sqrt": return each(args, x -> (float) Math.sqrt(x[0]));
      case "pow": return each(args, x -> (float) Math.pow(x[0], x[1]));
      case "min": return each(args, x -> Math.min(x[0], x[1]));
      case "max": return each(args, x -> Math.max(x[0], x[1]));
      case "clamp": return each(args, x -> Math.max(x[1], Math.min(x[2], x[0])));
      case "mix": return each(args, x -> x[0] + (x[1] - x[0]) * x[2]);
      case "step": return each(args, x -> x[1] < x[0] ? 0 : 1);
      default: throw new IllegalArgumentException("shader: unknown function " + name);
    }
  }

  private interface Lane {
    float apply(float[] x);
  }

  /** A component-wise function of its arguments (scalars spread over the widest). */
  private static Expr each(Expr[] args, Lane lane) {
    return (v, f) -> {
      float[][] vals = new float[args.length][];
      int n = 1;
      for (int a = 0; a < args.length; a++) {
        vals[a] = args[a].eval(v, f);
        n = Math.max(n, vals[a].length);
      }
      float[] out = new float[n];
      float[] x = new float[args.length];
      for (int k = 0; k < n; k++) {
        for (int a = 0; a < args.length; a++) x[a] = vals[a][vals[a].length == 1 ? 0 : k];
        out[k] = lane.apply(x);
      }
      return out;
    };
  }

  private static int[] lanes(String swizzle) {
    int[] out = new int[swizzle.length()];
    for (int k = 0; k < out.length; k++) {
      char c = swizzle.charAt(k);
      out[k] = "xrs".indexOf(c) >= 0 ? 0 : "ygt".indexOf(c) >= 0 ? 1 : "zbp".indexOf(c) >= 0 ? 2 : 3;
    }
    return out;
  }

  private static float[] fit(float[] value, int size) {
    if (value.length == size) return value.clone();
    float[] out = new float[size];
    for (int k = 0; k < size; k++) out[k] = value[value.length == 1 ? 0 : Math.min(k, value.length - 1)];
    return out;
  }
}
