package app.stickers;

public final class StickerPackLoader {
    private StickerPackLoader() {
    }

    /** The made pack with this identifier, or null. */
    public static StickerPackEditor loadStickerPack(String identifier) {
        // This is a linear search in the order packs were added. If two packs share an identifier,
        // the first one added wins.
        for (StickerPackEditor pack : StickerPackRegistry.stickerPacks) {
            if (pack.identifier.equals(identifier)) {
                return pack;
            }
        }
        return null;
    }
}
