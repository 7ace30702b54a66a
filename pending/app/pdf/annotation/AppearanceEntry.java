package app.pdf.annotation;

import app.document.encoding.ObjectName;
import app.document.encoding.PdfDictionary;
import app.document.encoding.PdfObject;
import encoding.PdfStream;
import java.util.HashMap;
import java.util.Map;
import resource.ResourceHolder;
import resource.ResourceMap;

/**
 * This represents an entry in the appearance dictionary.
 */
public class AppearanceEntry implements ResourceHolder {
    /**
     * Exactly one of isStream and isSubDictionary is true for any base, since one is the negation
     * of the other.
     */
    private PdfObject base;

    public AppearanceEntry(PdfObject base) {
        this.base = base;
    }
    /**
     * This will get the appearance stream for this annotation.
     * 
     * @return The new appearance stream for this annotation.
     *
     * @throws IllegalStateException If this entry is not an appearance stream.
     */
    public AppearanceStream getAppearanceStream() {
        // Callers should check isStream first. A subdictionary entry throws here instead of
        // returning null.
        if (!isStream()) {
            throw new IllegalStateException("This entry is not an appearance stream");
        }
        // Each call builds a new wrapper around the same stream.
        return new AppearanceStream((PdfStream) base);
    }
    
    /**
     * This will get a map of appearance streams for this annotation.
     * 
     * @return The map of appearance streams.
     *
     * @throws IllegalStateException
     *             If this entry is not an appearance subdictionary.
     */
    public Map<ObjectName, AppearanceStream> getAppearanceSubDictionary() {
        // Callers should check isSubDictionary first. A stream entry throws here.
        if (!isSubDictionary()) {
            throw new IllegalStateException("This entry is not an appearance subdictionary");
        }
        PdfDictionary dictionary = (PdfDictionary) base;

        // This is a HashMap, so iteration order does not follow the dictionary's order.
        Map<ObjectName, AppearanceStream> streams = new HashMap<>();
        // Entries whose values are not streams are left out of the result, so the map may be
        // smaller than the dictionary or even empty.
        for (ObjectName key : dictionary.keySet()) {
            PdfObject value = dictionary.getObject(key);
            if (value instanceof PdfStream) {
                streams.put(key, new AppearanceStream((PdfStream) value));
            }
        }
        // The result is handed back together with the source dictionary rather than as the bare
        // map.
        return new ResourceMap<>(streams, dictionary);
    }

    /**
     * Returned value is <code>true</code> if this entry is an appearance stream, see {@link #getAppearanceStream()}. Returned value is
     * <code>false</code> if this entry is an appearance subdictionary, see {@link #getAppearanceSubDictionary()}.
     * 
     * @return <code>true</code> if this entry is an appearance stream
     * @see #getAppearanceStream()
     * @see #getAppearanceSubDictionary()
     */
    public boolean isStream() {
        return base instanceof PdfStream;
    }

    /**
     * Returned value is <code>true</code> if this entry is an appearance subdictionary, see {@link #getAppearanceSubDictionary()}. Returned
     * value is <code>false</code> if this entry is an appearance stream, see {@link #getAppearanceStream()}.
     *
     * @return <code>true</code> if this entry is an appearance subdictionary
     * @see #getAppearanceSubDictionary()
     * @see #getAppearanceStream()
     */
    public boolean isSubDictionary() {
        // Anything that is not a stream counts as a subdictionary here. The check does not test
        // whether the base is actually a dictionary.
        return !(base instanceof PdfStream);
    }

    @Override
    public PdfObject getPdfObject() {
        return base;
    }
}
