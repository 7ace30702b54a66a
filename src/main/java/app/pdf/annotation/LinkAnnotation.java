/*
 * Hands the given COSDictionary to PDAnnotation unchanged, so every method it offers comes from
 * PDAnnotation.
 */
package app.pdf.annotation;

import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;

import com.tom_roush.pdfbox.cos.COSDictionary;

public class LinkAnnotation extends PDAnnotation {
    public LinkAnnotation(final COSDictionary rectangle) {
        super(rectangle);
    }
}
