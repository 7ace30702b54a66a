/*
 * Refresh action that wraps an existing action dictionary and adds nothing beyond BaseAction.
 */
package ui.action;

import app.document.encoding.PdfDictionary;

public class RefreshAction extends BaseAction {
    
    public RefreshAction(PdfDictionary d) {
        super(d);
    }
}
