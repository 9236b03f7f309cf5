package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu mobads SDK's ad request (the SDK is not served here): the size and extras asked for are
 * taken and kept nowhere (the stand-in answers every request alike, and nothing reads them back).
 */
public class RequestParameters {

    public static class Builder {
        /**
         * The size and extras are dropped here, while the real builder puts them into the request.
         */
        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public Builder addExtra(String key, String value) {
            return this;
        }

        public Builder addCustExt(String key, String value) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
