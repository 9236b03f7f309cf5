package com.sensorsdata.analytics.android.sdk;

/** Stand-in for Sensors Analytics' marker of instrumented methods (not served here). */
public @interface SensorsDataInstrumented {
}
