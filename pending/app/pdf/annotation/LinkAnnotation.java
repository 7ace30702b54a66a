package app.pdf.annotation;

import app.document.encoding.PdfDictionary;

public class LinkAnnotation extends Annotation2 {
    /**
     * Keeps the dictionary as given. This constructor never writes a subtype entry.
     */
    public LinkAnnotation(final PdfDictionary rectangle) {
        super(rectangle);
    }
}
