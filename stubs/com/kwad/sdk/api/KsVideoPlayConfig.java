package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK's video play settings (the SDK is not served here); the stand-in plays no video.
 */
public class KsVideoPlayConfig {
    public void setVideoSoundEnable(boolean enable) {
    }

    public static class Builder {
        public Builder showLandscape(boolean landscape) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
