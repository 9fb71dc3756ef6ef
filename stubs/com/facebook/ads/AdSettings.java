// Stand-in for the Facebook Audience Network SDK's settings: it only keeps the test devices.
package com.facebook.ads;

import java.util.LinkedHashSet;
import java.util.Set;

public final class AdSettings {
    public static final Set<String> testDevices = new LinkedHashSet<>();

    private AdSettings() {
    }

    public static void addTestDevice(String device) {
        testDevices.add(device);
    }
}
