/*
 * Listens for call state changes through TelephonyManager. The constructor starts a HandlerThread
 * and posts initListener to its looper, so CallStateListener2 is created on that thread. A
 * PhoneStateListener delivers callbacks on the looper of the thread that created it. run then
 * registers the listener for LISTEN_CALL_STATE. Static accessors expose the logger and the
 * ForwardingListener to other code.
 */
package app.protection;

import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

public final class PhoneStateMonitor implements Runnable2 {
    @NotNull
    public final TelephonyManager telephonyManager;
    @NotNull
    public final ForwardingListener handler;
    @NotNull
    public final ConfigNode logger;
    @Nullable
    public CallStateListener2 phoneStateListener;

    public PhoneStateMonitor(@NotNull TelephonyManager telephonyManager, @NotNull ForwardingListener handler) {
        super();
        this.telephonyManager = telephonyManager;
        this.handler = handler;
        this.logger = new ConfigNode("RS", CellularMonitor.logConfig);

        HandlerThread handlerThread = new HandlerThread("HT-ACI-TMCD");
        Runnable initTask = () -> {
            // run on handlerThread thread
            initListener(this);
        };
        handlerThread.start();
        new Handler(handlerThread.getLooper()).post(initTask);

    }

    public static final ConfigNode getLogger(final PhoneStateMonitor monitor) {
        return monitor.logger;
    }

    public static final ResultCallback getCallback(final PhoneStateMonitor monitor) {
        return monitor.handler;
    }

    public static final void initListener(PhoneStateMonitor monitor) {
        Objects.toString(Thread.currentThread());
        monitor.phoneStateListener = new CallStateListener2(monitor);
    }

    @Override
    public void run() {
        CallStateListener2 listener = this.phoneStateListener;
        // The listener stays null until the posted task has run on the handler thread. A run
        // before that registers nothing and has to be repeated.
        if (listener == null) {
            this.logger.stateLazy.getValue();
        } else {
            try {
                this.telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
            } catch (SecurityException e) {
                this.logger.stateLazy.getValue();
            }

        }
    }
}
