/*
 * Checks a signature against data bytes, answering true or false with no checked exception
 * declared.
 */
package crypto;

public interface SignatureVerifier {
    boolean verify(byte[] data, byte[] signature);
}
