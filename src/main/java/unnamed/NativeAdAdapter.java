/*
 * Combines the result-callback and ad-data-provider roles into one type and adds no members.
 */
package unnamed;

import com.telmeno.core.adcore.core.ResultCallback;

public interface NativeAdAdapter extends ResultCallback, AdDataProvider {
}
