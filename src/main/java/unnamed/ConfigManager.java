/*
 * Eagerly created singleton that holds one Config object for the process; callers reach settings
 * through getInstance().getConfig(). Config itself keeps no state, so each getter works out its
 * value on every call: the numeric ones return constants, and the string ones run
 * CipherUtil.decode again each time.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

/**
 * The product's build settings, read by {@link AppConfig} when it loads. The strings are hidden like the
 * rest of the code's; the numbers, which no file sets, stay 0.
 */
public class ConfigManager {
    /**
     * Created during class initialization, so getInstance never returns null and needs no locking.
     */
    private static final ConfigManager INSTANCE = new ConfigManager();
    /**
     * Final and built once, so every caller of getConfig shares the same Config object for as long
     * as the class is loaded.
     */
    private final Config config = new Config();

    /**
     * Always hands out the same instance; no other constructor call appears in this class.
     */
    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the shared object itself, not a copy; because Config has no setters, callers cannot
     * change what other callers read.
     */
    public Config getConfig() {
        return config;
    }

    /**
     * Has no fields, so sharing one instance across threads shares no mutable data.
     */
    public static class Config {
        /**
         * Fixed at 0 in this class, so a loop or attempt count bounded by it runs zero times.
         */
        public int getRetryLimit() {
            return 0;
        }

        /**
         * The only long-valued setting here, also fixed at zero regardless of input or state.
         */
        public long getConfigLong01() {
            return 0L;
        }

        /**
         * Like every numeric getter in Config, this one ignores all state and returns the same
         * constant on each call.
         */
        public int getConfigInt02() {
            return 0;
        }

        public int getConfigInt03() {
            return 0;
        }

        /**
         * Fixed at 0 like getRetryLimit, so code that takes it as a count or size gets an empty
         * result.
         */
        public int getDefaultLimit() {
            return 0;
        }

        /**
         * Decodes on every call and caches nothing, so repeated reads repeat the decode work.
         */
        public String getDefaultName() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        /**
         * getConfigStr01 through getConfigStr56 all share this shape: each one passes a pair of
         * byte arrays to CipherUtil.decode and adds no fallback of its own, so whatever decode
         * returns or throws reaches the caller unchanged.
         */
        public String getConfigStr01() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr02() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr03() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr04() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr05() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr06() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr07() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr08() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr09() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr10() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr11() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr12() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr13() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr14() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr15() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Because results are not stored, a caller that needs one of these strings repeatedly
         * should keep the value rather than call the getter in a loop.
         */
        public String getConfigStr16() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr17() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr18() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr19() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr20() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr21() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr22() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr23() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr24() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr25() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr26() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr27() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr28() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr29() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr30() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr31() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr32() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr33() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr34() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr35() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr36() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr37() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr38() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr39() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr40() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr41() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr42() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr43() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr44() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr45() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr46() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr47() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr48() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr49() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr50() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr51() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr52() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr53() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr54() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigStr55() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        /**
         * The last string getter; all fifty-six of them behave identically apart from their names.
         */
        public String getConfigStr56() {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }
    }
}
