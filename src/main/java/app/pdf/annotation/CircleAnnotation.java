/*
 * Passes the given COSDictionary to MarkupAnnotation unchanged and adds no behaviour.
 */
package app.pdf.annotation;

import com.tom_roush.pdfbox.cos.COSDictionary;

public class CircleAnnotation extends MarkupAnnotation {
    public CircleAnnotation(final COSDictionary circle) {
        super(circle);
    }
}
