/*
 * Defines an ActionException subtype that carries only a message.
 */
package eu.pelravex.vas.s.text;

import eu.pelravex.vas.topups.ActionException;

public final class TextItem extends ActionException {
    public TextItem(String message) {
        super(message);
    }
}
