/*
 * Handles a broadcast by moving the proxy check off the receiving thread. onReceive calls goAsync
 * and queues notifyProxyDetection on the detector's executor. That method inspects the proxy and
 * reports the result. When the report does not succeed, it publishes the detection to every
 * registered listener's monitor and updates that monitor's state. It finishes the pending result
 * afterwards.
 */
package app.protection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.common.kotlin.Unit;
import com.braladex.android.rasp.HttpProxyDetection;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashSet;

public final class ProxyCheckReceiver extends BroadcastReceiver {
    @NotNull
    public final ProxyDetector checker;

    public ProxyCheckReceiver(@NotNull ProxyDetector checker) {
        super();
        this.checker = checker;
    }

    public static final void notifyProxyDetection(final ProxyDetector detector, BroadcastReceiver.PendingResult pendingAction) {
        HttpProxyDetection proxyDetection = detector.inspectProxy(false);
        if (!detector.reporter.report(proxyDetection).success) {
            // The listener set is iterated while holding its monitor lock.
            synchronized (detector.listeners) {
                for (NetworkProxyRouteMitigation listener : (LinkedHashSet<NetworkProxyRouteMitigation>) detector.listeners) {
                    ThreatMonitor.publishResult(listener.monitor, proxyDetection, false, 6);
                    listener.monitor.updateState();
                }

                Unit unit = Unit.INSTANCE;
            }
        }

        // Ends the goAsync window. This runs on both paths, whether or not listeners were
        // notified.
        pendingAction.finish();
    }

    @Override
    public void onReceive(@NotNull Context context, @NotNull Intent intent) {
        PendingResult pendingAction = this.goAsync();
        ProxyDetector detector = this.checker;
        Runnable task = () -> notifyProxyDetection(detector, pendingAction);
        detector.executor.execute(task);
    }
}
