package app.pdf.annotation;

import app.document.encoding.PdfDictionary;

public class SquareAnnotation extends MarkupAnnotation {
    /**
     * Keeps the dictionary as given. This constructor never writes a subtype entry.
     */
    public SquareAnnotation(final PdfDictionary square) {
        super(square);
    }
}
