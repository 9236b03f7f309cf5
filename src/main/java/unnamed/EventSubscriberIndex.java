/*
 * Holds a prebuilt EventBus subscriber index mapping subscriber classes to their event-handling
 * methods, so EventBus can find them by a map lookup instead of scanning the classes. A static
 * block fills the map once at class load; getSubscriberInfo then only reads it.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;
import com.syvetor.vipgift.CipherUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventSubscriberIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class; written only in the static block.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INFOS;

    static {

        SUBSCRIBER_INFOS = new HashMap<Class<?>, SubscriberInfo>();

        // MainActivity handles six event types on the main thread, and superclasses are checked
        // too; the MainStickyEvent, DownloadTaskHolder and StatusEvent entries are sticky with
        // priority 0, so the most recent such event is delivered when MainActivity registers.
        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(CipherUtil.decode(new byte[]{},new byte[]{}), MainStickyEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(CipherUtil.decode(new byte[]{},new byte[]{}), MainEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(CipherUtil.decode(new byte[]{},new byte[]{}), DownloadTaskHolder.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(CipherUtil.decode(new byte[]{},new byte[]{}), MainUpdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(CipherUtil.decode(new byte[]{},new byte[]{}), MainActionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(CipherUtil.decode(new byte[]{},new byte[]{}), StatusEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // SplashScreen has a single sticky handler, for SplashEvent.
        putIndex(new SimpleSubscriberInfo(SplashScreen.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(CipherUtil.decode(new byte[]{},new byte[]{}), SplashEvent.class, ThreadMode.MAIN, 0, true),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        // A second entry for the same class would replace the first.
        SUBSCRIBER_INFOS.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // null for any class not listed here, leaving EventBus to find that class's handlers
        // another way.
        SubscriberInfo info = SUBSCRIBER_INFOS.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
