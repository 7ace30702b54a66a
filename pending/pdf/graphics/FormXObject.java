/*
 * Wraps an embedded COS stream as an XObject, marking it with COSName.Hc as its subtype.
 */
package pdf.graphics;

import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSStream;

public class FormXObject extends XObject {
    public FormXObject(COSStream stream) {
        super(stream, COSName.Hc);
    }
}
