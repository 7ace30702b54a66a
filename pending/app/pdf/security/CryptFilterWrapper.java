package app.pdf.security;

import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSBoolean;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;

/**
 * Wraps a crypt filter dictionary.
 */
public class CryptFilterWrapper implements rV.c_2 {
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
    public COSDictionary f() {
        return dictionary;
    }

    /**
     * Gets the crypt filter method. This will return null if there is no value set.
     *
     * @return The crypt filter method.
     */
    public COSName getMethod() {
        // If the entry exists but is of another type, the cast throws ClassCastException.
        return (COSName) dictionary.L(COSName.F6);
    }

    /**
     * Gets the length of the key.
     *
     * @return The length of the key, 40 if none is set.
     */
    public int getLength() {
        // Returns 40 when the length entry is absent.
        return dictionary.V(COSName.Ba, 40);
    }

    /**
     * Checks if this is enabled. If the flag entry exists and is a boolean, return its value.
     *
     * @return True if encryption is enabled for this filter.
     */
    public boolean isEnabled() {
        COSBase enabled = f().L(COSName.J8);
        // Only a boolean entry counts. A missing entry or an entry of any other type gives true.
        if (enabled instanceof COSBoolean) {
            return ((COSBoolean) enabled).j();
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
        dictionary.G0(COSName.F6, m);
    }

    /**
     * Sets the length of the key.
     *
     * @param length The length of the key.
     */
    public void setLength(int length) {
        dictionary.D0(COSName.Ba, length);
    }
}
