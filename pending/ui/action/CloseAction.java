/*
 * Close action that wraps an existing action dictionary and adds nothing beyond BaseAction.
 */
package ui.action;

import app.document.encoding.PdfDictionary;

public class CloseAction extends BaseAction {
    
    public CloseAction(PdfDictionary d) {
        super(d);
    }
}
