/*
 * Groups string and integer constants into nested interfaces, so callers write LabelKeys.x,
 * StatusCodes.x or TextKeys.x. Interface fields are implicitly public static final.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

public interface AppConstants2 {

    interface LabelKeys {

        String labelTitle = CipherUtil.decode(new byte[]{}, new byte[]{});

        String labelSubtitle = CipherUtil.decode(new byte[]{}, new byte[]{});

        String labelButton = CipherUtil.decode(new byte[]{}, new byte[]{});

        String labelDescription = CipherUtil.decode(new byte[]{}, new byte[]{});

        String labelIconText = CipherUtil.decode(new byte[]{}, new byte[]{});

        String labelBannerText = CipherUtil.decode(new byte[]{}, new byte[]{});

        String labelFooter = CipherUtil.decode(new byte[]{}, new byte[]{});
    }

    /**
     * These are literal ints and so compile-time constants inlined at use sites; the values 0, 1
     * and 2 are distinct and ascending.
     */
    interface StatusCodes {

        int STATE_IDLE = 0;

        int STATE_RUNNING = 1;

        int STATE_DONE = 2;
    }

    interface TextKeys {

        String textPrefix = CipherUtil.decode(new byte[]{}, new byte[]{});
       
    }
}
