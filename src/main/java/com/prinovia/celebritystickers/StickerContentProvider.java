/*
 * Serves sticker pack metadata, sticker lists and sticker files to WhatsApp as a read-only content
 * provider. allPacks merges two sources: the store's packs, parsed once from assets/contents.json,
 * and the packs in StickerPackRegistry, converted on every call. query routes by UriMatcher and
 * answers with MatrixCursors. openAssetFile first checks that the file belongs to the pack, then
 * opens it from files/<identifier>/ for a made pack or from assets otherwise.
 */
package com.prinovia.celebritystickers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.stickers.StickerPackEditor;
import app.stickers.StickerPackLoader;
import app.stickers.StickerPackRegistry;
import app.stickers.store.StickerPackInfo;

/**
 * The provider that WhatsApp reads packs from: the store's packs, shipped in assets, and the packs
 * made in the app, whose files are under files/<identifier>/.
 */
public class StickerContentProvider extends ContentProvider {
    /**
     * StickerFiles builds image Uris with this value, and PackageChecker passes it to WhatsApp's
     * whitelist check, so all three must agree.
     */
    public static final String AUTHORITY = "com.prinovia.celebritystickers.stickercontentprovider";
    public static final String CONTENTS_FILE = "contents.json";

    private static final int METADATA = 1;
    private static final int METADATA_SINGLE_PACK = 2;
    private static final int STICKERS = 3;
    private static final int STICKERS_ASSET = 4;
    /**
     * match returns NO_MATCH (-1) for any unregistered path, which falls to the default branches
     * in query and getType.
     */
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "metadata", METADATA);
        MATCHER.addURI(AUTHORITY, "metadata/*", METADATA_SINGLE_PACK);
        MATCHER.addURI(AUTHORITY, "stickers/*", STICKERS);
        MATCHER.addURI(AUTHORITY, "stickers_asset/*/*", STICKERS_ASSET);
    }

    /**
     * The order of these names must match the order of the values that metadata adds for each row.
     */
    private static final String[] METADATA_COLUMNS = {"sticker_pack_identifier", "sticker_pack_name",
            "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link",
            "sticker_pack_publisher_email", "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website",
            "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers",
            "animated_sticker_pack"};

    /** The store's packs, as the contents file in assets lists them. */
    public static ArrayList<StickerPackInfo> loadStorePacks(Context context) {
        try (InputStream in = context.getAssets().open(CONTENTS_FILE)) {
            ByteArrayOutputStream contents = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The whole asset is collected before decoding, so a multi-byte UTF-8 character split
            // across two 4096-byte reads still decodes correctly.
            for (int n; (n = in.read(buffer)) != -1; ) {
                contents.write(buffer, 0, n);
            }
            JSONArray packs = new JSONObject(contents.toString("UTF-8")).getJSONArray("sticker_packs");
            ArrayList<StickerPackInfo> result = new ArrayList<>();
            for (int i = 0; i < packs.length(); i++) {
                JSONObject pack = packs.getJSONObject(i);
                JSONArray stickers = pack.getJSONArray("stickers");
                List<String> files = new ArrayList<>();
                for (int j = 0; j < stickers.length(); j++) {
                    // Each entry becomes a file name; these names are what stickers() lists and
                    // what openAssetFile accepts.
                    files.add(stickers.getString(j));
                }
                StickerPackInfo info = new StickerPackInfo(pack.getString("identifier"), files);
                info.name = pack.getString("name");
                info.publisher = pack.getString("publisher");
                info.trayImageFile = pack.getString("tray_image_file");
                result.add(info);
            }
            return result;
        } catch (IOException | JSONException e) {
            // A missing or malformed contents file fails as an unchecked exception, so
            // MainActivity and the provider never get a partial list.
            throw new IllegalStateException("cannot read " + CONTENTS_FILE, e);
        }
    }

    /** The store's packs, read from assets once: they do not change while the app runs. */
    private List<StickerPackInfo> storePacks;

    /**
     * synchronized guards the lazy load of storePacks against concurrent provider calls. Made
     * packs are rebuilt on every call, so stickers added since the last call appear.
     */
    private synchronized List<StickerPackInfo> allPacks() {
        if (storePacks == null) {
            storePacks = loadStorePacks(getContext());
        }
        // The list is copied so that adding made packs leaves the cached store list untouched.
        List<StickerPackInfo> packs = new ArrayList<>(storePacks);
        for (StickerPackEditor made : StickerPackRegistry.stickerPacks) {
            packs.add(made.toStickerPackInfo());
        }
        return packs;
    }

    private StickerPackInfo findPack(String identifier) {
        for (StickerPackInfo pack : allPacks()) {
            if (pack.packId.equals(identifier)) {
                return pack;
            }
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        // Nothing is read here; the store's packs load on the first query or file open.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (MATCHER.match(uri)) {
            case METADATA:
                return metadata(allPacks());
            case METADATA_SINGLE_PACK: {
                List<StickerPackInfo> packs = new ArrayList<>();
                // An unknown identifier yields a cursor with the columns and no rows, not null.
                StickerPackInfo pack = findPack(uri.getLastPathSegment());
                if (pack != null) {
                    packs.add(pack);
                }
                return metadata(packs);
            }
            case STICKERS:
                return stickers(uri.getLastPathSegment());
            default:
                // This also covers stickers_asset Uris, which are served only through
                // openAssetFile.
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    private Cursor metadata(List<StickerPackInfo> packs) {
        MatrixCursor cursor = new MatrixCursor(METADATA_COLUMNS);
        for (StickerPackInfo pack : packs) {
            // The app holds no links, contacts or image version for a pack: those fields are empty.
            cursor.addRow(new Object[]{pack.packId, pack.name, pack.publisher, pack.trayImageFile,
                    "", "", "", "", "", "", "", 0, 0});
        }
        return cursor;
    }

    private Cursor stickers(String identifier) {
        // Neither the store's nor the made stickers carry emojis here: that field is empty.
        MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
        StickerPackInfo pack = findPack(identifier);
        if (pack != null) {
            for (String file : pack.stickerFiles) {
                // An unknown pack leaves this cursor empty.
                cursor.addRow(new Object[]{file, ""});
            }
        }
        return cursor;
    }

    /** Opens stickers_asset/<identifier>/<file>, one of that pack's tray or sticker files. */
    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        if (MATCHER.match(uri) != STICKERS_ASSET) {
            throw new FileNotFoundException("Unknown URI: " + uri);
        }
        // The segments are stickers_asset, the identifier and the file; the matcher has already
        // ensured there are exactly three.
        String identifier = uri.getPathSegments().get(1);
        String file = uri.getPathSegments().get(2);
        StickerPackInfo pack = findPack(identifier);
        // Only names the pack's metadata lists can be opened: its tray file, such as "tray.png"
        // for a made pack, or one of its sticker files.
        if (pack == null || !(file.equals(pack.trayImageFile) || pack.stickerFiles.contains(file))) {
            throw new FileNotFoundException("No such file in pack " + identifier + ": " + file);
        }
        // A pack found in the registry is read from the app's files folder; any other pack is read
        // from assets.
        if (StickerPackLoader.loadStickerPack(identifier) != null) {
            File path = new File(new File(getContext().getFilesDir(), identifier), file);
            // UNKNOWN_LENGTH makes the descriptor run from offset 0 to the end of the file.
            return new AssetFileDescriptor(ParcelFileDescriptor.open(path, ParcelFileDescriptor.MODE_READ_ONLY),
                    0, AssetFileDescriptor.UNKNOWN_LENGTH);
        }
        try {
            // openFd works only on assets stored uncompressed in the APK; any failure is rethrown
            // as FileNotFoundException.
            return getContext().getAssets().openFd(identifier + "/" + file);
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case METADATA:
                // The dir prefix marks a multi-row result, the item prefix a single pack.
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".metadata";
            case METADATA_SINGLE_PACK:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + ".metadata";
            case STICKERS:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".stickers";
            default:
                // A pack's files declare no type: a typed open, as ImageDecoder makes, then falls
                // back to reading the file's stream.
                return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The provider only serves data; every write method throws.
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
