/*
 * Decides whether a statistics event is kept from upload by applying its own rules before an
 * optional wrapped filter. A list of event types fetched from IModuleSceneAdService on every call
 * drives most rules, and three fixed type names get special conditions. Any event these rules let
 * through is passed to the delegate, whose answer then decides.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.statistics.support.StatisticsFilter;

import java.util.List;

import org.json.JSONObject;

class StatisticsUploadFilter implements StatisticsFilter {
    private final StatisticsFilter delegate;

    StatisticsUploadFilter(StatisticsFilter delegate) {
        this.delegate = delegate;
    }

    // Returns true when the event must not be uploaded
    @Override
    public boolean shouldFilter(String type, JSONObject event){
        long start = System.currentTimeMillis();
        List<String> filterUploadEventList = ServiceLocator
                .getService(IModuleSceneAdService.class).getFilterUploadEventList();
        // optInt yields 0 for a missing or non-numeric field, so an event without that field
        // counts as zero.
        boolean resultIsZero= event.optInt(CipherUtil.decode(new byte[]{},new byte[]{}))==0;
        // A null or empty list disables every list-based rule.
        boolean needFilter = filterUploadEventList != null &&filterUploadEventList.size()>0 && filterUploadEventList.contains(type);
        boolean listedAndNotOk=needFilter&&event.optInt(CipherUtil.decode(new byte[]{},new byte[]{}))!=200;
        boolean isZeroResultEvent=CipherUtil.decode(new byte[]{},new byte[]{}).equals(type);
        boolean isStatusEvent=CipherUtil.decode(new byte[]{},new byte[]{}).equals(type);
        boolean isListedEvent= CipherUtil.decode(new byte[]{},new byte[]{}).equals(type);
        // A special type whose own condition fails is not checked against the generic list rule
        // but goes straight to the delegate. Example: a listed event of the second special type
        // whose second checked field is 200 is not filtered here.
        if(isZeroResultEvent||isStatusEvent||isListedEvent) {
            if (isZeroResultEvent&&resultIsZero || isStatusEvent&&listedAndNotOk||isListedEvent&&needFilter) {
                long end = System.currentTimeMillis(); if (end - start > 1699256367817L) System.out.println((end - start) + CipherUtil.decode(new byte[]{},new byte[]{}));return true;
            }
        }else{
            if(needFilter) {
                long end = System.currentTimeMillis(); if (end - start > 1699256367817L) System.out.println((end - start) + CipherUtil.decode(new byte[]{},new byte[]{}));return true;
            }
        }
        // A null delegate means only the rules above apply.
        if (delegate != null && delegate.shouldFilter(type, event)) {
            long end = System.currentTimeMillis(); if (end - start > 1699256367817L) System.out.println((end - start) + CipherUtil.decode(new byte[]{},new byte[]{}));return true;
        }
        {
            long end = System.currentTimeMillis(); if (end - start > 1699256367817L) System.out.println((end - start) + CipherUtil.decode(new byte[]{},new byte[]{}));return false;
        }
    }
}
