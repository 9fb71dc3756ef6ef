package com.prinovia.celebritystickers;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

/** The test's own stand-in of the gallery: it answers the DATA column with a real image file. */
public class GalleryStandIn extends QueryOnlyProvider {
    static String imagePath;

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        cursor.addRow(new Object[]{imagePath});
        return cursor;
    }
}
