/*
 * Marked content that accepts only a dictionary whose Type entry is SPAN. Any other type throws
 * IllegalArgumentException after the superclass constructor has run.
 */
package pdf;

import com.tom_roush.pdfbox.pdmodel.documentinterchange.markedcontent.PDMarkedContent;
import app.document.encoding.ObjectName;
import app.document.encoding.PdfDictionary;

public class PDSpan extends PDMarkedContent {

    public PDSpan(PdfDictionary dic) {
        super(dic);
        if(!dic.getDictionaryObject(ObjectName.TYPE).equals(ObjectName.SPAN)){
            throw new IllegalArgumentException("Provided dictionary is not of type '"+ ObjectName.SPAN+"'");
        }
    }

}
