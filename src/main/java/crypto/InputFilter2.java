/*
 * Declares one operation that takes an InputStream and returns an InputStream to read in its
 * place.
 */
package crypto;

import java.io.InputStream;

public interface InputFilter2 {
    InputStream filter(InputStream inputStream);
}
