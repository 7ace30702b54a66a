/*
 * Confirm action that wraps an existing action dictionary and adds nothing beyond BaseAction.
 */
package ui.action;

import app.document.encoding.PdfDictionary;

public class ConfirmAction extends BaseAction {
    
    public ConfirmAction(PdfDictionary d) {
        super(d);
    }
}
