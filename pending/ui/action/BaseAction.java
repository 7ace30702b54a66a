/*
 * Base for actions that keep all of their state in a PDF dictionary, which is held by reference
 * and returned as is by getData.
 */
package ui.action;

import holder.DataHolder;
import app.document.encoding.ObjectName;
import app.document.encoding.PdfDictionary;

abstract public class BaseAction implements DataHolder {
    
    protected PdfDictionary data;
    
    /**
     * Only this constructor sets Type to Action; the wrapping constructor keeps whatever entries
     * the given dictionary already has.
     */
    public BaseAction() {
        data = new PdfDictionary();
        setType("Action");
    }
    
    public BaseAction(PdfDictionary d) {
        data = d;
    }
    
    @Override
    public PdfDictionary getData() {
        return data;
    }
    
    public void setSubtype(String subtype) {
        data.put(ObjectName.Subtype, subtype);
    }
    
    public final void setType(String s) {
        data.put(ObjectName.Type, s);
    }
}
