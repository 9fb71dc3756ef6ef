package app.stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.stickers.store.StickerPackInfo;

/**
 * A pack being made. Its files live in files/<identifier>/: the tray icon, written when the pack
 * is made, and the stickers that the editor adds.
 */
public class StickerPackEditor {
    public static final String TRAY_IMAGE_FILE = "tray.png";

    public final String identifier;
    public final String name;
    public final String publisher;
    public final Uri trayImageUri;
    public final List<Sticker> stickers = new ArrayList<>();
    public int nextStickerId = 1;

    public StickerPackEditor(String identifier, String name, String publisher, Uri trayImageUri,
                             String publisherEmail, String publisherWebsite, String privacyPolicyWebsite,
                             String licenseAgreementWebsite, Context context, String androidPlayStoreLink) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageUri = trayImageUri;
        // The provider opens a made pack's files from this same place: the files dir, then
        // identifier, then the file name.
        String dir = context.getFilesDir() + "/" + identifier;
        StickerFiles.makeDirs(dir);
        // WhatsApp takes the tray icon as a 96x96 PNG.
        try (InputStream in = context.getContentResolver().openInputStream(trayImageUri)) {
            // decodeStream gives null for data it can't decode. writeSquare then throws, the catch
            // below takes it, and no tray file is written.
            Bitmap icon = BitmapFactory.decodeStream(in);
            StickerFiles.writeSquare(icon, 96, Bitmap.CompressFormat.PNG, dir + "/" + TRAY_IMAGE_FILE);
        } catch (Exception e) {
            // A failed tray write does not stop the pack from being made, but the provider then
            // finds no tray file to open.
            e.printStackTrace();
        }
    }

    public void removeSticker(Sticker sticker) {
        // Sticker does not override equals, so this removes only that same object.
        stickers.remove(sticker);
    }

    /** The pack as the store's pack class, for the details screen and the provider. */
    public StickerPackInfo toStickerPackInfo() {
        List<String> files = new ArrayList<>();
        for (Sticker sticker : stickers) {
            // A sticker whose file could not be written has no Uri and no file to list.
            if (sticker.trayIconUri != null) {
                // Only the file name is stored; the provider pairs it with the identifier's
                // folder.
                files.add(sticker.trayIconUri.getLastPathSegment());
            }
        }
        // Each call builds a new info and a new list, so later edits show on the next call, not in
        // results already returned.
        StickerPackInfo info = new StickerPackInfo(identifier, files);
        info.name = name;
        info.publisher = publisher;
        info.trayImageFile = TRAY_IMAGE_FILE;
        return info;
    }
}
