/*
 * Relays each scan result to whatever listener the CellularMonitor holds at the moment of the
 * call, and drops the result when that listener is null.
 */
package app.protection;

import com.braladex.android.antimalware.callbacks.ScanResult;

public final class ForwardingListener implements ResultCallback {
    public final CellularMonitor holder;

    public ForwardingListener(CellularMonitor holder) {
        this.holder = holder;
    }

    @Override
    public final void onResult(ScanResult result) {
        ResultCallback cb = holder.listener;
        if (cb != null) {
            cb.onResult(result);
        }
    }
}
