/*
 * Callback pair through which a listener learns that a connection has become available or
 * unavailable.
 */
package connectivity;

public interface ConnectionListener extends ConnectionListenerBase {

    void notifyConnectionAvailable();

    void notifyConnectionUnavailable();
}
