package app.pdf.annotation;

import app.document.encoding.PdfDictionary;

public class MarkupAnnotation extends Annotation2 {
    /**
     * Keeps the dictionary as given. Subclasses for markup types pass theirs through here
     * unchanged.
     */
    public MarkupAnnotation(final PdfDictionary rectangle) {
        super(rectangle);
    }
}
