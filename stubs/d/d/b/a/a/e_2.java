// Stand-in for the Google ad SDK's ad request and its builder, under the names the app calls;
// it only carries the test devices, and no ad ever loads.
package d.d.b.a.a;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    /** The request as the interstitial loads it. */
    public final e_2 a = this;
    public final List<String> testDevices;

    e_2(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static final class a_2 {
        /** The part of the builder that takes test devices. */
        public final a_2 a = this;
        private final List<String> testDevices = new ArrayList<>();

        /** Adds a test device. */
        public a_2 a(String device) {
            testDevices.add(device);
            return this;
        }

        /** Builds the request. */
        public e_2 a() {
            return new e_2(new ArrayList<>(testDevices));
        }
    }
}
