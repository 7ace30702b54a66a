package app.pdf.security;

import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSBoolean;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.common.COSObjectable;

/**
 * Wraps a crypt filter dictionary.
 */
public class CryptFilterWrapper implements COSObjectable {
    /**
     * The crypt filter dictionary.
     */
    protected COSDictionary dictionary;

    /**
     * Creates a new, empty crypt filter dictionary.
     */
    public CryptFilterWrapper() {
        // A new empty dictionary means the getters return their defaults: method null, length 40
        // and enabled true.
        dictionary = new COSDictionary();
    }

    /**
     * Constructor.
     *
     * @param dict The crypt filter dictionary.
     */
    public CryptFilterWrapper(COSDictionary dict) {
        // The given dictionary is held by reference, so the setters below write straight into it.
        dictionary = dict;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public COSDictionary getCOSObject() {
        return dictionary;
    }

    /**
     * Gets the crypt filter method. This will return null if there is no value set.
     *
     * @return The crypt filter method.
     */
    public COSName getMethod() {
        // If the entry exists but is of another type, the cast throws ClassCastException.
        return (COSName) dictionary.getDictionaryObject(COSName.CFM);
    }

    /**
     * Gets the length of the key.
     *
     * @return The length of the key, 40 if none is set.
     */
    public int getLength() {
        // Returns 40 when the length entry is absent.
        return dictionary.getInt(COSName.LENGTH, 40);
    }

    /**
     * Checks if this is enabled. If the flag entry exists and is a boolean, return its value.
     *
     * @return True if encryption is enabled for this filter.
     */
    public boolean isEnabled() {
        COSBase enabled = getCOSObject().getDictionaryObject(COSName.ENCRYPT_META_DATA);
        // Only a boolean entry counts. A missing entry or an entry of any other type gives true.
        if (enabled instanceof COSBoolean) {
            return ((COSBoolean) enabled).getValue();
        }
        // true is the default
        return true;
    }

    /**
     * Sets the crypt filter method.
     *
     * @param m The crypt filter method.
     */
    public void setMethod(COSName m) {
        dictionary.setItem(COSName.CFM, m);
    }

    /**
     * Sets the length of the key.
     *
     * @param length The length of the key.
     */
    public void setLength(int length) {
        dictionary.setInt(COSName.LENGTH, length);
    }
}
