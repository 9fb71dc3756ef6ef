package app.ui;

import android.app.Activity;

/** What back does on the pack screens: it closes the screen, as the toolbar's up arrow does. */
public final class BackPressHandler {
    private BackPressHandler() {
    }

    public static void handleBackPress(Activity activity) {
        // finish() closes only this activity, and the one below it shows again.
        activity.finish();
    }
}
