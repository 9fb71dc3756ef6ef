/*
 * Shows a custom confirmation dialog when a sticker's remove button is clicked, and on confirm
 * removes that sticker from the adapter's pack data and refreshes the adapter. StickerEditAdapter
 * creates one per bound row, holding the adapter, a context and that row's sticker, which is null
 * for empty add slots. The confirm handler does not remove the sticker when the pack holds three
 * or fewer stickers and PackageChecker.checkWhitelist reports the pack's identifier; it shows a
 * warning instead. Otherwise it closes the confirmation, removes the sticker and notifies the
 * adapter.
 */
package app.stickers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.prinovia.celebritystickers.R;

import app.stickers.store.PackageChecker;

public class DeleteClickListener implements android.view.View.OnClickListener {
    public final Context context;
    public final Sticker sticker;
    /**
     * Supplies packData for both the size check and the removal, and is notified after a removal
     * so the grid rebinds.
     */
    public final StickerEditAdapter adapter;

    public DeleteClickListener(StickerEditAdapter stickerEditAdapter, Context context, Sticker sticker) {
        this.adapter = stickerEditAdapter;
        this.context = context;
        this.sticker = sticker;
    }

    public void onClick(View v) {
        // An empty "add" slot's listener holds no sticker, so there is nothing to delete.
        if (sticker == null) {
            return;
        }
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.delete_sticker_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // Width -1 and height -2 are the MATCH_PARENT and WRAP_CONTENT layout constants, and
        // gravity 17 is Gravity.CENTER. The dialog therefore spans the screen width, is as tall as
        // its content and is centred. The window exists only after show(), so these attributes are
        // copied and changed after that call.
        layoutParams.width = -1;
        layoutParams.height = -2;
        layoutParams.gravity = 17;
        // A ColorDrawable of colour 0 is fully transparent, so only the inflated layout's own
        // background is visible around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setAttributes(layoutParams);

        TextView textView = dialog.findViewById(R.id.title_text);
        TextView content_text = dialog.findViewById(R.id.content_text);
        textView.setText("Do you want to delete this sticker?");
        content_text.setText("Deleting this sticker will also remove it from your WhatsApp app.");
        ImageView imageView = dialog.findViewById(R.id.iView);
        // The sticker is known to be non-null here because of the early return, so its tray image
        // can be shown as a preview.
        imageView.setImageURI(sticker.trayIconUri);
        TextView rateNow = dialog.findViewById(R.id.confirm_button);
        rateNow.setText("Confirm");
        TextView maybeLater = dialog.findViewById(R.id.cancel_button);
        maybeLater.setText("Cancel");

        rateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both conditions must hold, and checkWhitelist is only called once the size test
                // passes. For example, a reported pack with 3 stickers gets the warning, while the
                // same pack with 4 stickers loses one and drops to 3. A pack the check does not
                // report can be emptied.
                if (adapter.packData.stickers.size() <= 3 && PackageChecker.checkWhitelist(context, adapter.packData.identifier)) {
                    // Fail to remove
                    AlertDialog removalWarnDialog = new AlertDialog.Builder(context).setNegativeButton(
                            "Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    removalWarnDialog.setTitle("Invalid Action");
                    removalWarnDialog.setMessage("A sticker pack that is already applied to WhatsApp cannot have less than 3 stickers. In order to remove additional stickers, please add more to the pack first or remove the pack from the WhatsApp app.");
                    // Not cancelable, so only the Ok button closes the warning. The confirmation
                    // dialog stays open behind it and can still be cancelled.
                    removalWarnDialog.setCancelable(false);
                    removalWarnDialog.show();
                } else {
                    // The dialog is dismissed before removal. notifyDataSetChanged then rebinds
                    // every row, giving each row a new DeleteClickListener for the sticker now at
                    // its position.
                    dialog.dismiss();
                    adapter.packData.removeSticker(sticker);
                    adapter.notifyDataSetChanged();
                    Toast.makeText(context, "CreateSticker Pack deleted", Toast.LENGTH_SHORT).show();
                }
        }});
        maybeLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling only closes the dialog and leaves the pack unchanged.
                dialog.dismiss();
            }
        });
    }
}
