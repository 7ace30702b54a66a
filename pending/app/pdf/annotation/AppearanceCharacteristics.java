package app.pdf.annotation;

import appearance.AppearanceSpec;
import appearance.RectangleProvider;
import appearance.SingleRectangleProvider;
import appearance.TripleRectangleProvider;
import app.document.encoding.ObjectName;
import encoding.PdfArray;
import app.document.encoding.PdfDictionary;
import app.document.encoding.PdfObject;
import resource.ResourceHolder;

/**
 * This class represents the appearance characteristics dictionary for a pdf annotation.
 */
public class AppearanceCharacteristics implements ResourceHolder {
    private final PdfDictionary dictionary;

    public AppearanceCharacteristics(PdfDictionary dictionary) {
        this.dictionary = dictionary;
    }

    /**
     * Returns null in three cases: the key is absent, its value is not an array, or the array
     * length is neither 1 nor 3.
     */
    private AppearanceSpec buildAppearance(ObjectName key) {
        AppearanceSpec spec = null;
        PdfObject object = getPdfObject().getItem(key);
        if (object instanceof PdfArray) {
            PdfArray appearanceStreamsArray = (PdfArray) object;
            // For example, a two-entry or four-entry array gives null rather than a partial spec.
            int arraySize = appearanceStreamsArray.size();
            RectangleProvider rectangleProvider;
            // only arrays of one or three entries are supported
            switch (arraySize) {
                case 1:
                    rectangleProvider = SingleRectangleProvider.INSTANCE;
                    break;
                case 3:
                    rectangleProvider = TripleRectangleProvider.INSTANCE;
                    break;
                default:
                    return null;
            }
            // The spec keeps the array itself, paired with the provider that matches its length.
            spec = new AppearanceSpec(appearanceStreamsArray, rectangleProvider);
        }
        return spec;
    }

    /**
     * This will get the rotation to apply.
     * 
     * @return The rotation, 0 if not set.
     */
    public int getRotation() {
        // A missing rotation entry reads as 0.
        return getPdfObject().getInt(ObjectName.ROTATION, 0);
    }

    public AppearanceSpec getNormalAppearance() {
        // Null when the entry is missing or malformed, as described in buildAppearance.
        return buildAppearance(ObjectName.NORMAL_APPEARANCE);
    }

    public AppearanceSpec getDownAppearance() {
        return buildAppearance(ObjectName.DOWN_APPEARANCE);
    }

    @Override
    public PdfDictionary getPdfObject() {
        return dictionary;
    }
}
