package app.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.widget.Button;

/**
 * Once the dialog is shown, puts each listener on the button with its id, so a click runs the listener
 * and the dialog stays open unless the listener closes it.
 */
public class ButtonsShowListener implements DialogInterface.OnShowListener {

    private final AlertDialog dialog;
    private final SparseArray<DialogInterface.OnClickListener> listeners;

    public ButtonsShowListener(AlertDialog dialog, SparseArray<DialogInterface.OnClickListener> listeners) {
        this.dialog = dialog;
        this.listeners = listeners;
    }

    @Override
    public void onShow(DialogInterface shown) {
        for (int i = 0; i < listeners.size(); i++) {
            final int which = listeners.keyAt(i);
            final DialogInterface.OnClickListener listener = listeners.valueAt(i);
            Button button = dialog.getButton(which);
            if (button != null) {
                button.setOnClickListener(v -> listener.onClick(dialog, which));
            }
        }
    }
}
