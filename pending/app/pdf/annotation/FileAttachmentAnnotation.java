package app.pdf.annotation;

import app.document.encoding.PdfDictionary;

public class FileAttachmentAnnotation extends Annotation2 {
    /**
     * Keeps the dictionary as given. This constructor never writes a subtype entry.
     */
    public FileAttachmentAnnotation(final PdfDictionary attachment) {
        super(attachment);
    }
}
