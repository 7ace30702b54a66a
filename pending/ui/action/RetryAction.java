/*
 * Retry action that wraps an existing action dictionary and adds nothing beyond BaseAction.
 */
package ui.action;

import app.document.encoding.PdfDictionary;

public class RetryAction extends BaseAction {
    
    public RetryAction(PdfDictionary data) {
        super(data);
    }
}
