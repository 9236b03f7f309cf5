/*
 * Holds one GlobalConfigBean given at construction and hands it back unchanged. It also derives a
 * yes/no flag from that bean's nested adFrequencyConfig.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.loader.config.GlobalConfigBean;

public class ConfigHolder {
    private final GlobalConfigBean config;

    public ConfigHolder(GlobalConfigBean config) {
        this.config = config;
    }

    public GlobalConfigBean getConfig() {
        long currentTimeMillis = System.currentTimeMillis();


        GlobalConfigBean config = this.config;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256368041L) {
            System.out.println(l + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    public boolean isAdFrequencyEnabled() {
        long currentTimeMillis = System.currentTimeMillis();


        GlobalConfigBean bean = getConfig();
        // True only when the bean exists, it has an adFrequencyConfig, and that object's field l
        // equals 1. A null at either level yields false rather than an exception.
        boolean z = bean != null && getConfig().adFrequencyConfig != null && getConfig().adFrequencyConfig.l == 1;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256368041L) {
            System.out.println(l + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }
}
