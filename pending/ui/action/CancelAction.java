/*
 * Cancel action that wraps an existing action dictionary and adds nothing beyond BaseAction.
 */
package ui.action;

import app.document.encoding.PdfDictionary;

public class CancelAction extends BaseAction {
    
    public CancelAction(PdfDictionary d) {
        super(d);
    }
}
