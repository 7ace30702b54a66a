/*
 * Show action that wraps an existing action dictionary and adds nothing beyond BaseAction.
 */
package ui.action;

import app.document.encoding.PdfDictionary;

public class ShowAction extends BaseAction {
    
    public ShowAction(PdfDictionary d) {
        super(d);
    }
}
