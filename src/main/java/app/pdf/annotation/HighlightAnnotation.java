/*
 * Hands the given COSDictionary to MarkupAnnotation unchanged and adds no behaviour of its own.
 */
package app.pdf.annotation;

import com.tom_roush.pdfbox.cos.COSDictionary;

public class HighlightAnnotation extends MarkupAnnotation {
    public HighlightAnnotation(final COSDictionary rectangle) {
        super(rectangle);
    }
}
