/*
 * Binds one ImageView per file name of a StickerPackInfo for a RecyclerView grid. Each cell's size
 * and padding are fixed once, when its holder is created. On bind, only the image is loaded, by
 * content Uri through the app's provider, with errorResource as the fallback.
 */
package app.sticker.common.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinovia.celebritystickers.R;

import app.stickers.StickerFiles;
import app.stickers.store.StickerPackInfo;

/** The details grid: each of the pack's stickers at the given size and padding. */
public class StickerPreviewAdapter extends RecyclerView.Adapter<StickerPreviewAdapter.StickerPreviewViewHolder> {
    public final LayoutInflater inflater;
    public final int errorResource;
    /**
     * Pixel width and height of every cell, written into the image's layout params.
     */
    public final int size;
    public final int padding;
    public final StickerPackInfo stickerPack;

    public StickerPreviewAdapter(LayoutInflater inflater, int errorResource, int size, int padding,
                                 StickerPackInfo stickerPack) {
        this.inflater = inflater;
        this.errorResource = errorResource;
        this.size = size;
        this.padding = padding;
        this.stickerPack = stickerPack;
    }

    public static class StickerPreviewViewHolder extends RecyclerView.ViewHolder {
        public final ImageView stickerImage;

        public StickerPreviewViewHolder(View view) {
            super(view);
            stickerImage = view.findViewById(R.id.sticker_preview);
        }
    }

    @Override
    public StickerPreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Recycled holders keep these params and padding, so onBindViewHolder only has to swap the
        // image.
        StickerPreviewViewHolder holder = new StickerPreviewViewHolder(
                inflater.inflate(R.layout.sticker_image_item, parent, false));
        ViewGroup.LayoutParams params = holder.stickerImage.getLayoutParams();
        params.width = size;
        params.height = size;
        holder.stickerImage.setLayoutParams(params);
        holder.stickerImage.setPadding(padding, padding, padding, padding);
        return holder;
    }

    @Override
    public void onBindViewHolder(StickerPreviewViewHolder holder, int position) {
        holder.stickerImage.setImageURI(StickerFiles.packFileUri(stickerPack.packId, stickerPack.stickerFiles.get(position)));
        // An image that can't be read leaves no drawable: the error drawable shows instead.
        if (holder.stickerImage.getDrawable() == null) {
            holder.stickerImage.setImageResource(errorResource);
        }
    }

    @Override
    public int getItemCount() {
        // The count equals the number of file names, so every position passed to onBindViewHolder
        // is a valid index into stickerFiles.
        return stickerPack.stickerFiles.size();
    }
}
