/*
 * Hands the given COSDictionary to PDAnnotation unchanged, so every method it offers comes from
 * PDAnnotation.
 */
package app.pdf.annotation;

import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;

import com.tom_roush.pdfbox.cos.COSDictionary;

public class PopupAnnotation extends PDAnnotation {
    public PopupAnnotation(final COSDictionary popup) {
        super(popup);
    }
}
