/*
 * Supplies an InputStream when asked, and opening may throw IOException.
 */
package stream;

import java.io.IOException;
import java.io.InputStream;

public interface StreamSource {
    InputStream open() throws IOException;
}
