/*
 * Wraps an appearance-characteristics COSDictionary and reads typed values from it. getRotation
 * reads the R entry as an int, while getNormalAppearance and getDownAppearance turn the BC and BG
 * arrays into PDColor objects through buildAppearance. Nothing is cached or written, so each call
 * rereads the dictionary.
 */
package app.pdf.annotation;

import com.tom_roush.pdfbox.pdmodel.graphics.color.PDColor;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDColorSpace;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDDeviceGray;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.pdmodel.common.COSObjectable;

/**
 * This class represents the appearance characteristics dictionary for a pdf annotation.
 */
public class AppearanceCharacteristics implements COSObjectable {
    private final COSDictionary dictionary;

    public AppearanceCharacteristics(COSDictionary dictionary) {
        this.dictionary = dictionary;
    }

    private PDColor buildAppearance(COSName key) {
        PDColor spec = null;
        // getItem returns the stored value without resolving indirect references. An array held by
        // reference therefore fails the instanceof test, and the result is null.
        COSBase object = getCOSObject().getItem(key);
        if (object instanceof COSArray) {
            COSArray appearanceStreamsArray = (COSArray) object;
            int arraySize = appearanceStreamsArray.size();
            PDColorSpace rectangleProvider;
            // only arrays of one or three entries are supported
            switch (arraySize) {
                // The array length picks the colour space: one entry means gray and three mean
                // RGB. For example, a BC array of [1 0 0] becomes an RGB colour.
                case 1:
                    rectangleProvider = PDDeviceGray.INSTANCE;
                    break;
                case 3:
                    rectangleProvider = PDDeviceRGB.INSTANCE;
                    break;
                // Any other length returns null, for example an empty array or one with four
                // entries.
                default:
                    return null;
            }
            spec = new PDColor(appearanceStreamsArray, rectangleProvider);
        }
        return spec;
    }

    /**
     * This will get the rotation to apply.
     * 
     * @return The rotation, 0 if not set.
     */
    public int getRotation() {
        // getInt also falls back to 0 when R is present but not a number.
        return getCOSObject().getInt(COSName.R, 0);
    }

    public PDColor getNormalAppearance() {
        return buildAppearance(COSName.BC);
    }

    public PDColor getDownAppearance() {
        return buildAppearance(COSName.BG);
    }

    @Override
    public COSDictionary getCOSObject() {
        return dictionary;
    }
}
