/*
 * Answers whether a pack has been added to WhatsApp by asking each installed app in
 * WHATSAPP_PACKAGES through that app's whitelist content provider. isInstalled probes the
 * PackageManager. checkWhitelist walks the packages in order, skips any that are not installed,
 * queries each one that is, and stops at the first that answers no.
 */
package app.stickers.store;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import com.prinovia.celebritystickers.StickerContentProvider;

/** Which WhatsApp apps are installed, and whether they have a pack. */
public final class PackageChecker {
    public static final String[] WHATSAPP_PACKAGES = {"com.whatsapp", "com.whatsapp.w4b"};

    private PackageChecker() {
    }

    public static boolean isInstalled(String packageName, PackageManager packageManager) {
        try {
            // Flags 0 are enough because only existence matters; an absent package throws
            // NameNotFoundException, which maps to false.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when every installed WhatsApp app has the pack, as its whitelist provider answers;
     * false when neither app is installed.
     */
    public static boolean checkWhitelist(Context context, String identifier) {
        boolean anyInstalled = false;
        for (String whatsAppPackage : WHATSAPP_PACKAGES) {
            if (isInstalled(whatsAppPackage, context.getPackageManager())) {
                anyInstalled = true;
                // If only the first package is installed and answers 1, the result is true. If
                // both are installed and the second answers 0, it is false.
                if (!isWhitelisted(context, whatsAppPackage, identifier)) {
                    return false;
                }
            }
        }
        return anyInstalled;
    }

    private static boolean isWhitelisted(Context context, String whatsAppPackage, String identifier) {
        // Each app is asked through its own authority, built from its package name, with this
        // app's provider authority and the pack identifier as query parameters.
        Uri uri = new Uri.Builder().scheme("content")
                .authority(whatsAppPackage + ".provider.sticker_whitelist_check")
                .appendPath("is_whitelisted")
                .appendQueryParameter("authority", StickerContentProvider.AUTHORITY)
                .appendQueryParameter("identifier", identifier)
                .build();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            // A null cursor, an empty cursor or a result other than 1 all count as not
            // whitelisted. A cursor without a result column throws IllegalArgumentException.
            return cursor != null && cursor.moveToFirst()
                    && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1;
        }
    }
}
