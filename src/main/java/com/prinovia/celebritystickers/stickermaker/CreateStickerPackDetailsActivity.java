package com.prinovia.celebritystickers.stickermaker;

import android.os.Bundle;

import com.prinovia.celebritystickers.stickerstore.StickerPackDetailsActivity;

import app.stickers.StickerPackLoader;

/** The details of a pack made in the app: its identifier comes in, the details screen shows it. */
public class CreateStickerPackDetailsActivity extends StickerPackDetailsActivity {
    @Override
    public void onCreate(Bundle bundle) {
        // On a first start the extra is a String, and it is replaced with the pack object before
        // super reads it.
        String identifier = getIntent().getStringExtra("sticker_pack");
        // A recreated screen already holds the pack itself.
        if (identifier != null) {
            // loadStickerPack gives null for an identifier it does not know, and this line then
            // throws NullPointerException.
            getIntent().putExtra("sticker_pack", StickerPackLoader.loadStickerPack(identifier).toStickerPackInfo());
        }
        // This runs after the swap so the details screen finds the pack object under the extra.
        super.onCreate(bundle);
    }
}
