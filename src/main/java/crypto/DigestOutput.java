/*
 * Exposes an OutputStream to write into and a getBytes accessor for the bytes produced.
 */
package crypto;

import java.io.OutputStream;

public interface DigestOutput {
    byte[] getBytes();

    OutputStream getOutputStream();
}
