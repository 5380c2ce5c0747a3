/*
 * Stand-in for the device's log and its logcat tool, which a desktop JVM doesn't have. The app's
 * android.util.Log calls (Robolectric's ShadowLog) are written to a log buffer file in logcat's
 * threadtime format ("MM-dd HH:mm:ss.SSS  pid  tid L tag     : message", one line per message
 * line), and the setting logcat.command, which LogcatConfig.init reads, is pointed at a command
 * that prints the buffer and then follows it, as logcat does, until it is stopped or this JVM ends.
 *
 *   StandInLogcat.start();        // before LogcatConfig.init
 *   Log.w("Tag", "message");      // the app logs as usual
 *   StandInLogcat.stop();
 */
package com.dorrilix.devices;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.shadows.ShadowLog;

public final class StandInLogcat {
  /** How ShadowLog prints a message: "L/tag: message". */
  private static final Pattern SHADOW_LINE = Pattern.compile("([VDIWEA])/(.*?): (.*)", Pattern.DOTALL);
  private static final long PID = ProcessHandle.current().pid();

  private StandInLogcat() {}

  public static synchronized void start() {
    try {
      File buffer = File.createTempFile("logcat", ".txt");
      buffer.deleteOnExit();
      ShadowLog.stream = new PrintStream(new FileOutputStream(buffer, true), true, StandardCharsets.UTF_8) {
        @Override
        public void println(String line) {
          Matcher m = SHADOW_LINE.matcher(line);
          if (!m.matches()) {
            super.println(line);
            return;
          }
          String time = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
          long tid = Thread.currentThread().getId();
          StringBuilder out = new StringBuilder();
          for (String part : m.group(3).split("\n", -1)) {
            out.append(String.format(Locale.US, "%s %5d %5d %s %-8s: %s%n", time, PID, tid, m.group(1), m.group(2), part));
          }
          print(out);
        }
      };
      System.setProperty("logcat.command", "tail -n +1 --pid=" + PID + " -f " + buffer.getPath());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public static synchronized void stop() {
    if (ShadowLog.stream != null) ShadowLog.stream.close();
    ShadowLog.stream = null;
    System.clearProperty("logcat.command");
  }
}
