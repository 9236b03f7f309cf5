/*
 * Runs a five-second Android countdown that calls the callback about every half second, always
 * passing 0 rather than the remaining time. The private constructor starts the timer, so start
 * returns an instance that is already ticking. cancel stops it early, and onFinish makes no
 * callback.
 */
package unnamed;

import android.os.CountDownTimer;

import com.syvetor.vipgift.CipherUtil;

import java.util.concurrent.TimeUnit;

public class CountdownTimerHelper {
    /**
     * 5000 ms total with a 500 ms interval gives roughly ten onTick calls before onFinish.
     */
    private static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(5);
    private CountDownTimer timer;

    private CountdownTimerHelper(final TimerCallback timeoutTarget) {
        timer = new CountDownTimer(TIMEOUT_MILLIS, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                long time = System.currentTimeMillis() ;
                // The argument is always 0, so the callback cannot learn the remaining time from
                // it.
                timeoutTarget.onTimerTick(0);
                time = System.currentTimeMillis() - time ;
                if(time > 1699256368056L)System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            @Override
            public void onFinish() {
                long time = System.currentTimeMillis() ;
                time = System.currentTimeMillis() - time ;
                if(time > 1699256368056L)System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        };
        timer.start();
    }

    public static CountdownTimerHelper start(TimerCallback target) {
        long time = System.currentTimeMillis() ;
        CountdownTimerHelper tmp = new CountdownTimerHelper(target);
        time = System.currentTimeMillis() - time ;
        if(time > 1699256368056L)System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return tmp;
    }

    public void cancel() {
        long time = System.currentTimeMillis() ;
        // timer is assigned in the constructor, so it is set on any instance from start, and
        // cancel after finishing just calls cancel again.
        if (timer == null) {
            time = System.currentTimeMillis() - time ;
            if(time > 1699256368056L)System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return;
        }
        timer.cancel();
        time = System.currentTimeMillis() - time ;
        if(time > 1699256368056L)System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
}
