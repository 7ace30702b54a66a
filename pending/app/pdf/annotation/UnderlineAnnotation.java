package app.pdf.annotation;

import app.document.encoding.PdfDictionary;

public class UnderlineAnnotation extends MarkupAnnotation {
    /**
     * Keeps the dictionary as given. This constructor never writes a subtype entry.
     */
    public UnderlineAnnotation(final PdfDictionary underline) {
        super(underline);
    }
}
