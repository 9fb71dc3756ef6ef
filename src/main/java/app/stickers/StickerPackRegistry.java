package app.stickers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The packs made in the app; their files are under files/<identifier>/. */
public final class StickerPackRegistry {
    /**
     * A copy-on-write list lets the provider iterate it while the app adds packs, with no lock.
     */
    public static final List<StickerPackEditor> stickerPacks = new CopyOnWriteArrayList<>();

    private StickerPackRegistry() {
    }
}
