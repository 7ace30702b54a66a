/*
 * Dismiss action that wraps an existing action dictionary and adds nothing beyond BaseAction.
 */
package ui.action;

import app.document.encoding.PdfDictionary;

public class DismissAction extends BaseAction {
    
    public DismissAction(PdfDictionary d) {
        super(d);
    }
}
