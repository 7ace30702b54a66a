/*
 * Return action that wraps an existing action dictionary and adds nothing beyond BaseAction.
 */
package ui.action;

import app.document.encoding.PdfDictionary;

public class ReturnAction extends BaseAction {

    public ReturnAction(PdfDictionary d) {
        super(d);
    }
}
