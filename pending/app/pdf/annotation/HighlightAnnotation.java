package app.pdf.annotation;

import app.document.encoding.PdfDictionary;

public class HighlightAnnotation extends MarkupAnnotation {
    /**
     * Keeps the dictionary as given. This constructor never writes a subtype entry.
     */
    public HighlightAnnotation(final PdfDictionary rectangle) {
        super(rectangle);
    }
}
