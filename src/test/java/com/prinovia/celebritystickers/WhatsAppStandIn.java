/*
 * Answers WhatsApp's whitelist check in tests. install registers a package with the package
 * manager and, on request, this provider under that package's whitelist authority. query reads the
 * static addedPack, so tests set it beforehand to choose which pack counts as added.
 */
package com.prinovia.celebritystickers;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The test's own stand-in of an installed WhatsApp app and its whitelist provider. */
public class WhatsAppStandIn extends QueryOnlyProvider {
    /** The pack identifier that this WhatsApp has; null for none. */
    static String addedPack;

    static void install(String packageName, boolean withProvider) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        if (withProvider) {
            // The authority is the package name plus ".provider.sticker_whitelist_check", for
            // example "x.y" becomes "x.y.provider.sticker_whitelist_check".
            Robolectric.setupContentProvider(WhatsAppStandIn.class, packageName + ".provider.sticker_whitelist_check");
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"result"});
        // All three must hold; while addedPack is null, equals returns false, so the answer is 0.
        boolean added = "is_whitelisted".equals(uri.getLastPathSegment())
                && StickerContentProvider.AUTHORITY.equals(uri.getQueryParameter("authority"))
                && uri.getQueryParameter("identifier").equals(addedPack);
        // The cursor always holds exactly one row: 1 if the pack is added, otherwise 0.
        cursor.addRow(new Object[]{added ? 1 : 0});
        return cursor;
    }
}
