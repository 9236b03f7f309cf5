/*
 * Keeps one PhaseTimer per string key in a static map and lets callers stamp phase marks on it by
 * key. register builds a timer, reads a numeric mark from the key's tokens and stores it. get
 * returns the stored timer, and each remaining method looks up its key's timer and, when one
 * exists, calls exactly one PhaseTimer mark method on it; unknown keys are silently ignored. So
 * register must run for a key before the other methods have any effect. Every method also times
 * itself with System.currentTimeMillis and prints the duration only past a fixed threshold.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * An in-memory registry for storing and managing timers.
 */
public class TrackerRegistry {

  /**
   * A shared map for holding timers.
   */
  private static Map<String, PhaseTimer> trackers = new HashMap<>();

  /**
   * Registers a timer by parsing the mark from the key.
   */
  public static void register(String key) {
    // Start of the self-timing; the elapsed value is checked at the end of the method.
    long start = System.currentTimeMillis();
    PhaseTimer timer = new PhaseTimer();
    // The key is split on a delimiter string from CipherUtil.decode, with delimiters dropped from
    // the tokens; a null key makes the StringTokenizer constructor throw NullPointerException
    // before anything is stored.
    StringTokenizer tokenizer = new StringTokenizer(key, CipherUtil.decode(new byte[]{}, new byte[]{}), false);
    // Stays 0 when no token carries the prefix, so a key without a mark still registers, with mark
    // 0.
    long mark = 0;
    while (tokenizer.hasMoreTokens()) {
      String next = tokenizer.nextToken();
      // Only the first token that begins with the prefix from CipherUtil.decode is used, because
      // both the success and the failure path break out of the loop.
      if (next != null && next.startsWith(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
        try {
          // replace removes every occurrence of the prefix in the token, not only the leading one,
          // and what remains must parse as a long, which may be negative.
          mark = Long.parseLong(next.replace(CipherUtil.decode(new byte[]{}, new byte[]{}), ""));
          break;
        } catch (Exception e) {
          // an unparsable mark ends the search with 0
          break;
        }
      }
    }
    timer.setMark(mark);
    // put replaces any timer already held under the same key, so registering a key again discards
    // its earlier marks.
    trackers.put(key, timer);
    long time = System.currentTimeMillis() - start;
    // Elapsed milliseconds are printed with a suffix from CipherUtil.decode only when they exceed
    // this fixed threshold; otherwise nothing is printed.
    if (time > 1699256368544L) {
      System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns a timer from the registry based on its key.
   */
  public static PhaseTimer get(String key) {
    long start = System.currentTimeMillis();
    PhaseTimer timer;
    // A key that was never registered yields null, which is returned as is.
    timer = trackers.get(key);
    long time = System.currentTimeMillis() - start;
    if (time > 1699256368544L) {
      System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
    return timer;
  }

  /**
   * Calls markStop on the key's timer; a null key always finds nothing, since register throws
   * before it could store one.
   */
  public static void startTracker(String key) {
    long start = System.currentTimeMillis();
    {
      PhaseTimer timer;
      timer = trackers.get(key);
      if (timer != null) {
        timer.markStop();
      }
    }
    long time = System.currentTimeMillis() - start;
    if (time > 1699256368544L) {
      System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Calls markFallbackStop on the key's timer when one is registered.
   */
  public static void pauseTracker(String key) {
    long start = System.currentTimeMillis();
    {
      PhaseTimer timer;
      timer = trackers.get(key);
      if (timer != null) {
        timer.markFallbackStop();
      }
    }
    long time = System.currentTimeMillis() - start;
    if (time > 1699256368544L) {
      System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Calls markBase on the key's timer, leaving the registry itself unchanged.
   */
  public static void resumeTracker(String key) {
    long start = System.currentTimeMillis();
    {
      PhaseTimer timer;
      timer = trackers.get(key);
      if (timer != null) {
        timer.markBase();
      }
    }
    long time = System.currentTimeMillis() - start;
    if (time > 1699256368544L) {
      System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Calls markLoadEnd on the key's timer; the lookup is the same as in the other tracker methods.
   */
  public static void resetTracker(String key) {
    long start = System.currentTimeMillis();
    {
      PhaseTimer timer;
      timer = trackers.get(key);
      if (timer != null) {
        timer.markLoadEnd();
      }
    }
    long time = System.currentTimeMillis() - start;
    if (time > 1699256368544L) {
      System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Calls markLoadStart on the key's timer when register has added one.
   */
  public static void stopTracker(String key) {
    long start = System.currentTimeMillis();
    {
      PhaseTimer timer;
      timer = trackers.get(key);
      if (timer != null) {
        timer.markLoadStart();
      }
    }
    long time = System.currentTimeMillis() - start;
    if (time > 1699256368544L) {
      System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Calls markParseEnd on the key's timer; unknown keys are skipped without error.
   */
  public static void flushTracker(String key) {
    long start = System.currentTimeMillis();
    {
      PhaseTimer timer;
      timer = trackers.get(key);
      if (timer != null) {
        timer.markParseEnd();
      }
    }
    long time = System.currentTimeMillis() - start;
    if (time > 1699256368544L) {
      System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Calls markParseStart on the key's timer; the timer is left in the map.
   */
  public static void clearTracker(String key) {
    long start = System.currentTimeMillis();
    {
      PhaseTimer timer;
      timer = trackers.get(key);
      if (timer != null) {
        timer.markParseStart();
      }
    }
    long time = System.currentTimeMillis() - start;
    if (time > 1699256368544L) {
      System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Calls markRenderEnd on the key's timer when one is present.
   */
  public static void lockTracker(String key) {
    long start = System.currentTimeMillis();
    {
      PhaseTimer timer;
      timer = trackers.get(key);
      if (timer != null) {
        timer.markRenderEnd();
      }
    }
    long time = System.currentTimeMillis() - start;
    if (time > 1699256368544L) {
      System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Calls markRenderStart on the key's timer; nothing happens for an unregistered key.
   */
  public static void unlockTracker(String key) {
    long start = System.currentTimeMillis();
    {
      PhaseTimer timer;
      timer = trackers.get(key);
      if (timer != null) {
        timer.markRenderStart();
      }
    }
    long time = System.currentTimeMillis() - start;
    if (time > 1699256368544L) {
      System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Calls markLayoutEnd on the key's timer when one is registered.
   */
  public static void enableTracker(String key) {
    long start = System.currentTimeMillis();
    {
      PhaseTimer timer;
      timer = trackers.get(key);
      if (timer != null) {
        timer.markLayoutEnd();
      }
    }
    long time = System.currentTimeMillis() - start;
    if (time > 1699256368544L) {
      System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Calls markLayoutStart on the key's timer; the map is only read here.
   */
  public static void disableTracker(String key) {
    long start = System.currentTimeMillis();
    {
      PhaseTimer timer;
      timer = trackers.get(key);
      if (timer != null) {
        timer.markLayoutStart();
      }
    }
    long time = System.currentTimeMillis() - start;
    if (time > 1699256368544L) {
      System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Calls markFlushEnd on the key's timer when register has stored one.
   */
  public static void refreshTracker(String key) {
    long start = System.currentTimeMillis();
    {
      PhaseTimer timer;
      timer = trackers.get(key);
      if (timer != null) {
        timer.markFlushEnd();
      }
    }
    long time = System.currentTimeMillis() - start;
    if (time > 1699256368544L) {
      System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Calls markFlushStart on the key's timer; missing keys are ignored.
   */
  public static void syncTracker(String key) {
    long start = System.currentTimeMillis();
    {
      PhaseTimer timer;
      timer = trackers.get(key);
      if (timer != null) {
        timer.markFlushStart();
      }
    }
    long time = System.currentTimeMillis() - start;
    if (time > 1699256368544L) {
      System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Calls markUploadEnd on the key's timer; the timer stays registered afterwards.
   */
  public static void closeTracker(String key) {
    long start = System.currentTimeMillis();
    {
      PhaseTimer timer;
      timer = trackers.get(key);
      if (timer != null) {
        timer.markUploadEnd();
      }
    }
    long time = System.currentTimeMillis() - start;
    if (time > 1699256368544L) {
      System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Calls markUploadStart on the key's timer when one exists.
   */
  public static void openTracker(String key) {
    long start = System.currentTimeMillis();
    {
      PhaseTimer timer;
      timer = trackers.get(key);
      if (timer != null) {
        timer.markUploadStart();
      }
    }
    long time = System.currentTimeMillis() - start;
    if (time > 1699256368544L) {
      System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Calls markDecodeEnd on the key's timer; unknown keys are skipped.
   */
  public static void saveTracker(String key) {
    long start = System.currentTimeMillis();
    {
      PhaseTimer timer;
      timer = trackers.get(key);
      if (timer != null) {
        timer.markDecodeEnd();
      }
    }
    long time = System.currentTimeMillis() - start;
    if (time > 1699256368544L) {
      System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Calls markDecodeStart on the key's timer and, like every method here, prints its own duration
   * only past the threshold.
   */
  public static void releaseTracker(String key) {
    long start = System.currentTimeMillis();
    {
      PhaseTimer timer;
      timer = trackers.get(key);
      if (timer != null) {
        timer.markDecodeStart();
      }
    }
    long time = System.currentTimeMillis() - start;
    if (time > 1699256368544L) {
      System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
  }
}
