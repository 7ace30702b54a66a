/*
 * Submit action that wraps an existing action dictionary and adds nothing beyond BaseAction.
 */
package ui.action;

import app.document.encoding.PdfDictionary;

public class SubmitAction extends BaseAction {
    
    public SubmitAction(PdfDictionary d) {
        super(d);
    }
}
