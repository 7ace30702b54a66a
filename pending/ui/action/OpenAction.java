/*
 * Open action that wraps an existing action dictionary and adds nothing beyond BaseAction.
 */
package ui.action;

import app.document.encoding.PdfDictionary;

public class OpenAction extends BaseAction {
    
    public OpenAction(PdfDictionary d) {
        super(d);
    }
}
