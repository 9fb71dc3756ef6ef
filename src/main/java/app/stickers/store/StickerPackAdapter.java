/*
 * Feeds the store's pack list to a RecyclerView, binding one row per StickerPackInfo. A tap on the
 * row reports its adapter position to itemClickListener, when one is set. A tap on the add button
 * passes the row's pack to packListener. Each row previews up to spanCount stickers and shows
 * either the add button or the added mark, depending on whitelisted.
 */
package app.stickers.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinovia.celebritystickers.R;

import java.util.List;

import app.stickers.ItemClickListener;
import app.stickers.StickerFiles;

/** The store list's rows: name, publisher, the first spanCount stickers and an add button. */
public class StickerPackAdapter extends RecyclerView.Adapter<StickerPackAdapter.StickerPackViewHolder> {

    /** Told when a row's add button is tapped. */
    public interface PackListener {
        void onPackClick(StickerPackInfo stickerPack);
    }

    /**
     * Not final, so the owner can swap the list; getItemCount and onBindViewHolder read it on
     * every call.
     */
    public List<StickerPackInfo> packs;
    public final PackListener packListener;
    /**
     * Optional; while it is null, taps on a row do nothing.
     */
    public ItemClickListener itemClickListener;
    /**
     * Starts at 0, so until the owner sets it, rows show no previews, since min(0, n) is 0.
     */
    public int spanCount;

    public StickerPackAdapter(List<StickerPackInfo> packs, PackListener packListener) {
        this.packs = packs;
        this.packListener = packListener;
    }

    public class StickerPackViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView nameView;
        public final TextView publisherView;
        public final LinearLayout previewContainer;
        public final View addButton;
        public final View addedMark;

        public StickerPackViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.sticker_pack_title);
            publisherView = view.findViewById(R.id.sticker_pack_publisher);
            previewContainer = view.findViewById(R.id.sticker_packs_list_item_image_list);
            addButton = view.findViewById(R.id.add_button_on_list);
            addedMark = view.findViewById(R.id.sticker_pack_added);
            // The whole row is the click target here, while the add button gets its own listener
            // in onBindViewHolder.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter is
                // changing; the listener receives it unchanged.
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    @Override
    public StickerPackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerPackViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sticker_packs_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(StickerPackViewHolder holder, int position) {
        final StickerPackInfo pack = packs.get(position);
        holder.nameView.setText(pack.name);
        holder.publisherView.setText(pack.publisher);
        // Rows are recycled, so the previous pack's previews must be removed before this pack's
        // are added.
        holder.previewContainer.removeAllViews();
        int size = holder.previewContainer.getResources()
                .getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        // With spanCount 5, a pack of 3 files gets 3 previews and a pack of 12 gets 5.
        for (int i = 0; i < Math.min(spanCount, pack.stickerFiles.size()); i++) {
            ImageView preview = new ImageView(holder.previewContainer.getContext());
            preview.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            preview.setImageURI(StickerFiles.packFileUri(pack.packId, pack.stickerFiles.get(i)));
            holder.previewContainer.addView(preview);
        }
        // The add button and the added mark always show opposite visibility, so exactly one of
        // them is visible.
        holder.addButton.setVisibility(pack.whitelisted ? View.GONE : View.VISIBLE);
        holder.addedMark.setVisibility(pack.whitelisted ? View.VISIBLE : View.GONE);
        // The listener is replaced on every bind so that it captures this row's current pack, not
        // the pack the holder was bound to earlier.
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                packListener.onPackClick(pack);
            }
        });
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }
}
