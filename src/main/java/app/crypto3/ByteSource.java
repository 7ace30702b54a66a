/*
 * Marker interface with no methods, shared by the byte holder classes.
 */
package app.crypto3;

public interface ByteSource {
}
