package com.prinovia.celebritystickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prinovia.celebritystickers.stickerstore.StickerPackDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics give decoded stickers their real pixel size, which the 512 width check below
 * relies on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreScreensTest {
    @Before
    public void runTasksAtOnce() {
        // Background tasks run at once on the calling thread, so only their results posted to the
        // main looper are left for settle to drain.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void forgetWhatsApp() {
        // The field is static and outlives a test, so a pack left here would show as added in the
        // next test.
        WhatsAppStandIn.addedPack = null;
    }

    /**
     * Starts the main screen, runs what it posted, then lays the list out; until then the list has
     * no child rows.
     */
    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        TestScreens.layOut(activity.findViewById(R.id.sticker_pack_list));
        return activity;
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The position counts laid-out children, which matches the pack order only while the list sits
     * at its top.
     */
    private static View row(Activity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.sticker_pack_list)).getChildAt(position);
    }

    private static StickerPackDetailsActivity openDetails(Intent intent) {
        StickerPackDetailsActivity details = Robolectric.buildActivity(StickerPackDetailsActivity.class, intent).setup().get();
        settle();
        TestScreens.layOut(details.findViewById(R.id.sticker_list));
        return details;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Checks the fields WhatsApp reads from an add request: the action, the pack id, this app's
     * provider authority and the pack name.
     */
    private static void assertAddIntent(Intent intent, String packId, String name) {
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.getAction());
        assertEquals(packId, intent.getStringExtra("sticker_pack_id"));
        assertEquals(StickerContentProvider.AUTHORITY, intent.getStringExtra("sticker_pack_authority"));
        assertEquals(name, intent.getStringExtra("sticker_pack_name"));
    }

    @Test
    public void tappingARowOpensThatPacksDetailsWithItsStickers() {
        MainActivity activity = launch();
        // Row 1 is the pack with id 2, "Cool Shapes", opened below.
        assertEquals(3, ((android.view.ViewGroup) row(activity, 1).findViewById(R.id.sticker_packs_list_item_image_list)).getChildCount());
        row(activity, 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StickerPackDetailsActivity.class.getName(), intent.getComponent().getClassName());

        StickerPackDetailsActivity details = openDetails(intent);
        assertEquals("Cool Shapes", text(details, R.id.pack_name));
        assertEquals("Prinovia", text(details, R.id.author));
        assertNotNull(((ImageView) details.findViewById(R.id.tray_image)).getDrawable());
        RecyclerView grid = details.findViewById(R.id.sticker_list);
        assertEquals(3, grid.getChildCount());
        BitmapDrawable sticker = (BitmapDrawable) ((ImageView) grid.getChildAt(0)).getDrawable();
        // Holds only with native graphics; other modes do not give the sticker its real width.
        assertEquals(512, sticker.getBitmap().getWidth());

        // The toolbar's up arrow goes back.
        details.onSupportNavigateUp();
        assertTrue(details.isFinishing());
    }

    @Test
    public void addAsksWhatsAppFromRowAndDetailsOrShowsAnError() {
        MainActivity activity = launch();
        row(activity, 0).findViewById(R.id.add_button_on_list).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        assertAddIntent(sent.intent, "1", "Warm Shapes");
        // Only the low 16 bits hold the requested code, because a launch from a fragment puts its
        // own index in the bits above.
        assertEquals(200, sent.requestCode & 0xffff);

        row(activity, 1).performClick();
        StickerPackDetailsActivity details = openDetails(shadowOf(activity).getNextStartedActivity());
        details.findViewById(R.id.add_to_whatsapp_button).performClick();
        sent = shadowOf(details).getNextStartedActivityForResult();
        assertAddIntent(sent.intent, "2", "Cool Shapes");
        assertEquals(200, sent.requestCode);

        // From here a start that no installed activity resolves throws, and nothing handles the
        // add action, so the app shows its error.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        details.findViewById(R.id.add_to_whatsapp_button).performClick();
        assertEquals(details.getString(R.string.error_adding_sticker_pack), ShadowToast.getTextOfLatestToast());
        // Cleared so the next check cannot pass on the toast already shown.
        ShadowToast.reset();
        row(activity, 0).findViewById(R.id.add_button_on_list).performClick();
        assertEquals(details.getString(R.string.error_adding_sticker_pack), ShadowToast.getTextOfLatestToast());
    }

    /** Cancels an add without data, then presses the update dialog's play-link button. */
    private static Intent pressPlayLink(MainActivity activity, boolean playStoreMissing) {
        row(activity, 0).findViewById(R.id.add_button_on_list).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        // A cancel with no data brings up the prompt to update WhatsApp.
        shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_CANCELED, null);
        settle();
        DialogFragment dialogFragment = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("sticker_pack_not_added");
        AlertDialog dialog = (AlertDialog) dialogFragment.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.add_pack_fail_prompt_update_whatsapp),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Cleared so the intent returned is the one the button starts, or null when it starts
        // none.
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(playStoreMissing);
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void updateDialogOpensTheListingOfTheInstalledWhatsApp() {
        // With no WhatsApp installed, the button starts nothing.
        assertNull(pressPlayLink(launch(), false));

        // Installs carry over within a test, so from here on they add up.
        WhatsAppStandIn.install("com.whatsapp.w4b", false);
        Intent listing = pressPlayLink(launch(), false);
        assertEquals(Intent.ACTION_VIEW, listing.getAction());
        assertEquals("com.android.vending", listing.getPackage());
        assertEquals("http://play.google.com/store/apps/details?id=com.whatsapp.w4b", listing.getDataString());

        WhatsAppStandIn.install("com.whatsapp", false);
        // With both apps installed, the link is the developer page rather than either listing.
        assertEquals("https://play.google.com/store/apps/developer?id=WhatsApp+Inc.", pressPlayLink(launch(), false).getDataString());

        MainActivity activity = launch();
        // With resolution checks on and no Play Store installed, the start fails and only the
        // toast remains.
        assertNull(pressPlayLink(activity, true));
        assertEquals(activity.getString(R.string.cannot_find_play_store), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPackThatWhatsAppHasShowsAsAdded() {
        // With the provider set up, the whitelist query gets an answer; id "1" is row 0's pack.
        WhatsAppStandIn.install("com.whatsapp", true);
        WhatsAppStandIn.addedPack = "1";
        MainActivity activity = launch();
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.sticker_pack_added).getVisibility());
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.add_button_on_list).getVisibility());
        assertEquals(View.GONE, row(activity, 1).findViewById(R.id.sticker_pack_added).getVisibility());

        row(activity, 0).performClick();
        StickerPackDetailsActivity details = openDetails(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, details.findViewById(R.id.already_added_text).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.add_to_whatsapp_button).getVisibility());

        // A second installed WhatsApp without the pack: not every app has it.
        WhatsAppStandIn.install("com.whatsapp.w4b", false);
        // A fresh launch, so the screen reads again which apps hold the pack.
        details = openDetails(rowIntent(launch(), 0));
        assertEquals(View.VISIBLE, details.findViewById(R.id.add_to_whatsapp_button).getVisibility());
    }

    private static Intent rowIntent(MainActivity activity, int position) {
        row(activity, position).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
