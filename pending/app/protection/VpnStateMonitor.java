/*
 * Detects whether a VPN network is active through ConnectivityManager and lets listeners be told
 * of the result. Each platform call goes through invokeSafely, which on API level 30 alone turns
 * an exception into a fallback value and elsewhere lets it propagate. checkVpnActive fills a list
 * through AllNetworksCollector and reports a VPN when the list ends up non-empty.
 * registerNetworkCallback builds a network request and hands it, with this monitor, to
 * NetworkCallbackRegistration.
 */
package app.protection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;

import app.rasp.detection.RaspManager;
import app.rasp.detection.VpnDetection;

import com.braladex.android.antimalware.callbacks.AllNetworksCollector;
import com.braladex.android.antimalware.callbacks.NetworkCallbackRegistration;
import com.braladex.android.antimalware.callbacks.VpnNetworkCheck;

import app.common.kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

public final class VpnStateMonitor {

    public final ConnectivityManager cm;
    /**
     * Guarded by synchronizing on the set itself; adding a listener twice has no effect, and
     * notification follows insertion order.
     */
    public final LinkedHashSet<EvaluationListener> listeners = new LinkedHashSet<>();
    /**
     * registerNetworkCallback returns at once while this is true.
     */
    public volatile boolean registered;
    public final ConfigNode log;
    public final NetworkWatcher networkCallback;

    static {
        kotlin.collections.b0_2.j(new String[]{"tun", "ppp", "pptp"});
    }

    public VpnStateMonitor(Context context) {
        this.log = new ConfigNode("Vpn", RaspManager.Companion.getInstance());
        this.cm = (ConnectivityManager) context.getSystemService("connectivity");
        this.networkCallback = new NetworkWatcher(this);
    }

    public static final ConfigNode getLog(VpnStateMonitor monitor) {
        return monitor.log;
    }

    /**
     * A VPN is reported only if the collector added at least one network, so on API 30 a query
     * that throws before adding any reports no VPN.
     */
    public final VpnDetection checkVpnActive() {
        final List<Network> vpnNetworks = new ArrayList<>();
        invokeSafely("allN", Unit.INSTANCE, new AllNetworksCollector(this, vpnNetworks));
        return new VpnDetection(!vpnNetworks.isEmpty());
    }

    // On API 30 failures are swallowed and the fallback value is returned
    public final Object invokeSafely(String tag, Object fallback, Function0 action) {
        if (Build.VERSION.SDK_INT == 30) {
            try {
                return action.invoke();
            } catch (Exception e) {
                log.getClass();
                return fallback;
            }
        } else {
            return action.invoke();
        }
    }

    public final void addListener(EvaluationListener listener) {
        synchronized (this.listeners) {
            this.listeners.add(listener);
        }
    }

    /**
     * Holds the listener lock during every callback, and each element is cast to VpnStateHandler,
     * so a listener of another type makes this throw ClassCastException.
     */
    public final void notifyListeners(VpnDetection result) {
        synchronized (this.listeners) {
            Iterator<EvaluationListener> listenerIterator = listeners.iterator();
            while (listenerIterator.hasNext()) {
                ((VpnStateHandler) listenerIterator.next()).onStateChanged(result);
            }
        }
    }

    public final boolean isVpnNetwork(Network network) {
        ConfigNode logR = log;
        Objects.toString(network);
        logR.getClass();
        // On API 30 a check that throws yields false.
        return (Boolean) invokeSafely("getNCap", Boolean.FALSE, new VpnNetworkCheck(this, network));
    }

    /**
     * Synchronized so two callers cannot run the check and the registration at the same time.
     */
    public final synchronized void registerNetworkCallback() {
        if (registered) return;
        NetworkRequest request = new NetworkRequest.Builder().addTransportType(4).removeCapability(15).build();
        invokeSafely("regNC", Unit.INSTANCE, new NetworkCallbackRegistration(this, request));
    }

}
