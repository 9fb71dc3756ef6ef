package app.stickers;

import android.view.View;

/** Told which list item was tapped. */
public interface ItemClickListener {
    /**
     * position is the row's adapter position, and it is -1 (NO_POSITION) when the row has none at
     * the time of the tap.
     */
    void onItemClick(View view, int position);
}
