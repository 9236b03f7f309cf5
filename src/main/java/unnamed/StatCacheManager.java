/*
 * Routes statistics events through a filter and then into a network cache controller, and flushes
 * that controller whenever the app has no started activity left. A single instance is created
 * lazily with double-checked locking. registerLifecycle sets the filter and installs activity
 * callbacks that count started activities. saveEvent dereferences the filter, so registerLifecycle
 * must run before any event is saved. Most methods also print their own elapsed time when it
 * exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.statistics.cache.net.StatCacheNetController;
import com.telmeno.core.statistics.support.StatisticsFilter;

import org.json.JSONObject;

public final class StatCacheManager implements EventSink
{

    /**
     * Created once in the constructor; every saved and flushed event is delegated to it.
     */
    private final EventSink        cacheController;
    /**
     * Volatile so a thread that sees a non-null value also sees the constructed controller inside
     * it.
     */
    private static volatile StatCacheManager instance;
    /**
     * Null until registerLifecycle runs; each call replaces the previous filter.
     */
    private StatisticsFilter       filter;

    private StatCacheManager(final Context mContext)
    {
        cacheController = new StatCacheNetController(mContext);
    }

    /**
     * The context is used only on the first call; later calls ignore it and return the same
     * instance.
     */
    public static StatCacheManager getInstance(final Context mContext) {
        long tic = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StatCacheManager.class) {
                if (instance == null) {
                    instance = new StatCacheManager(mContext);
                }
            }
        }
        long tac = System.currentTimeMillis();
        if (tac - tic > 1699256367810L) {
            System.out.println((tac - tic) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @Override
    public void saveEvent(final String type, final JSONObject input)
    {
        long tic = System.currentTimeMillis();
        // Events the filter accepts are forwarded; rejected ones are dropped with a debug log
        // containing their type.
        if (!filter.shouldFilter(type, input)) {
            cacheController.saveEvent(type, input);
        } else {
            Logger.debug(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + type + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        long tac = System.currentTimeMillis();
        if (tac - tic > 1699256367810L) {
            System.out.println((tac - tic) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call registers another callbacks object with its own counter, so calling it twice makes
     * two independent counters, each of which can trigger a flush.
     */
    public void registerLifecycle(StatisticsFilter filter) {
        long tic = System.currentTimeMillis();
        this.filter = filter;
        com.telmeno.core.base.services.ServiceLocator.getService(IModuleSceneAdService.class).getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

		    // Number of activities between onActivityStarted and onActivityStopped. Example: A
		    // starts (1), B starts (2), A stops (1, no flush), B stops (0, flush).
		    private int startedCount;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // This callback and the other callbacks that neither count nor flush only time
                // themselves and change no state.
                long tic = System.currentTimeMillis();
                long tac = System.currentTimeMillis();
                if (tac - tic > 1699256367810L) {
                    System.out.println((tac - tic) + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long tic = System.currentTimeMillis();
                startedCount++;
                long tac = System.currentTimeMillis();
                if (tac - tic > 1699256367810L) {
                    System.out.println((tac - tic) + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long tic = System.currentTimeMillis();
                long tac = System.currentTimeMillis();
                if (tac - tic > 1699256367810L) {
                    System.out.println((tac - tic) + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long tic = System.currentTimeMillis();
                long tac = System.currentTimeMillis();
                if (tac - tic > 1699256367810L) {
                    System.out.println((tac - tic) + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long tic = System.currentTimeMillis();
                startedCount--;
                // Checked after every stop, since the stop that brings the count to zero marks the
                // move to the background.
                flushWhenBackground();
                long tac = System.currentTimeMillis();
                if (tac - tic > 1699256367810L) {
                    System.out.println((tac - tic) + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Flushes cached events once no activity is started any more
            private void flushWhenBackground() {
                long tic = System.currentTimeMillis();
			    // A positive count means some activity is still visible, so nothing is flushed
			    // yet.
			    if (startedCount > 0) {
                    long tac = System.currentTimeMillis();
                    if (tac - tic > 1699256367810L) {
                        System.out.println((tac - tic) + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
			        return;
                }
                // Calls the outer manager's flush, which pushes the cached events through the
                // controller.
                flush();
                long tac = System.currentTimeMillis();
                if (tac - tic > 1699256367810L) {
                    System.out.println((tac - tic) + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                long tic = System.currentTimeMillis();
                long tac = System.currentTimeMillis();
                if (tac - tic > 1699256367810L) {
                    System.out.println((tac - tic) + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long tic = System.currentTimeMillis();
                long tac = System.currentTimeMillis();
                if (tac - tic > 1699256367810L) {
                    System.out.println((tac - tic) + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

        });
        long tac = System.currentTimeMillis();
        if (tac - tic > 1699256367810L) {
            System.out.println((tac - tic) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush()
    {
        long tic = System.currentTimeMillis();
        // All flushing goes through the controller; this class keeps no events of its own.
        cacheController.flush();
        long tac = System.currentTimeMillis();
        if (tac - tic > 1699256367810L) {
            System.out.println((tac - tic) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
