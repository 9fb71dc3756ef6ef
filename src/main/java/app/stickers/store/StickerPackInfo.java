/*
 * Holds the descriptive data for one sticker pack and lets it travel between components as a
 * Parcelable, as in the intent extras StickerPacksFragment reads and writes. The whitelisted flag
 * is filled in separately and is not written to the parcel, so a copy rebuilt from a parcel starts
 * with it false.
 */
package app.stickers.store;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StickerPackInfo implements Parcelable {
    public List<String> stickerFiles;

    public String packId;

    public long size;

    public String name;

    public String publisher;

    public String trayImageFile;

    /**
     * Set by StickerPacksFragment's background task from PackageChecker.checkWhitelist. It is not
     * part of the parcel.
     */
    public boolean whitelisted;

    /**
     * Reads fields in the same order writeToParcel writes them: id, file list, size, then name,
     * publisher and tray file.
     */
    public StickerPackInfo(Parcel in) {
        packId = in.readString();
        stickerFiles = in.createStringArrayList();
        size = in.readLong();
        name = in.readString();
        publisher = in.readString();
        trayImageFile = in.readString();
    }

    public static final Creator<StickerPackInfo> CREATOR = new Creator<StickerPackInfo>() {
        @Override
        public StickerPackInfo createFromParcel(Parcel in) {
            return new StickerPackInfo(in);
        }

        @Override
        public StickerPackInfo[] newArray(int size) {
            return new StickerPackInfo[size];
        }
    };

    /**
     * Leaves size at 0 and name, publisher and tray file at null until they are assigned.
     */
    public StickerPackInfo(String id, List<String> stickerFiles) {
        this.packId = id;
        this.stickerFiles = stickerFiles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order exactly. Swapping any two
        // writes shifts every later field on the reading side.
        dest.writeString(packId);
        dest.writeStringList(stickerFiles);
        dest.writeLong(size);
        dest.writeString(name);
        dest.writeString(publisher);
        dest.writeString(trayImageFile);
    }
}
