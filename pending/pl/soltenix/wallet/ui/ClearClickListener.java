/*
 * Copies the whole debug output to the clipboard as plain text labelled "DebugData", then empties
 * it. The copy has to come first, or the clipboard would receive empty text.
 */
package pl.soltenix.wallet.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

class ClearClickListener implements View.OnClickListener {

    final DebugActivity activity;

    ClearClickListener(DebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("DebugData", DebugActivity.outputView.getText());
        clipboard.setPrimaryClip(clip);

        DebugActivity.outputView.setText("");
    }
}
