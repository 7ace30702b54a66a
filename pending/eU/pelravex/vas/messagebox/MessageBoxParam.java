package eu.pelravex.vas.messagebox;

import unnamed.IncorrectLocationResult;

/**
 * Dialog box with title and message
 * <p/>
 * Okno dialogowe z tytułem i treścią
 */
public interface MessageBoxParam extends DialogBoxParam, IncorrectLocationResult {
    /**
     * Icon type of this message box.
     */
    IconType getIconType();
}
