package app.pdf.annotation;

import app.document.encoding.ObjectName;
import app.document.encoding.PdfDictionary;
import app.document.encoding.PdfObject;

/**
 * This class represents a Widget Annotation.
 * 
 */
public class WidgetAnnotation extends Annotation2 {
    /**
     * Constructor.
     */
    public WidgetAnnotation() {
        super();
        // The subtype is written after the superclass has built the dictionary, because
        // getPdfObject has nothing to return before that.
        getPdfObject().setName(ObjectName.SUBTYPE, "Widget");
    }

    /**
     * Constructor.
     * 
     * @param widget The annotations dictionary.
     */
    public WidgetAnnotation(final PdfDictionary widget) {
        super(widget);
        // Overwrites any subtype already in the given dictionary, so the object always reports
        // Widget.
        getPdfObject().setName(ObjectName.SUBTYPE, "Widget");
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
        final PdfObject item = getPdfObject().getObject(ObjectName.APPEARANCE_CHARACTERISTICS);
        if (item instanceof PdfDictionary) {
            retval = new AppearanceCharacteristics((PdfDictionary) item);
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
        final PdfObject item = getPdfObject().getObject(ObjectName.BORDER_STYLE);
        if (item instanceof PdfDictionary) {
            retval = new BorderStyle2((PdfDictionary) item);
        } else {
            retval = null;
        }
        return retval;
    }
}
