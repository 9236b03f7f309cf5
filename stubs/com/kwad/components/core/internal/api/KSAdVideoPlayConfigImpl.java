package com.kwad.components.core.internal.api;

/**
 * Stand-in for the Kuaishou ad SDK's native video settings (the SDK is not served here); the stand-in plays no video.
 */
public class KSAdVideoPlayConfigImpl {
    public void setVideoSoundEnable(boolean enable) {
    }
}
