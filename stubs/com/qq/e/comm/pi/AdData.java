package com.qq.e.comm.pi;

/** Stand-in for the GDT SDK's AdData (the GDT SDK is not served here): the price of a loaded ad. */
public interface AdData {
    int getECPM();

    String getECPMLevel();
}
