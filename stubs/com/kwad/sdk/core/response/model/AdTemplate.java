package com.kwad.sdk.core.response.model;

import java.util.List;

/**
 * Stand-in for the Kuaishou ad SDK's ad answer (the SDK is not served here): its ads.
 */
public class AdTemplate {
    public List<AdInfo> adInfoList;
}
