package app.pdf.annotation;

import app.document.encoding.ObjectName;
import app.document.encoding.PdfDictionary;
import resource.ResourceHolder;

/**
 * This class represents the border style dictionary.
 * 
 */
public class BorderStyle2 implements ResourceHolder {
    private final PdfDictionary dictionary;

    /**
     * constructor.
     */
    public BorderStyle2(PdfDictionary dictionary) {
        this.dictionary = dictionary;
    }

    @Override
    public PdfDictionary getPdfObject() {
        return dictionary;
    }

    /**
     * This will retrieve the width of the border. A name value gives a width of zero.
     * 
     * @return The width of the border, 1 if not set.
     */
    public float getBorderWidth() {
        // This check runs before the numeric read so that a name entry yields 0. A missing entry
        // yields 1.0, and a numeric 2 yields 2.0.
        if (getPdfObject().getObject(ObjectName.BORDER_WIDTH) instanceof ObjectName) return 0;
        return getPdfObject().getFloat(ObjectName.BORDER_WIDTH, 1.0F);
    }
}
