package eu.pelravex.vas.messagebox;

import android.os.Parcelable;

import unnamed.ActionButton;
import unnamed.DialogElement;

/**
 * Represents action button in dialog box
 * <p/>
 * Reprezentuje przycisk akcji w oknie dialogowym
 */
public interface DialogActionButton extends Parcelable, ActionButton, DialogElement {
    /**
     * Action bound to this button.
     */
    eu.pelravex.vas.ci.ButtonAction getAction();
}
