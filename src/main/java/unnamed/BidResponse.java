/*
 * Plain data holder for a bid answer: an mpId, then groups of bid items that each carry a price as
 * a string plus win and loss URLs, or an errorCode instead.
 */
package unnamed;

import java.util.List;

/** The Sigmob bid's answer, read by fastjson: the winning groups of bids, or the error code. */
public class BidResponse {
    public String mpId;
    public List<BidGroup> groups;
    public String errorCode;

    public static class BidGroup {
        public List<BidItem> items;

        public static class BidItem {
            public String price;
            public String winUrl;
            public String lossUrl;
        }
    }
}
