package eu.pelravex.vas.messagebox;

import unnamed.MessageActionParam;

/**
 * Dialog box with title and message
 * <p/>
 * Okno dialogowe z tytułem i treścią
 */
public interface MessageBoxParam extends DialogBoxParam, MessageActionParam {
    /**
     * Icon type of this message box.
     */
    IconType getIconType();
}
