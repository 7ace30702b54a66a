package app.pdf.annotation;

import app.document.encoding.PdfDictionary;

public class CircleAnnotation extends MarkupAnnotation {
    /**
     * Keeps the dictionary as given. This constructor never writes a subtype entry.
     */
    public CircleAnnotation(final PdfDictionary circle) {
        super(circle);
    }
}
