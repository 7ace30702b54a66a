/*
 * Wraps a PdfDictionary as an annotation's appearance dictionary and works on the value stored
 * under ObjectName.APPEARANCE_ENTRY. The no-argument constructor seeds that key with an empty
 * PdfDictionary, so getAppearanceEntry on a fresh instance returns a wrapper rather than null.
 */
package app.pdf.annotation;

import app.document.encoding.ObjectName;
import app.document.encoding.PdfDictionary;
import app.document.encoding.PdfObject;
import resource.ResourceHolder;

/**
 * This represents the appearance dictionary of an annotation.
 */
public class AnnotationAppearance implements ResourceHolder {
    private final PdfDictionary dictionary;

    public AnnotationAppearance() {
        dictionary = new PdfDictionary();
        dictionary.setItem(ObjectName.APPEARANCE_ENTRY, new PdfDictionary());
    }

    /**
     * Uses the given dictionary as is and adds no entry, so getAppearanceEntry returns whatever it
     * already holds there.
     */
    public AnnotationAppearance(PdfDictionary dictionary) {
        this.dictionary = dictionary;
    }

    @Override
    public PdfDictionary getPdfObject() {
        return dictionary;
    }

    /**
     * This will get the appearance entry for this annotation.
     *
     * @return The appearance entry.
     */
    public AppearanceEntry getAppearanceEntry() {
        AppearanceEntry entry = null;
        PdfObject item = dictionary.getObject(ObjectName.APPEARANCE_ENTRY);
        // A missing key or any value that is not a PdfDictionary leaves entry null, so callers
        // must handle a null result.
        if (item instanceof PdfDictionary) entry = new AppearanceEntry(item);
        return entry;
    }

    public void setAppearanceStream(AppearanceStream appearanceStream) {
        dictionary.setHolder(ObjectName.APPEARANCE_ENTRY, appearanceStream);
    }
}
