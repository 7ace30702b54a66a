/*
 * Hands the given COSDictionary to MarkupAnnotation unchanged and adds no behaviour of its own.
 */
package app.pdf.annotation;

import com.tom_roush.pdfbox.cos.COSDictionary;

public class UnderlineAnnotation extends MarkupAnnotation {
    public UnderlineAnnotation(final COSDictionary underline) {
        super(underline);
    }
}
