package eventfactory;

import app.collect.Factory;

import eu.pelravex.android.dialog.ButtonClickedEvent;
import eu.pelravex.android.dialog.DialogEvent;

/**
 * Turns a dialog button index into the button-clicked event that carries it (DialogSelectionListener's
 * default mapping).
 */
public class ButtonEventFactory implements Factory<DialogEvent, Integer> {

    @Override
    public DialogEvent create(Integer which) {
        return new ButtonClickedEvent(which);
    }
}
