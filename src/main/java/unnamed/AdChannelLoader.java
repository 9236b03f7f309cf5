/*
 * Pool subclass that keeps a channel name and otherwise forwards size, remove, setMaxSize and
 * tryAdd to BaseLoaderPool unchanged. Each override, getChannelName too, reads the clock before
 * and after its work and prints the elapsed milliseconds with a message only when that exceeds a
 * fixed constant, so return values and pool state are exactly those of the parent call.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.loader.AdLoader;

public class AdChannelLoader extends BaseLoaderPool {
    private final String channelName;

    /**
     * The name is stored as given, null included, and returned by getChannelName.
     */
    public AdChannelLoader(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public int size() {
        long start = System.currentTimeMillis();
        int result = super.size();
        long elapsed = System.currentTimeMillis() - start;
        // The check comes after the parent call returns, so a slow call is reported only once it
        // has finished.
        if (elapsed > 1699256367970L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void remove(AdLoader ad, boolean abort) {
        long start = System.currentTimeMillis();
        super.remove(ad, abort);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367970L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setMaxSize(int maxSize) {
        long start = System.currentTimeMillis();
        super.setMaxSize(maxSize);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367970L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryAdd(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        boolean result = super.tryAdd(adLoader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367970L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getChannelName() {
        long start = System.currentTimeMillis();
        String result = channelName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367970L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
