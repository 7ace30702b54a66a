/*
 * Passes the given COSDictionary to MarkupAnnotation unchanged and adds no behaviour.
 */
package app.pdf.annotation;

import com.tom_roush.pdfbox.cos.COSDictionary;

public class SquareAnnotation extends MarkupAnnotation {
    public SquareAnnotation(final COSDictionary square) {
        super(square);
    }
}
