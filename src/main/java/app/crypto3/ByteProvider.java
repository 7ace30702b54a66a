/*
 * Supplies a byte array on request through a single method.
 */
package app.crypto3;

public interface ByteProvider {
    byte[] getProvidedBytes();
}
