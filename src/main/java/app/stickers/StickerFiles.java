package app.stickers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;

import com.prinovia.celebritystickers.StickerContentProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The app's file helpers for sticker packs. */
public final class StickerFiles {
    private StickerFiles() {
    }

    /** Makes the folder, with its parents. */
    public static void makeDirs(String dir) {
        // The result of mkdirs is ignored. A folder that already exists, or can't be made, is left
        // as it is, and a later write to it fails.
        new File(dir).mkdirs();
    }

    /** Writes the bitmap as a sticker as WhatsApp takes it: a 512x512 WebP. */
    public static void writeSticker(String path, Bitmap bitmap) throws IOException {
        writeSquare(bitmap, 512, Bitmap.CompressFormat.WEBP, path);
    }

    /** The content Uri of a pack's file through the app's provider. */
    public static Uri packFileUri(String identifier, String file) {
        // identifier and file go in as encoded path segments, and the provider reads them back as
        // segments 1 and 2.
        return new Uri.Builder().scheme("content").authority(StickerContentProvider.AUTHORITY)
                .appendPath("stickers_asset").appendPath(identifier).appendPath(file).build();
    }

    /** Writes the bitmap centred in a transparent square of the given size, keeping its shape. */
    public static void writeSquare(Bitmap bitmap, int size, Bitmap.CompressFormat format, String path)
            throws IOException {
        Bitmap square = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // The smaller ratio fits the whole bitmap in the square. For example, a 1024x512 image at
        // size 512 scales by 0.5 to 512x256 and sits 128 pixels from the top and bottom.
        float scale = Math.min((float) size / bitmap.getWidth(), (float) size / bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        RectF target = new RectF((size - width) / 2, (size - height) / 2, (size + width) / 2, (size + height) / 2);
        // Filtering smooths the scaled pixels, and the parts of the square outside target stay
        // transparent.
        new Canvas(square).drawBitmap(bitmap, null, target, new Paint(Paint.FILTER_BITMAP_FLAG));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Quality 90 applies to lossy formats; PNG ignores it.
            square.compress(format, 90, out);
        }
    }
}
