package app.pdf.annotation;

import app.document.encoding.PdfDictionary;

public class SquigglyAnnotation extends MarkupAnnotation {
    /**
     * Keeps the dictionary as given. This constructor never writes a subtype entry.
     */
    public SquigglyAnnotation(final PdfDictionary squiggly) {
        super(squiggly);
    }
}
