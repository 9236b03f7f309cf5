package com.telmeno.core.csjcore.bidding.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.ProtocolStringList;

/** The CSJ server-side bid: the request (the SDK's token and the ad slots) and the answer (price, adm, notice urls). */
public final class CSJS2SBiddingBean {
    private static final Descriptors.FileDescriptor FILE = BidMessage.describe(
            "name: 'CSJS2SBiddingBean.proto' package: 'com.telmeno.core.csjcore.bidding.pb' syntax: 'proto3'"
                    + " message_type { name: 'Req'"
                    + "  field { name: 'token' number: 1 label: LABEL_OPTIONAL type: TYPE_STRING }"
                    + "  field { name: 'ads_lots' number: 2 label: LABEL_REPEATED type: TYPE_STRING } }"
                    + " message_type { name: 'Resp'"
                    + "  field { name: 'status_code' number: 1 label: LABEL_OPTIONAL type: TYPE_INT32 }"
                    + "  field { name: 'reason' number: 2 label: LABEL_OPTIONAL type: TYPE_STRING }"
                    + "  field { name: 'desc' number: 3 label: LABEL_OPTIONAL type: TYPE_STRING }"
                    + "  field { name: 'price' number: 4 label: LABEL_OPTIONAL type: TYPE_DOUBLE }"
                    + "  field { name: 'adm' number: 5 label: LABEL_OPTIONAL type: TYPE_STRING }"
                    + "  field { name: 'win_notice_url' number: 6 label: LABEL_REPEATED type: TYPE_STRING }"
                    + "  field { name: 'loss_notice_url' number: 7 label: LABEL_REPEATED type: TYPE_STRING } }");

    private CSJS2SBiddingBean() {
    }

    public static final class Req extends BidMessage {
        private static final Descriptors.Descriptor TYPE = FILE.findMessageTypeByName("Req");

        private Req(DynamicMessage message) {
            super(message);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Builder newBuilderForType() {
            return new Builder();
        }

        public static final class Builder extends BidMessage.Builder<Req, Builder> {
            private Builder() {
                super(TYPE);
            }

            @Override
            Req wrap(DynamicMessage message) {
                return new Req(message);
            }

            public Builder setToken(String token) {
                return set("token", token);
            }

            public Builder addAdsLots(String adsLot) {
                return add("ads_lots", adsLot);
            }
        }
    }

    public static final class Resp extends BidMessage {
        private static final Descriptors.Descriptor TYPE = FILE.findMessageTypeByName("Resp");

        private Resp(DynamicMessage message) {
            super(message);
        }

        public static Resp getDefaultInstance() {
            return new Resp(DynamicMessage.getDefaultInstance(TYPE));
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Builder newBuilderForType() {
            return new Builder();
        }

        public int getStatusCode() {
            return (Integer) get("status_code");
        }

        public String getDesc() {
            return (String) get("desc");
        }

        public double getPrice() {
            return (Double) get("price");
        }

        public String getAdm() {
            return (String) get("adm");
        }

        public ProtocolStringList getWinNoticeUrlList_2() {
            return strings("win_notice_url");
        }

        public ProtocolStringList getLossNoticeUrlList_2() {
            return strings("loss_notice_url");
        }

        public static final class Builder extends BidMessage.Builder<Resp, Builder> {
            private Builder() {
                super(TYPE);
            }

            @Override
            Resp wrap(DynamicMessage message) {
                return new Resp(message);
            }

            public Builder setStatusCode(int statusCode) {
                return set("status_code", statusCode);
            }

            public Builder setReason(String reason) {
                return set("reason", reason);
            }

            public Builder setDesc(String desc) {
                return set("desc", desc);
            }

            public Builder setPrice(double price) {
                return set("price", price);
            }

            public Builder setAdm(String adm) {
                return set("adm", adm);
            }

            public Builder addWinNoticeUrl(String url) {
                return add("win_notice_url", url);
            }

            public Builder addLossNoticeUrl(String url) {
                return add("loss_notice_url", url);
            }
        }
    }
}
