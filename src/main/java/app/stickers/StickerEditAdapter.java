/*
 * Adapts a StickerPackEditor's sticker list to a RecyclerView of editable tiles, with one tile per
 * entry in the names list. Positions below the pack's sticker count show that sticker's tray image
 * and a remove button. Higher positions show an empty add slot instead. Each bind attaches a new
 * DeleteClickListener holding that position's sticker, and taps on a whole tile go to the public
 * listener field together with the adapter position.
 */
package app.stickers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinovia.celebritystickers.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class StickerEditAdapter extends RecyclerView.Adapter {
    /**
     * Assigned from outside. While it is null, taps on a tile are ignored.
     */
    public ItemClickListener listener;
    public StickerPackEditor packData;
    /**
     * Its size sets the item count, not the sticker count. It must have at least as many entries
     * as the pack has stickers, or the last stickers never get a tile.
     */
    public List<String> names;
    public final int imageSize;
    public final LayoutInflater inflater;
    public class StickerEditHolder extends RecyclerView.ViewHolder implements android.view.View.OnClickListener {
        public SimpleDraweeView image;
        public ImageButton removeButton;
        public TextView titleView;
        public ImageView addTray;

        public StickerEditHolder(View view) {
            super(view);
            this.image = (SimpleDraweeView)view.findViewById(R.id.sticker_edit);
            this.removeButton = (ImageButton)view.findViewById(R.id.sticker_remove);
            this.titleView = (TextView)view.findViewById(R.id.textView);
            this.addTray = (ImageView)view.findViewById(R.id.addTray);
            view.setTag(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter is
                // updating, and that value is passed on unchanged.
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    // Binds a sticker, or an empty "add" slot for positions past the pack's stickers
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StickerEditHolder holder = (StickerEditHolder) viewHolder;
        Sticker sticker = null;
        // Example: with 2 stickers and 5 names, positions 0 and 1 show stickers and positions 2 to
        // 4 show add slots.
        if (this.packData.stickers.size() > position) {
            sticker = this.packData.stickers.get(position);
            holder.image.setImageURI(sticker.trayIconUri);
            holder.removeButton.setVisibility(View.VISIBLE);
            holder.addTray.setVisibility(View.GONE);
        }
        else {
            // Resource id 0 clears the image. This matters when a holder that showed a sticker at
            // this position is rebound as an add slot, for example after a removal shifts the
            // list.
            holder.image.setImageResource(0);
            // The remove button is hidden for add slots only; the sticker branch shows it again.
            holder.removeButton.setVisibility(View.GONE);
            holder.addTray.setVisibility(View.VISIBLE);
        }
        Context context = holder.image.getContext();
        String name = this.names.get(position);
        holder.titleView.setText(name);
        // In the add-slot branch the sticker is null, so the listener returns at once even though
        // the button is hidden there.
        holder.removeButton.setOnClickListener(new DeleteClickListener(this, context, sticker));

    }

    // Creates a holder whose image is a square of imageSize
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        StickerEditHolder viewHolder = new StickerEditHolder(this.inflater.inflate(R.layout.sticker_edit_item, viewGroup, false));
        ViewGroup.LayoutParams layoutParams = viewHolder.image.getLayoutParams();
        // Width and height are both imageSize, so an imageSize of 200 gives a 200 by 200 image
        // whatever the layout file declares.
        layoutParams.width = this.imageSize;
        layoutParams.height = this.imageSize;
        viewHolder.image.setLayoutParams(layoutParams);
        return viewHolder;
    }

    // Every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        // Because every position has its own type, RecyclerView only reuses a holder for the same
        // position it was created for.
        return position;
    }

    public StickerEditAdapter(LayoutInflater inflater, int imageSize, StickerPackEditor packData, List<String> names) {
        this.imageSize = imageSize;
        this.inflater = inflater;
        this.packData = packData;
        this.names = names;
    }

    // Item count
    @Override
    public int getItemCount(){
        return this.names.size();
    }
}
