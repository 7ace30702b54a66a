package app.pdf.annotation;

import app.document.encoding.PdfDictionary;

public class PopupAnnotation extends Annotation2 {
    /**
     * Keeps the dictionary as given. This constructor never writes a subtype entry.
     */
    public PopupAnnotation(final PdfDictionary popup) {
        super(popup);
    }
}
