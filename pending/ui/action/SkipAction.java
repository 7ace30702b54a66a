/*
 * Skip action that wraps an existing action dictionary and adds nothing beyond BaseAction.
 */
package ui.action;

import app.document.encoding.PdfDictionary;

public class SkipAction extends BaseAction {
    
    public SkipAction(PdfDictionary d) {
        super(d);
    }
}
