/*
 * Hands the given COSDictionary to PDAnnotation unchanged. Circle, Highlight, Square, Squiggly,
 * StrikeOut and Underline annotations all build on it.
 */
package app.pdf.annotation;

import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;

import com.tom_roush.pdfbox.cos.COSDictionary;

public class MarkupAnnotation extends PDAnnotation {
    public MarkupAnnotation(final COSDictionary rectangle) {
        super(rectangle);
    }
}
