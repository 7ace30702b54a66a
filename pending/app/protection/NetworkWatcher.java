/*
 * Connectivity callback bound to one NetworkMonitor. Only onAvailable and onLost act on the
 * monitor: each reads the monitor's current state and passes it to notifyChange, so a gained
 * network and a lost one both push a fresh snapshot. The callbacks for blocked status,
 * capabilities, link properties, losing and unavailability change no monitor state.
 */
package app.protection;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.Objects;

public final class NetworkWatcher extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor monitor;

    public NetworkWatcher(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onAvailable(Network network) {
        ConfigNode logger = NetworkMonitor.getLogger(this.monitor);
        Objects.toString(network);
        logger.getClass();
        NetworkMonitor nm = this.monitor;
        // The state comes from getState at callback time, not from the network argument, so it
        // reflects whatever the monitor sees once the change has landed.
        nm.notifyChange(nm.getState());
    }

    @Override
    public final void onBlockedStatusChanged(Network network, boolean blocked) {
        ConfigNode logger = NetworkMonitor.getLogger(this.monitor);
        Objects.toString(network);
        logger.getClass();
    }

    @Override
    public final void onCapabilitiesChanged(Network n, NetworkCapabilities capabilities) {
        ConfigNode logger = NetworkMonitor.getLogger(this.monitor);
        Objects.toString(n);
        Objects.toString(capabilities);
        logger.getClass();
    }

    @Override
    public final void onLinkPropertiesChanged(Network network, LinkProperties properties) {
        ConfigNode logger = NetworkMonitor.getLogger(this.monitor);
        Objects.toString(network);
        Objects.toString(properties);
        logger.getClass();
    }

    @Override
    public final void onLosing(Network network, int timeout) {
        ConfigNode logger = NetworkMonitor.getLogger(this.monitor);
        Objects.toString(network);
        logger.getClass();
    }

    @Override
    public final void onLost(Network network) {
        ConfigNode logger = NetworkMonitor.getLogger(this.monitor);
        Objects.toString(network);
        logger.getClass();
        NetworkMonitor nm = this.monitor;
        // Follows the same path as onAvailable, so listeners receive a state after both kinds of
        // transition.
        nm.notifyChange(nm.getState());
    }

    @Override
    public final void onUnavailable() {
        monitor.logger.getClass();
    }
}
