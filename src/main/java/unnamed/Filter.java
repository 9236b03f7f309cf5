/*
 * setNext and getNext link the chain, and handle's boolean reports the outcome for the package.
 */
package unnamed;

import android.content.Context;

/**
 * 命令过滤链的一环：能处理就处理，否则交给下一环
 */
public interface Filter {

    boolean handle(Context context, String packageName);

    void setNext(Filter nextFilter);

    Filter getNext();
}
