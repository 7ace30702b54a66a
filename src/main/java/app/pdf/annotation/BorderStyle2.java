package app.pdf.annotation;

import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.common.COSObjectable;

/**
 * This class represents the border style dictionary.
 * 
 */
public class BorderStyle2 implements COSObjectable {
    private final COSDictionary dictionary;

    /**
     * constructor.
     */
    public BorderStyle2(COSDictionary dictionary) {
        this.dictionary = dictionary;
    }

    @Override
    public COSDictionary getCOSObject() {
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
        if (getCOSObject().getDictionaryObject(COSName.W) instanceof COSName) return 0;
        return getCOSObject().getFloat(COSName.W, 1.0F);
    }
}
