package com.qq.e.comm.pi;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the GDT SDK's bidding members of its ads (the GDT SDK is not served here): a stand-in ad is
 * given no price (-1, no level), carries no extra info, and its win and loss notices go nowhere.
 */
public interface IBidding extends AdData {
    default int getECPM() {
        return -1;
    }

    default String getECPMLevel() {
        return null;
    }

    default Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    default void sendWinNotification(int price) {
    }

    default void sendLossNotification(int price, int reason, String winnerId) {
    }
}
