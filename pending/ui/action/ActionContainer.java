/*
 * Wraps a PDF dictionary as a resource holder and turns its nested Action entry into a typed
 * action object.
 */
package ui.action;

import holder.ResourceHolder;
import app.document.encoding.ObjectName;
import app.document.encoding.PdfDictionary;

public class ActionContainer implements ResourceHolder {

    private final PdfDictionary data;

    public ActionContainer(PdfDictionary data) {
        this.data = data;
    }

    @Override
    public PdfDictionary getData() {
        return data;
    }

    public BaseAction getAction() {
        PdfDictionary d =(PdfDictionary) data.get(ObjectName.Action);
        // A missing Action entry yields null; otherwise StringLoader builds the concrete action
        // from the sub-dictionary.
        return (d != null) ? StringLoader.createAction(d) : null;
    }
}
