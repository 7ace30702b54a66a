/*
 * Marker interface with no methods, extended by ConnectionListener.
 */
package connectivity;

public interface ConnectionListenerBase {
}
