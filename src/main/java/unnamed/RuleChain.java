package unnamed;

import android.content.Context;

import com.syvetor.vipgift.CipherUtil;

/**
 * Rule chain manager - manages the chain of responsibility handlers
 */
class RuleChain {

    private static AbstractFilter head;

    static {
        // Build the rule chain: WebPage -> Withdraw -> Dialog -> DeepLink
        head = new WebPageJumpHandler();

        AbstractFilter h2 = new WithdrawCommandHandler();
        head.setNext(h2);

        AbstractFilter h3 = new GeneralDialogHandler();
        h2.setNext(h3);

        AbstractFilter h4 = new DeepLinkHandler();
        h3.setNext(h4);
    }

    /**
     * Check if URL is allowed
     */
    public static boolean isAllowed(Context ctx, String d) {
        long t = System.currentTimeMillis();
        boolean allowed = head.handle(ctx, d);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1699256368042L) System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return allowed;
    }
}
