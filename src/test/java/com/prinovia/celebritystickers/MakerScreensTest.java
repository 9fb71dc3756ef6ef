package com.prinovia.celebritystickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinovia.celebritystickers.stickermaker.CreateStickerPackDetailsActivity;
import com.prinovia.celebritystickers.stickermaker.EraseActivity;
import com.prinovia.celebritystickers.stickermaker.NewStickerPackNameActivity;
import com.prinovia.celebritystickers.stickermaker.StickerPackEditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.stickers.Sticker;
import app.stickers.StickerPackEditor;
import app.stickers.StickerPackRegistry;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakerScreensTest {
    @Before
    public void runTasksAtOnce() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void forgetPacks() {
        StickerPackRegistry.stickerPacks.clear();
        WhatsAppStandIn.addedPack = null;
    }

    private static void fillIn(NewStickerPackNameActivity activity, String name, String creator) {
        ((EditText) activity.findViewById(R.id.sticker_pack_name)).setText(name);
        ((EditText) activity.findViewById(R.id.creator_name)).setText(creator);
    }

    private static void pickIcon(NewStickerPackNameActivity activity) throws Exception {
        activity.findViewById(R.id.pack_image).performClick();
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(TestScreens.imageFile(300, 200, Color.RED))));
        shadowOf(activity).clearNextStartedActivities();
    }

    @Test
    public void nameCreatorAndIconRegisterAPackAndOpenTheEditor() throws Exception {
        NewStickerPackNameActivity activity = Robolectric.buildActivity(NewStickerPackNameActivity.class).setup().get();
        pickIcon(activity);
        fillIn(activity, "Mine", "Me");
        activity.findViewById(R.id.new_sticker_pack_done).performClick();

        assertEquals(1, StickerPackRegistry.stickerPacks.size());
        StickerPackEditor pack = StickerPackRegistry.stickerPacks.get(0);
        assertEquals("Mine", pack.name);
        assertEquals("Me", pack.publisher);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(StickerPackEditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(pack.identifier, editor.getStringExtra("sticker_pack"));
        Bitmap tray = BitmapFactory.decodeFile(activity.getFilesDir() + "/" + pack.identifier + "/tray.png");
        assertEquals(96, tray.getWidth());
        assertEquals(96, tray.getHeight());
    }

    @Test
    public void anEmptyFieldOrAMissingIconMakesNoPack() throws Exception {
        NewStickerPackNameActivity activity = Robolectric.buildActivity(NewStickerPackNameActivity.class).setup().get();
        fillIn(activity, "Mine", "Me");
        activity.findViewById(R.id.new_sticker_pack_done).performClick();
        assertEquals("Please set sticker pack icon..!!", ShadowToast.getTextOfLatestToast());

        pickIcon(activity);
        fillIn(activity, "", "Me");
        activity.findViewById(R.id.new_sticker_pack_done).performClick();
        assertEquals("Package name is required!", ((EditText) activity.findViewById(R.id.sticker_pack_name)).getError().toString());
        fillIn(activity, "Mine", "");
        activity.findViewById(R.id.new_sticker_pack_done).performClick();
        assertEquals("Creator is required!", ((EditText) activity.findViewById(R.id.creator_name)).getError().toString());

        assertTrue(StickerPackRegistry.stickerPacks.isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static StickerPackEditActivity openEditor(Intent intent) {
        StickerPackEditActivity editor = Robolectric.buildActivity(StickerPackEditActivity.class, intent).setup().get();
        TestScreens.layOut(editor.findViewById(R.id.sticker_edit_list));
        return editor;
    }

    private static StickerPackEditActivity openEditor(StickerPackEditor pack) {
        Intent intent = new Intent().putExtra("sticker_pack", pack.identifier);
        return openEditor(intent.setClassName("com.prinovia.celebritystickers", StickerPackEditActivity.class.getName()));
    }

    private static View slot(StickerPackEditActivity editor, int position) {
        return ((RecyclerView) editor.findViewById(R.id.sticker_edit_list)).getChildAt(position);
    }

    @Test
    public void aPickedImageIsErasedAndSavedAsAStickerInItsSlot() throws Exception {
        StickerPackEditor pack = TestScreens.madePack(0);
        StickerPackEditActivity editor = openEditor(pack);
        assertEquals(30, ((RecyclerView) editor.findViewById(R.id.sticker_edit_list)).getAdapter().getItemCount());
        slot(editor, 0).performClick();
        IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());

        GalleryStandIn.imagePath = TestScreens.imageFile(300, 200, Color.RED).getPath();
        Robolectric.setupContentProvider(GalleryStandIn.class, MediaStore.AUTHORITY);
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        IntentForResult erase = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(EraseActivity.class.getName(), erase.intent.getComponent().getClassName());

        EraseActivity eraseActivity = Robolectric.buildActivity(EraseActivity.class, erase.intent).setup().get();
        shadowOf(eraseActivity).clickMenuItem(R.id.action_done);
        shadowOf(editor).receiveResult(erase.intent, shadowOf(eraseActivity).getResultCode(),
                shadowOf(eraseActivity).getResultIntent());

        File webp = new File(editor.getFilesDir(), pack.identifier + "/" + pack.identifier + "-1.webp");
        Bitmap saved = BitmapFactory.decodeFile(webp.getPath());
        assertEquals(512, saved.getWidth());
        assertEquals(512, saved.getHeight());
        // Kept whole and centred: red in the middle, transparent above the 512x341 picture.
        assertTrue(Color.red(saved.getPixel(256, 256)) > 250 && Color.green(saved.getPixel(256, 256)) < 5);
        assertEquals(0, Color.alpha(saved.getPixel(256, 40)));
        assertEquals(1, pack.stickers.size());
        assertEquals(Uri.fromFile(webp), pack.stickers.get(0).trayIconUri);

        StickerPackEditActivity again = openEditor(shadowOf(editor).getNextStartedActivity());
        assertEquals(View.GONE, slot(again, 0).findViewById(R.id.addTray).getVisibility());
        assertEquals(View.VISIBLE, slot(again, 1).findViewById(R.id.addTray).getVisibility());

        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    private static void deleteFirstSticker(StickerPackEditActivity editor) {
        slot(editor, 0).findViewById(R.id.sticker_remove).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to delete this sticker?", ((TextView) dialog.findViewById(R.id.title_text)).getText().toString());
        dialog.findViewById(R.id.confirm_button).performClick();
    }

    @Test
    public void deleteAsksThenRemovesUnlessWhatsAppHasThePackWithThreeOrFewer() throws Exception {
        StickerPackEditor pack = TestScreens.madePack(4);
        StickerPackEditActivity editor = openEditor(pack);
        deleteFirstSticker(editor);
        assertEquals(3, pack.stickers.size());
        assertEquals("2", pack.stickers.get(0).id);

        WhatsAppStandIn.install("com.whatsapp", true);
        WhatsAppStandIn.addedPack = pack.identifier;
        TestScreens.layOut(editor.findViewById(R.id.sticker_edit_list));
        deleteFirstSticker(editor);
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(warning.isShowing());
        assertEquals("Invalid Action", shadowOf(warning).getTitle().toString());
        assertEquals(3, pack.stickers.size());
    }

    @Test
    public void anAddSlotDeletesNothingAndItsRemoveButtonShowsOnceAStickerFillsIt() throws Exception {
        StickerPackEditor pack = TestScreens.madePack(1);
        Sticker sticker = pack.stickers.remove(0);
        StickerPackEditActivity editor = openEditor(pack);
        slot(editor, 0).findViewById(R.id.sticker_remove).performClick();
        assertNull(ShadowDialog.getLatestDialog());

        pack.stickers.add(sticker);
        editor.adapter.notifyDataSetChanged();
        TestScreens.layOut(editor.findViewById(R.id.sticker_edit_list));
        assertEquals(View.VISIBLE, slot(editor, 0).findViewById(R.id.sticker_remove).getVisibility());
    }

    @Test
    public void saveNeedsThreeStickersThenShowsTheMadePack() throws Exception {
        StickerPackEditor pack = TestScreens.madePack(2);
        StickerPackEditActivity editor = openEditor(pack);
        editor.findViewById(R.id.save).performClick();
        assertEquals("Invalid Action", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(shadowOf(editor).getNextStartedActivity());

        pack = TestScreens.madePack(3);
        editor = openEditor(pack);
        editor.findViewById(R.id.save).performClick();
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(CreateStickerPackDetailsActivity.class.getName(), intent.getComponent().getClassName());

        CreateStickerPackDetailsActivity details = Robolectric.buildActivity(CreateStickerPackDetailsActivity.class, intent).setup().get();
        TestScreens.layOut(details.findViewById(R.id.sticker_list));
        assertEquals("Mine", ((TextView) details.findViewById(R.id.pack_name)).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.add_to_whatsapp_button).getVisibility());
        RecyclerView grid = details.findViewById(R.id.sticker_list);
        assertEquals(3, grid.getChildCount());
        assertEquals(512, ((android.graphics.drawable.BitmapDrawable) ((ImageView) grid.getChildAt(0)).getDrawable()).getBitmap().getWidth());
    }
}
