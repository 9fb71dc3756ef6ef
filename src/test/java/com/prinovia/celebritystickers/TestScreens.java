/*
 * Builds fixtures for the screen tests: solid-colour bitmaps, PNG files in the app cache, and
 * sticker packs whose files sit where the editor keeps them. madePack uses imageFile for the tray
 * image and solid for each sticker, and adds the pack to the static StickerPackRegistry list,
 * which later code in the same run also sees.
 */
package com.prinovia.celebritystickers;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.UUID;

import app.stickers.StickerFiles;
import app.stickers.Sticker;
import app.stickers.StickerPackEditor;
import app.stickers.StickerPackRegistry;

/** Helpers for the screen tests. */
final class TestScreens {
    private TestScreens() {
    }

    /** Lays a view out at a phone's size, so that a list makes its rows. */
    static void layOut(View view) {
        // The second pass measures and lays out again after the looper has run queued tasks, so
        // views those tasks add or change get a size too.
        for (int pass = 0; pass < 2; pass++) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 1920);
            // Runs the tasks waiting on the main looper, such as ones posted during layout.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** A PNG file of one colour, as a gallery would hold it. */
    static File imageFile(int width, int height, int color) throws Exception {
        // Each call makes a new file with a unique name, so files from separate calls never
        // overwrite each other.
        File file = File.createTempFile("picked", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            solid(width, height, color).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A pack made in the app, registered, with stickers written as the editor writes them. */
    static StickerPackEditor madePack(int stickerCount) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StickerPackEditor pack = new StickerPackEditor(UUID.randomUUID().toString(), "Mine", "Me",
                Uri.fromFile(imageFile(300, 200, 0xFF00AA00)), "", "", "", "", context, "");
        // The pack is registered before its stickers are added, and the registry holds this same
        // object, so those stickers show through the registry as well.
        StickerPackRegistry.stickerPacks.add(pack);
        for (int i = 0; i < stickerCount; i++) {
            // If identifier is "abc" and nextStickerId is 3, this gives <filesDir>/abc/abc-3.webp.
            String path = context.getFilesDir() + "/" + pack.identifier + "/" + pack.identifier + "-" + pack.nextStickerId + ".webp";
            StickerFiles.writeSticker(path, solid(200, 200, 0xFF0000FF));
            pack.stickers.add(new Sticker(String.valueOf(pack.nextStickerId), Uri.fromFile(new File(path)), new ArrayList<>()));
            // Advanced only after use, so each sticker gets its own id and file name.
            pack.nextStickerId++;
        }
        return pack;
    }
}
