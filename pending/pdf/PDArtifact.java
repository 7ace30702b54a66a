/*
 * Marked content that requires its dictionary's Type entry to be ARTIFACT and adds its Subtype
 * name to the inherited text form.
 */
package pdf;

import com.tom_roush.pdfbox.pdmodel.documentinterchange.markedcontent.PDMarkedContent;
import app.document.encoding.ObjectName;
import app.document.encoding.PdfDictionary;

public class PDArtifact extends PDMarkedContent
{
    public PDArtifact(PdfDictionary dic) {
        super (dic);
        // The check runs after super(dic), so a wrong type throws only once the superclass has
        // already taken the dictionary.
        if(!dic.getDictionaryObject(ObjectName.TYPE).equals(ObjectName.ARTIFACT)){
            throw new IllegalArgumentException("Provided dictionary is not of type '"+ ObjectName.ARTIFACT+"'");
        }
    }
    public String getSubtype(){
        return a.getName(ObjectName.SUBTYPE);
    }

    @Override
    public String toString() {
        return super.toString()+" ("+getSubtype()+")";
    }
}
