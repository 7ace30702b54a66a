package app.pdf.annotation;

import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;

/**
 * This class represents a Widget Annotation.
 * 
 */
public class WidgetAnnotation extends PDAnnotation {
    /**
     * Constructor.
     */
    public WidgetAnnotation() {
        super();
        // The subtype is written after the superclass has built the dictionary, because
        // getPdfObject has nothing to return before that.
        getCOSObject().setName(COSName.SUBTYPE, "Widget");
    }

    /**
     * Constructor.
     * 
     * @param widget The annotations dictionary.
     */
    public WidgetAnnotation(final COSDictionary widget) {
        super(widget);
        // Overwrites any subtype already in the given dictionary, so the object always reports
        // Widget.
        getCOSObject().setName(COSName.SUBTYPE, "Widget");
    }

    /**
     * This will get the appearance characteristics dictionary.
     * 
     * @return The appearance characteristics dictionary.
     */
    public AppearanceCharacteristics getAppearanceCharacteristics() {
        final AppearanceCharacteristics retval;
        // Returns null, not an empty wrapper, when the entry is missing or is not a dictionary, so
        // callers must check.
        final COSBase item = getCOSObject().getDictionaryObject(COSName.MK);
        if (item instanceof COSDictionary) {
            retval = new AppearanceCharacteristics((COSDictionary) item);
        } else {
            retval = null;
        }
        return retval;
    }

    /**
     * This will get the border style dictionary.
     * 
     * @return The border style dictionary.
     */
    public BorderStyle2 getBorderStyle() {
        final BorderStyle2 retval;
        // Same rule as above: null unless the entry is a dictionary.
        final COSBase item = getCOSObject().getDictionaryObject(COSName.BS);
        if (item instanceof COSDictionary) {
            retval = new BorderStyle2((COSDictionary) item);
        } else {
            retval = null;
        }
        return retval;
    }
}
