package com.qq.e.ads.nativ;

/** Stand-in for the GDT SDK's ad size in dp (the GDT SDK is not served here): its views take the size their parent gives. */
public class ADSize {
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
