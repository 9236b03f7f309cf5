package com.telmeno.core.csjcore.bidding.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.ProtocolStringList;

/**
 * The CSJ bid in the custom protocol: the request (request id, adx, ip, ad slots, the SDK's token) and the answer
 * (status, and the ads with their price and creative: adm and notice urls).
 */
public final class CSJS2SBiddingCustomBean {
    private static final Descriptors.FileDescriptor FILE = BidMessage.describe(
            "name: 'CSJS2SBiddingCustomBean.proto' package: 'com.telmeno.core.csjcore.bidding.pb.custom' syntax: 'proto3'"
                    + " message_type { name: 'BidRequest'"
                    + "  field { name: 'request_id' number: 1 label: LABEL_OPTIONAL type: TYPE_STRING }"
                    + "  field { name: 'adx_name' number: 2 label: LABEL_OPTIONAL type: TYPE_STRING }"
                    + "  field { name: 'ip' number: 3 label: LABEL_OPTIONAL type: TYPE_STRING }"
                    + "  field { name: 'adslots' number: 4 label: LABEL_REPEATED type: TYPE_MESSAGE type_name: '.com.telmeno.core.csjcore.bidding.pb.custom.BidRequest.AdSlot' }"
                    + "  field { name: 'sdk_token' number: 5 label: LABEL_OPTIONAL type: TYPE_STRING }"
                    + "  nested_type { name: 'AdSlot' field { name: 'id' number: 1 label: LABEL_OPTIONAL type: TYPE_STRING } } }"
                    + " message_type { name: 'BidResponse'"
                    + "  field { name: 'status_code' number: 1 label: LABEL_OPTIONAL type: TYPE_INT32 }"
                    + "  field { name: 'reason' number: 2 label: LABEL_OPTIONAL type: TYPE_STRING }"
                    + "  field { name: 'desc' number: 3 label: LABEL_OPTIONAL type: TYPE_STRING }"
                    + "  field { name: 'ads' number: 4 label: LABEL_REPEATED type: TYPE_MESSAGE type_name: '.com.telmeno.core.csjcore.bidding.pb.custom.BidResponse.Ad' }"
                    + "  nested_type { name: 'Ad'"
                    + "   field { name: 'price' number: 1 label: LABEL_OPTIONAL type: TYPE_INT64 }"
                    + "   field { name: 'creative' number: 2 label: LABEL_OPTIONAL type: TYPE_MESSAGE type_name: '.com.telmeno.core.csjcore.bidding.pb.custom.BidResponse.Ad.MaterialMeta' }"
                    + "   nested_type { name: 'MaterialMeta'"
                    + "    field { name: 'adm' number: 1 label: LABEL_OPTIONAL type: TYPE_STRING }"
                    + "    field { name: 'win_notice_url' number: 2 label: LABEL_REPEATED type: TYPE_STRING }"
                    + "    field { name: 'loss_notice_url' number: 3 label: LABEL_REPEATED type: TYPE_STRING } } } }");

    private CSJS2SBiddingCustomBean() {
    }

    public static final class BidRequest extends BidMessage {
        private static final Descriptors.Descriptor TYPE = FILE.findMessageTypeByName("BidRequest");

        private BidRequest(DynamicMessage message) {
            super(message);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Builder newBuilderForType() {
            return new Builder();
        }

        public static final class Builder extends BidMessage.Builder<BidRequest, Builder> {
            private Builder() {
                super(TYPE);
            }

            @Override
            BidRequest wrap(DynamicMessage message) {
                return new BidRequest(message);
            }

            public Builder setRequestId(String requestId) {
                return set("request_id", requestId);
            }

            public Builder setAdxName(String adxName) {
                return set("adx_name", adxName);
            }

            public Builder setIp(String ip) {
                return set("ip", ip);
            }

            public Builder addAdslots(AdSlot adSlot) {
                return add("adslots", adSlot);
            }

            public Builder setSdkToken(String sdkToken) {
                return set("sdk_token", sdkToken);
            }
        }

        public static final class AdSlot extends BidMessage {
            private static final Descriptors.Descriptor TYPE = BidRequest.TYPE.findNestedTypeByName("AdSlot");

            private AdSlot(DynamicMessage message) {
                super(message);
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            @Override
            public Builder newBuilderForType() {
                return new Builder();
            }

            public static final class Builder extends BidMessage.Builder<AdSlot, Builder> {
                private Builder() {
                    super(TYPE);
                }

                @Override
                AdSlot wrap(DynamicMessage message) {
                    return new AdSlot(message);
                }

                public Builder setId(String id) {
                    return set("id", id);
                }
            }
        }
    }

    public static final class BidResponse extends BidMessage {
        private static final Descriptors.Descriptor TYPE = FILE.findMessageTypeByName("BidResponse");

        private BidResponse(DynamicMessage message) {
            super(message);
        }

        public static BidResponse getDefaultInstance() {
            return new BidResponse(DynamicMessage.getDefaultInstance(TYPE));
        }

        @Override
        public Builder newBuilderForType() {
            return new Builder();
        }

        public int getStatusCode() {
            return (Integer) get("status_code");
        }

        public String getReason() {
            return (String) get("reason");
        }

        public String getDesc() {
            return (String) get("desc");
        }

        public int getAdsCount() {
            return getRepeatedFieldCount(TYPE.findFieldByName("ads"));
        }

        public Ad getAds(int index) {
            return new Ad((DynamicMessage) getRepeatedField(TYPE.findFieldByName("ads"), index));
        }

        public static final class Builder extends BidMessage.Builder<BidResponse, Builder> {
            private Builder() {
                super(TYPE);
            }

            @Override
            BidResponse wrap(DynamicMessage message) {
                return new BidResponse(message);
            }
        }

        public static final class Ad extends BidMessage {
            private static final Descriptors.Descriptor TYPE = BidResponse.TYPE.findNestedTypeByName("Ad");

            private Ad(DynamicMessage message) {
                super(message);
            }

            @Override
            public Builder newBuilderForType() {
                return new Builder();
            }

            public long getPrice() {
                return (Long) get("price");
            }

            public MaterialMeta getCreative() {
                return new MaterialMeta((DynamicMessage) get("creative"));
            }

            public static final class Builder extends BidMessage.Builder<Ad, Builder> {
                private Builder() {
                    super(TYPE);
                }

                @Override
                Ad wrap(DynamicMessage message) {
                    return new Ad(message);
                }
            }

            public static final class MaterialMeta extends BidMessage {
                private static final Descriptors.Descriptor TYPE = Ad.TYPE.findNestedTypeByName("MaterialMeta");

                private MaterialMeta(DynamicMessage message) {
                    super(message);
                }

                @Override
                public Builder newBuilderForType() {
                    return new Builder();
                }

                public String getAdm() {
                    return (String) get("adm");
                }

                public int getWinNoticeUrlCount() {
                    return getRepeatedFieldCount(TYPE.findFieldByName("win_notice_url"));
                }

                public int getLossNoticeUrlCount() {
                    return getRepeatedFieldCount(TYPE.findFieldByName("loss_notice_url"));
                }

                public ProtocolStringList getWinNoticeUrlList() {
                    return strings("win_notice_url");
                }

                public ProtocolStringList getLossNoticeUrlList() {
                    return strings("loss_notice_url");
                }

                public static final class Builder extends BidMessage.Builder<MaterialMeta, Builder> {
                    private Builder() {
                        super(TYPE);
                    }

                    @Override
                    MaterialMeta wrap(DynamicMessage message) {
                        return new MaterialMeta(message);
                    }
                }
            }
        }
    }
}
