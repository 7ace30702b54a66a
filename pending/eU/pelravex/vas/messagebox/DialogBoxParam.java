package eu.pelravex.vas.messagebox;

import eu.pelravex.vas.actions.ParcelableDynamicAction;

import unnamed.DialogBox;
import unnamed.DialogElement;

/**
 * Parameters necessary to display modal dialog box
 * <p/>
 * Parametry niezbędne do pokazania modalnego okna dialogowego
 */
public interface DialogBoxParam extends ParcelableDynamicAction, DialogBox, DialogElement {
}
