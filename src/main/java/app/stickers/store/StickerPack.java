package app.stickers.store;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StickerPack implements Parcelable {
    public List<String> stickerFiles;

    public String packId;

    public long size;

    /**
     * Reads fields in the same order writeToParcel writes them: id, file list, then size.
     */
    public StickerPack(Parcel in) {
        packId = in.readString();
        stickerFiles = in.createStringArrayList();
        size = in.readLong();
    }

    public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel(Parcel in) {
            return new StickerPack(in);
        }

        @Override
        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };

    /**
     * Size stays 0 for packs built here until it is set elsewhere.
     */
    public StickerPack(String id, List<String> stickerFiles) {
        this.packId = id;
        this.stickerFiles = stickerFiles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match the Parcel constructor, or unparceling reads the wrong values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packId);
        dest.writeStringList(stickerFiles);
        dest.writeLong(size);
    }
}
