/*
 * Maps a loader's source type to one lazily built AdSourceCache2 per type. The type is checked
 * against four fixed strings in turn, and anything else falls back to a fifth cache. Each cache
 * comes from a selector whose create builds an AdChannelLoader, sizes it with getConcurrency and
 * logs the type and size. Each selector reads its size from a different field of the global
 * channel concurrency config and uses 1 when that config is absent. selectCache, create,
 * getChannelConfig and each getConcurrency time themselves and print the elapsed milliseconds only
 * past a fixed threshold.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.config.GlobalConfigBean;

/**
 * The five cache fields belong to the instance and are each filled at most once, so separate
 * AdCacheSelector objects hold separate caches.
 */
public class AdCacheSelector {
    private AdSourceCache2 firstCache;
    private AdSourceCache2 secondCache;
    private AdSourceCache2 thirdCache;
    private AdSourceCache2 fourthCache;
    /**
     * Serves every source type that matches none of the four strings.
     */
    private AdSourceCache2 fallbackCache;

    public AdSourceCache2 selectCache(AdLoader loader) {
        // Starts the timing that each branch checks just before it returns.
        long __startTime = System.currentTimeMillis();
        // A null sourceType matches no branch, because the fixed string is the receiver of equals,
        // so it reaches the fallback.
        String sourceType = loader.getSource().getSourceType();
        if (CipherUtil.decode(
                new byte[]{},
                new byte[]{}
        ).equals(sourceType)) {
            // Built on the first match only; later calls return the same instance.
            if (firstCache == null) {
                firstCache = new AConcurrencySelector().create(sourceType);
            }
            long __endTime = System.currentTimeMillis();
            // Prints elapsed milliseconds only when they exceed the fixed threshold; otherwise
            // timing has no effect.
            if (__endTime - __startTime > 1699256367969L) {
                System.out.println(__endTime - __startTime + CipherUtil.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return firstCache;
        }
        if (CipherUtil.decode(
                new byte[]{},
                new byte[]{}
        ).equals(sourceType)) {
            if (secondCache == null) {
                secondCache = new BConcurrencySelector().create(sourceType);
            }
            long __endTime = System.currentTimeMillis();
            if (__endTime - __startTime > 1699256367969L) {
                System.out.println(__endTime - __startTime + CipherUtil.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return secondCache;
        }
        // This third match fills fourthCache through DConcurrencySelector, so its size comes from
        // config field d.
        if (CipherUtil.decode(
                new byte[]{},
                new byte[]{}
        ).equals(sourceType)) {
            if (fourthCache == null) {
                fourthCache = new DConcurrencySelector().create(sourceType);
            }
            long __endTime = System.currentTimeMillis();
            if (__endTime - __startTime > 1699256367969L) {
                System.out.println(__endTime - __startTime + CipherUtil.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return fourthCache;
        }
        // This fourth match fills thirdCache through CConcurrencySelector, so its size comes from
        // config field c.
        if (CipherUtil.decode(
                new byte[]{},
                new byte[]{}
        ).equals(sourceType)) {
            if (thirdCache == null) {
                thirdCache = new CConcurrencySelector().create(sourceType);
            }
            long __endTime = System.currentTimeMillis();
            if (__endTime - __startTime > 1699256367969L) {
                System.out.println(__endTime - __startTime + CipherUtil.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return thirdCache;
        }
        if (fallbackCache == null) {
            // The fallback is named by a fixed string rather than the loader's type, so all
            // unmatched types share this one cache.
            fallbackCache = new EConcurrencySelector().create(CipherUtil.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        long __endTime4 = System.currentTimeMillis();
        if (__endTime4 - __startTime > 1699256367969L) {
            System.out.println(__endTime4 - __startTime + CipherUtil.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return fallbackCache;
    }

    /**
     * Holds the shared creation and config lookup; subclasses only pick which config field gives
     * the size.
     */
    private static abstract class BaseSelector implements SourceSelector {
        protected static final int DEFAULT_CONCURRENCY = 1;

        @Override
        public AdSourceCache2 create(String sourceType) {
            long __startTime = System.currentTimeMillis();
            AdSourceCache2 adSourceCache = new AdChannelLoader(sourceType);
            // Dispatches to the subclass. For example, with config field a set to 3, the A
            // selector yields a cache with max size 3; with no config, the size is 1.
            int concurrency = getConcurrency(sourceType);
            adSourceCache.setMaxSize(concurrency);
            // Logs the source type together with the chosen size.
            AdLogger.d(CipherUtil.decode(
                new byte[]{},
                new byte[]{}
            ),
                    CipherUtil.decode(
                new byte[]{},
                new byte[]{}
            ) + sourceType + CipherUtil.decode(
                new byte[]{},
                new byte[]{}
            ) + concurrency);
            long __endTime = System.currentTimeMillis();
            if (__endTime - __startTime > 1699256367968L) {
                System.out.println(__endTime - __startTime + CipherUtil.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return adSourceCache;
        }

        // 读取全局配置中的渠道并发配置，没有时返回 null
        protected GlobalConfigBean.h getChannelConfig() {
            long __startTime = System.currentTimeMillis();
            // Read on every call, so config changes affect caches created afterwards; caches
            // already built keep their size.
            GlobalConfigBean configBean = com.telmeno.core.adcore.ad.loader.cache.AdConfigCache.getGlobalConfig();
            // Returns null both when the global config is absent and when it lacks the channel
            // section, so callers use their default.
            if (configBean != null) {
                GlobalConfigBean.h __RETURN = configBean.channelConcurrentConfig;
                if (__RETURN != null) {
                    long __endTime = System.currentTimeMillis();
                    if (__endTime - __startTime > 1699256367968L) {
                        System.out.println(__endTime - __startTime + CipherUtil.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                    return __RETURN;
                }
            }
            long __endTime = System.currentTimeMillis();
            if (__endTime - __startTime > 1699256367968L) {
                System.out.println(__endTime - __startTime + CipherUtil.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return null;
        }
    }

    private static final class AConcurrencySelector extends BaseSelector {
        private AConcurrencySelector() {
            super();
        }

        @Override
        public int getConcurrency(String sourceType) {
            long __startTime = System.currentTimeMillis();
            // Default when there is no channel config.
            int __RETURN = 1;
            if (getChannelConfig() != null) {
                // Field a overrides the default; whatever it holds, including zero, reaches
                // setMaxSize unchanged.
                __RETURN = getChannelConfig().a;
            }
            long __endTime = System.currentTimeMillis();
            if (__endTime - __startTime > 1699256367969L) {
                System.out.println(__endTime - __startTime + CipherUtil.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return __RETURN;
        }
    }

    private static final class BConcurrencySelector extends BaseSelector {
        private BConcurrencySelector() {
            super();
        }

        @Override
        public int getConcurrency(String sourceType) {
            long __startTime = System.currentTimeMillis();
            // Default of 1 unless the channel config exists.
            int __RETURN = 1;
            if (getChannelConfig() != null) {
                // Field b sizes the cache used for the second source type.
                __RETURN = getChannelConfig().b;
            }
            long __endTime = System.currentTimeMillis();
            if (__endTime - __startTime > 1699256367969L) {
                System.out.println(__endTime - __startTime + CipherUtil.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return __RETURN;
        }
    }

    private static final class CConcurrencySelector extends BaseSelector {
        private CConcurrencySelector() {
            super();
        }

        @Override
        public int getConcurrency(String sourceType) {
            long __startTime = System.currentTimeMillis();
            int __RETURN = 1;
            if (getChannelConfig() != null) {
                // Field c sizes thirdCache, which selectCache fills on the fourth string match.
                __RETURN = getChannelConfig().c;
            }
            long __endTime = System.currentTimeMillis();
            if (__endTime - __startTime > 1699256367968L) {
                System.out.println(__endTime - __startTime + CipherUtil.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return __RETURN;
        }
    }

    private static final class DConcurrencySelector extends BaseSelector {
        private DConcurrencySelector() {
            super();
        }

        @Override
        public int getConcurrency(String sourceType) {
            long __startTime = System.currentTimeMillis();
            int __RETURN = 1;
            if (getChannelConfig() != null) {
                // Field d sizes fourthCache, which selectCache fills on the third string match.
                __RETURN = getChannelConfig().d;
            }
            long __endTime = System.currentTimeMillis();
            if (__endTime - __startTime > 1699256367969L) {
                System.out.println(__endTime - __startTime + CipherUtil.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return __RETURN;
        }
    }

    private static final class EConcurrencySelector extends BaseSelector {
        private EConcurrencySelector() {
            super();
        }

        @Override
        public int getConcurrency(String sourceType) {
            long __startTime = System.currentTimeMillis();
            int __RETURN = 1;
            if (getChannelConfig() != null) {
                // Field e sizes the shared fallback cache.
                __RETURN = getChannelConfig().e;
            }
            long __endTime = System.currentTimeMillis();
            if (__endTime - __startTime > 1699256367969L) {
                System.out.println(__endTime - __startTime + CipherUtil.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return __RETURN;
        }
    }
}
