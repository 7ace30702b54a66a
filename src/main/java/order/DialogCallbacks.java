/*
 * Dialog listener that runs the confirm action on a button click and the cancel action when the
 * dialog is cancelled.
 */
package order;

import androidx.fragment.app.DialogFragment;

import com.dorrebex.android.base.interfaces.VoidAction;
import eu.pelravex.android.dialog.ButtonClickedEvent;
import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;

public class DialogCallbacks extends DialogEventAdapter {
    private VoidAction confirmAction;
    private VoidAction cancelAction;

    public DialogCallbacks(VoidAction confirmAction, VoidAction cancelAction) {
        super(true);
        this.confirmAction = confirmAction;
        this.cancelAction = cancelAction;
    }

    @Override
    public void onButtonClicked(ButtonClickedEvent which, int button, DialogFragment target) {
        // The event and button arguments are not inspected, so every button click, whichever
        // button it is, runs confirmAction.
        confirmAction.execute();
    }

    @Override
    public void onCancelled(DialogEvent cancelled, DialogFragment button) {
        cancelAction.execute();
    }
}
