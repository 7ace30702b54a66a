/*
 * Select action that wraps an existing action dictionary and adds nothing beyond BaseAction.
 */
package ui.action;

import app.document.encoding.PdfDictionary;

public class SelectAction extends BaseAction {
    
    public SelectAction(PdfDictionary d) {
        super(d);
    }
}
