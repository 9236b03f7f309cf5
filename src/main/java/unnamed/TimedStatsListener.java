package unnamed;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.statistics.support.b;

import org.json.JSONObject;

class TimedStatsListener implements b{
    private final b delegate;

    TimedStatsListener(b delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean a(String eventName, JSONObject jsonObject) {
        long time1 = System.currentTimeMillis();
        boolean var = delegate != null && delegate.a(eventName, jsonObject);
        long cost = System.currentTimeMillis() - time1;
        if (cost > 1699256367816L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }
}
