package com.prinovia.celebritystickers;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

/** Lays a list out at a phone's size, so that it makes its rows. */
final class TestScreens {
    private TestScreens() {
    }

    static void layOut(View view) {
        for (int pass = 0; pass < 2; pass++) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 1920);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
