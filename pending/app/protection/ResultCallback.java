/*
 * Callback receiving a ScanResult. PhoneStateMonitor.getCallback returns its ForwardingListener as
 * this type.
 */
package app.protection;

import com.braladex.android.antimalware.callbacks.ScanResult;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback {
    public void onResult(@NotNull ScanResult result);

}
