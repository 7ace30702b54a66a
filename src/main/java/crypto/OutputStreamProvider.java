/*
 * Declares a single accessor that hands out an OutputStream for callers to write to.
 */
package crypto;

import java.io.OutputStream;

public interface OutputStreamProvider {
    OutputStream getOutputStream();
}
