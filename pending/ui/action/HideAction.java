/*
 * Hide action that wraps an existing action dictionary and adds nothing beyond BaseAction.
 */
package ui.action;

import app.document.encoding.PdfDictionary;

public class HideAction extends BaseAction {
    
    public HideAction(PdfDictionary d) {
        super(d);
    }
}
