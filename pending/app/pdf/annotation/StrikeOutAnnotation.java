package app.pdf.annotation;

import app.document.encoding.PdfDictionary;

public class StrikeOutAnnotation extends MarkupAnnotation {
    /**
     * Keeps the dictionary as given. This constructor never writes a subtype entry.
     */
    public StrikeOutAnnotation(final PdfDictionary strikeout) {
        super(strikeout);
    }
}
