package app.pdf.security;

import app.document.encoding.b_2;
import app.document.encoding.c_2;
import app.document.encoding.d_2;
import app.document.encoding.i_2;

/**
 * Wraps a crypt filter dictionary.
 */
public class CryptFilterWrapper implements rV.c_2 {
    /**
     * The crypt filter dictionary.
     */
    protected d_2 dictionary;

    /**
     * Creates a new, empty crypt filter dictionary.
     */
    public CryptFilterWrapper() {
        // A new empty dictionary means the getters return their defaults: method null, length 40
        // and enabled true.
        dictionary = new d_2();
    }

    /**
     * Constructor.
     *
     * @param dict The crypt filter dictionary.
     */
    public CryptFilterWrapper(d_2 dict) {
        // The given dictionary is held by reference, so the setters below write straight into it.
        dictionary = dict;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public d_2 f() {
        return dictionary;
    }

    /**
     * Gets the crypt filter method. This will return null if there is no value set.
     *
     * @return The crypt filter method.
     */
    public i_2 getMethod() {
        // If the entry exists but is of another type, the cast throws ClassCastException.
        return (i_2) dictionary.L(i_2.F6);
    }

    /**
     * Gets the length of the key.
     *
     * @return The length of the key, 40 if none is set.
     */
    public int getLength() {
        // Returns 40 when the length entry is absent.
        return dictionary.V(i_2.Ba, 40);
    }

    /**
     * Checks if this is enabled. If the flag entry exists and is a boolean, return its value.
     *
     * @return True if encryption is enabled for this filter.
     */
    public boolean isEnabled() {
        b_2 enabled = f().L(i_2.J8);
        // Only a boolean entry counts. A missing entry or an entry of any other type gives true.
        if (enabled instanceof c_2) {
            return ((c_2) enabled).j();
        }
        // true is the default
        return true;
    }

    /**
     * Sets the crypt filter method.
     *
     * @param m The crypt filter method.
     */
    public void setMethod(i_2 m) {
        dictionary.G0(i_2.F6, m);
    }

    /**
     * Sets the length of the key.
     *
     * @param length The length of the key.
     */
    public void setLength(int length) {
        dictionary.D0(i_2.Ba, length);
    }
}
