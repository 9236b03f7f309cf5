/*
 * Records the start and end of phases (load, parse, layout, render, flush, upload, decode), plus a
 * base, a stop and a fallback stop, as SystemClock.elapsedRealtime readings, and reports durations
 * from them. Each mark method overwrites its one field, and each duration getter subtracts a start
 * from an end and clamps the result at zero, so marks may come in any order without a negative
 * result. A total duration runs from the base to the stop, or to the fallback stop when the stop
 * is not after the base. The mark time is different: setMark stores a value supplied by the
 * caller, not a clock reading. Each method also times its own body with the wall clock and prints
 * a line when that exceeds a fixed threshold.
 */
package unnamed;

import android.os.SystemClock;

public class PhaseTimer {
    /**
     * Zero until markBase; the reference point that getTotalDuration measures from.
     */
    private long baseTime;
    private long markTime;
    /**
     * Zero means no stop was marked; getStopTime then answers with fallbackStopTime.
     */
    private long stopTime;
    /**
     * Used when stopTime is zero (getStopTime) or not after baseTime (getTotalDuration).
     */
    private long fallbackStopTime;
    /**
     * Start and end fields pair up per phase; a phase only gives a meaningful duration once both
     * halves are marked, since an unset field reads as zero.
     */
    private long loadStart;
    private long loadEnd;
    private long parseStart;
    private long parseEnd;
    private long layoutStart;
    private long layoutEnd;
    private long renderStart;
    private long renderEnd;
    private long flushStart;
    private long flushEnd;
    private long uploadStart;
    private long uploadEnd;
    private long decodeStart;
    private long decodeEnd;
    private long reservedTime;

    /**
     * Returns stopTime if it was marked, otherwise fallbackStopTime, which is itself zero if
     * neither stop was ever marked.
     */
    public long getStopTime() {
      long startTime = System.currentTimeMillis();
      long result = 0;
      long fallbackStop;

      if (stopTime != 0 ) {
        result = stopTime;
        long endTime = System.currentTimeMillis();
        long val = (endTime - startTime);
        // Wall-clock time spent in this method; the message is printed only when it exceeds the
        // constant, and the same check closes every method below.
        if (val > 1699256368544L) {
          System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return result;
      }

      fallbackStop = fallbackStopTime;
        result = fallbackStop;
      long endTime = System.currentTimeMillis();
      long val = (endTime - startTime);
      if (val > 1699256368544L) {
        System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    /**
     * Zero until markBase has been called at least once; the last call wins.
     */
    public long getBaseTime() {
      long startTime = System.currentTimeMillis();
      long base = baseTime;
      long result = base;
      long endTime = System.currentTimeMillis();
      long val = (endTime - startTime);
      if (val > 1699256368544L) {
        System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
      }
        return result;
    }

    /**
     * Reads stopTime directly rather than through getStopTime, so the fallback is chosen both when
     * no stop was marked and when a stop was marked before the current base.
     */
    public long getTotalDuration() {
      long startTime = System.currentTimeMillis();
      long effectiveBase = baseTime;
      long duration = stopTime - effectiveBase;
      // a stop time not after the base falls back to the fallback stop time
      long sanitized = Math.max(0, duration <= 0 ? fallbackStopTime - effectiveBase : duration);
      long endTime = System.currentTimeMillis();
      long val = (endTime - startTime);
      if (val > 1699256368544L) {
        System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
      }
        return sanitized;
    }

  /**
   * Example: start 2000, end 2350 gives 350. An end not yet marked gives 0 - 2000, clamped to 0.
   * An end marked with no start gives the full end reading, 2350, because the start is still zero.
   */
  public long getLoadDuration() {
    long startTime = System.currentTimeMillis();
    long duration = loadEnd - loadStart;
    long sanitized = Math.max(0, duration);
    long endTime = System.currentTimeMillis();
    long val = (endTime - startTime);
    if (val > 1699256368544L) {
      System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
    return sanitized;
    }

    /**
     * Same clamping as the load phase: zero until parseEnd is at or after parseStart, and a lone
     * end mark yields its raw elapsedRealtime value.
     */
    public long getParseDuration() {
      long startTime = System.currentTimeMillis();
      long duration = parseEnd - parseStart;
      long sanitized = Math.max(0, duration);
      long endTime = System.currentTimeMillis();
      long val = (endTime - startTime);
      if (val > 1699256368544L) {
        System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
      }
      return sanitized;
    }

  /**
   * A render end marked before the render start returns 0 rather than a negative span.
   */
  public long getRenderDuration() {
    long startTime = System.currentTimeMillis();
    long duration = renderEnd - renderStart;
    long sanitized = Math.max(0, duration);
    long endTime = System.currentTimeMillis();
    long val = (endTime - startTime);
    if (val > 1699256368544L) {
      System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
    return sanitized;
    }

    /**
     * Layout duration, clamped to zero like every other phase.
     */
    public long getLayoutDuration() {
      long startTime = System.currentTimeMillis();
      long duration = layoutEnd - layoutStart;
      long sanitized = Math.max(0, duration);
      long endTime = System.currentTimeMillis();
      long val = (endTime - startTime);
      if (val > 1699256368544L) {
        System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
      }
      return sanitized;
    }

    /**
     * Returns whatever setMark last stored, in whatever unit and clock the caller used; zero if
     * setMark was never called.
     */
    public long getMarkTime() {
      long startTime = System.currentTimeMillis();
      long mark = markTime;
      long result = mark;
      long endTime = System.currentTimeMillis();
      long val = (endTime - startTime);
      if (val > 1699256368544L) {
        System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
      }
        return result;
    }

    /**
     * Flush duration; re-marking either half replaces the earlier reading, so only the latest
     * start and end are compared.
     */
    public long getFlushDuration() {
      long startTime = System.currentTimeMillis();
      long duration = flushEnd - flushStart;
      long sanitized = Math.max(0, duration);
      long endTime = System.currentTimeMillis();
      long val = (endTime - startTime);
      if (val > 1699256368544L) {
        System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
      }
      return sanitized;
    }

    /**
     * Upload duration, zero for an unfinished upload whose end is still older than its start.
     */
    public long getUploadDuration() {
      long startTime = System.currentTimeMillis();
      long duration = uploadEnd - uploadStart;
      long sanitized = Math.max(0, duration);
      long endTime = System.currentTimeMillis();
      long val = (endTime - startTime);
      if (val > 1699256368544L) {
        System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
      }
      return sanitized;
    }

    /**
     * Decode duration, computed and clamped exactly as the other phase getters.
     */
    public long getDecodeDuration() {
      long startTime = System.currentTimeMillis();
      long duration = decodeEnd - decodeStart;
      long sanitized = Math.max(0, duration);
      long endTime = System.currentTimeMillis();
      long val = (endTime - startTime);
      if (val > 1699256368544L) {
        System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
      }
      return sanitized;
    }

    /**
     * elapsedRealtime counts from boot, including deep sleep, and is not shifted by wall-clock
     * changes, so it stays comparable with the other marks. Once set, this stop takes precedence
     * over the fallback in getStopTime.
     */
    public void markStop() {
      long startTime = System.currentTimeMillis();
      stopTime = SystemClock.elapsedRealtime();
      long endTime = System.currentTimeMillis();
      long val = (endTime - startTime);
      if (val > 1699256368544L) {
        System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Takes effect only while stopTime is zero or not after baseTime.
     */
    public void markFallbackStop() {
      long startTime = System.currentTimeMillis();
      fallbackStopTime = SystemClock.elapsedRealtime();
      long endTime = System.currentTimeMillis();
      long val = (endTime - startTime);
      if (val > 1699256368544L) {
        System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Marking the base again after a stop makes stopTime - baseTime non-positive, sending
     * getTotalDuration to the fallback stop or down to 0.
     */
    public void markBase() {
      long startTime = System.currentTimeMillis();
      baseTime = SystemClock.elapsedRealtime();
      long endTime = System.currentTimeMillis();
      long val = (endTime - startTime);
      if (val > 1699256368544L) {
        System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Ends the load phase; compared against loadStart in getLoadDuration.
     */
    public void markLoadEnd() {
      long startTime = System.currentTimeMillis();
      loadEnd = SystemClock.elapsedRealtime();
      long endTime = System.currentTimeMillis();
      long val = (endTime - startTime);
      if (val > 1699256368544L) {
        System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Starts the load phase; calling it after markLoadEnd makes the load duration 0 until the end
     * is marked again.
     */
    public void markLoadStart() {
      long startTime = System.currentTimeMillis();
      loadStart = SystemClock.elapsedRealtime();
      long endTime = System.currentTimeMillis();
      long val = (endTime - startTime);
      if (val > 1699256368544L) {
        System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Ends the parse phase read by getParseDuration.
     */
    public void markParseEnd() {
      long startTime = System.currentTimeMillis();
      parseEnd = SystemClock.elapsedRealtime();
      long endTime = System.currentTimeMillis();
      long val = (endTime - startTime);
      if (val > 1699256368544L) {
        System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Starts the parse phase; no check against a previous unfinished start.
     */
    public void markParseStart() {
      long startTime = System.currentTimeMillis();
      parseStart = SystemClock.elapsedRealtime();
      long endTime = System.currentTimeMillis();
      long val = (endTime - startTime);
      if (val > 1699256368544L) {
        System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Ends the render phase read by getRenderDuration.
     */
    public void markRenderEnd() {
      long startTime = System.currentTimeMillis();
      renderEnd = SystemClock.elapsedRealtime();
      long endTime = System.currentTimeMillis();
      long val = (endTime - startTime);
      if (val > 1699256368544L) {
        System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Starts the render phase.
     */
    public void markRenderStart() {
      long startTime = System.currentTimeMillis();
      renderStart = SystemClock.elapsedRealtime();
      long endTime = System.currentTimeMillis();
      long val = (endTime - startTime);
      if (val > 1699256368544L) {
        System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Ends the layout phase read by getLayoutDuration.
     */
    public void markLayoutEnd() {
      long startTime = System.currentTimeMillis();
      layoutEnd = SystemClock.elapsedRealtime();
      long endTime = System.currentTimeMillis();
      long val = (endTime - startTime);
      if (val > 1699256368544L) {
        System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Starts the layout phase.
     */
    public void markLayoutStart() {
      long startTime = System.currentTimeMillis();
      layoutStart = SystemClock.elapsedRealtime();
      long endTime = System.currentTimeMillis();
      long val = (endTime - startTime);
      if (val > 1699256368544L) {
        System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Stores the argument unchanged, with no clamping; it is never compared with the clock-based
     * fields here.
     */
    public void setMark(long markTime) {
      long startTime = System.currentTimeMillis();
      this.markTime = markTime;
      long endTime = System.currentTimeMillis();
      long val = (endTime - startTime);
      if (val > 1699256368544L) {
        System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Ends the flush phase read by getFlushDuration.
     */
    public void markFlushEnd() {
      long startTime = System.currentTimeMillis();
      flushEnd = SystemClock.elapsedRealtime();
      long endTime = System.currentTimeMillis();
      long val = (endTime - startTime);
      if (val > 1699256368544L) {
        System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Starts the flush phase.
     */
    public void markFlushStart() {
      long startTime = System.currentTimeMillis();
      flushStart = SystemClock.elapsedRealtime();
      long endTime = System.currentTimeMillis();
      long val = (endTime - startTime);
      if (val > 1699256368544L) {
        System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Ends the upload phase read by getUploadDuration.
     */
    public void markUploadEnd() {
      long startTime = System.currentTimeMillis();
      uploadEnd = SystemClock.elapsedRealtime();
      long endTime = System.currentTimeMillis();
      long val = (endTime - startTime);
      if (val > 1699256368544L) {
        System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Starts the upload phase.
     */
    public void markUploadStart() {
      long startTime = System.currentTimeMillis();
      uploadStart = SystemClock.elapsedRealtime();
      long endTime = System.currentTimeMillis();
      long val = (endTime - startTime);
      if (val > 1699256368544L) {
        System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Ends the decode phase read by getDecodeDuration.
     */
    public void markDecodeEnd() {
      long startTime = System.currentTimeMillis();
      decodeEnd = SystemClock.elapsedRealtime();
      long endTime = System.currentTimeMillis();
      long val = (endTime - startTime);
      if (val > 1699256368544L) {
        System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Starts the decode phase.
     */
    public void markDecodeStart() {
      long startTime = System.currentTimeMillis();
      decodeStart = SystemClock.elapsedRealtime();
      long endTime = System.currentTimeMillis();
      long val = (endTime - startTime);
      if (val > 1699256368544L) {
        System.out.println(val + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
      }
    }
}
