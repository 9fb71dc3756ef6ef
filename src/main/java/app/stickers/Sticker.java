package app.stickers;

import android.net.Uri;

import java.util.List;

/** A sticker of a pack being made; trayIconUri is its image. */
public class Sticker {
    public final String id;
    /**
     * This may be null, and toStickerPackInfo then lists no file for the sticker. Otherwise its
     * last path segment is the file name.
     */
    public final Uri trayIconUri;
    public final List<String> emojis;

    public Sticker(String id, Uri trayIconUri, List<String> emojis) {
        this.id = id;
        this.trayIconUri = trayIconUri;
        this.emojis = emojis;
    }
}
