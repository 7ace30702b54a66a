/*
 * Reads the system default HTTP proxy and packs its host, port, joined exclusion list and PAC URL
 * into an HttpProxyDetection, optionally handing it to a ProxyDetectionStore. register() attaches
 * a ProxyCheckReceiver to proxy-change broadcasts at most once. addListener collects ProxyListener
 * objects in a set guarded by that set's own lock.
 */
package app.protection;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;
import android.net.Uri;

import app.rasp.detection.RaspManager;

import com.braladex.android.rasp.HttpProxyDetection;

import java.util.LinkedHashSet;

public final class ProxyDetector {
    /**
     * Read and written only inside the synchronized register(), so repeated calls register the
     * receiver once per detector.
     */
    public boolean receiverRegistered;
    public final Context context;
    public final ThreadManager threatHandler;
    public final ProxyDetectionStore reporter;
    public final ConfigNode logger;
    /**
     * addListener adds under synchronized (listeners); the LinkedHashSet keeps insertion order and
     * ignores duplicates.
     */
    public final LinkedHashSet listeners;
    public final ProxyCheckReceiver receiver;

    public ProxyDetector(Context context, ThreadManager threadManager, ProxyDetectionStore proxyDetectionStore) {
        this.context = context;
        this.threatHandler = threadManager;
        this.reporter = proxyDetectionStore;
        this.logger = new ConfigNode("Prx", RaspManager.shared.logLevel());
        this.listeners = new LinkedHashSet();
        this.receiver = new ProxyCheckReceiver(this);
    }

    public final HttpProxyDetection detectProxy() {
        // Public entry point that always reports the result to the store.
        return inspectProxy(true);
    }

    public final HttpProxyDetection inspectProxy(boolean z) {
        // With no proxy configured, getDefaultProxy returns null, and every field of the detection
        // is then null, but a detection object is still produced.
        ProxyInfo defaultProxy = ((ConnectivityManager) this.context.getSystemService("connectivity")).getDefaultProxy();
        String host = defaultProxy != null ? defaultProxy.getHost() : null;
        Integer port = defaultProxy != null ? Integer.valueOf(defaultProxy.getPort()) : null;
        String[] exclusionList;
        String exclusions;
        // Exclusion entries are joined with commas, e.g. a.com and b.com become a.com,b.com; a
        // missing list gives null.
        if (defaultProxy != null && (exclusionList = defaultProxy.getExclusionList()) != null) {
            exclusions = kotlin.collections.n_2.q0(exclusionList, ",", null, null, 0, null, null, 62, null);
        } else {
            exclusions = null;
        }
        Uri pacFileUrl = defaultProxy != null ? defaultProxy.getPacFileUrl() : null;
        HttpProxyDetection httpProxyDetection = new HttpProxyDetection(host, port, exclusions, pacFileUrl);
        // Passing false inspects the proxy without reporting it.
        if (z) {
            this.reporter.checkProxyState(httpProxyDetection);
        }
        return httpProxyDetection;
    }

    public final void addListener(ProxyListener proxyListener) {
        synchronized (this.listeners) {
            this.listeners.add(proxyListener);
        }
    }

    public final synchronized void register() {
        if (this.receiverRegistered) {
            return;
        }
        this.logger.getClass();
        // The flag is set only after registerReceiver returns, so if registration throws, the flag
        // stays false and a later call tries again.
        this.context.registerReceiver(this.receiver, new IntentFilter("android.intent.action.PROXY_CHANGE"));
        this.receiverRegistered = true;
    }
}
