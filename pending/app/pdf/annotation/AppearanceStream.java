/*
 * Adapts either a PdfStream or an a_2 object into a PdfAnnotation by passing the argument
 * unchanged to the matching superclass constructor.
 */
package app.pdf.annotation;

import encoding.PdfStream;
import pdfannotation.PdfAnnotation;

/**
 * The representation of an annotation's appearance stream.
 *
 */
public class AppearanceStream extends PdfAnnotation {
    public AppearanceStream(final PdfStream appearanceStream) {
        super(appearanceStream);
    }

    public AppearanceStream(com.tom_roush.pdfbox.pdmodel.a_2 pdAppearanceStream) {
        super(pdAppearanceStream);
    }
}
