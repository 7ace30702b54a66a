/*
 * Writes a diagnostic report into the debug activity's output on each tap. The report covers the
 * AppConfig text, the FqApiProvider state, and a timed probe of the host card emulator service's
 * app ID. Each check appends its result through DebugActivity.appendLine, so the lines come out in
 * the order the checks run.
 */
package pl.soltenix.wallet.ui;

import android.view.View;

import pl.soltenix.wallet.ui.security.BriteroHostCardEmulatorInterfaceProvider;
import pl.soltenix.wallet.ui.security.FqApiProvider;

import unnamed.AppConfig;
import org.slf4j.Logger;

class AppConfigClickListener implements View.OnClickListener {

    final DebugActivity activity;

    AppConfigClickListener(DebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.appendLine(AppConfig.getInstance().toString());

        if (FqApiProvider.getInstance() == null) {
            activity.appendLine("FqApiProvider is null");
        } else {
            activity.appendLine(FqApiProvider.getInstance().toString());
        }
        try {
            // The cast throws ClassCastException when the Application does not implement the
            // provider interface. That exception, and any exception from getService() or
            // getAppID(), lands in the catch below and is reported as "not set".
            BriteroHostCardEmulatorInterfaceProvider hostCardEmulatorInterfaceProvider = (BriteroHostCardEmulatorInterfaceProvider) (activity.getApplication());
            if (hostCardEmulatorInterfaceProvider != null) {
                long start = System.currentTimeMillis();
                String appId = hostCardEmulatorInterfaceProvider.getService().getAppID();
                long elapsedTime = System.currentTimeMillis() - start;
                if (appId != null) {
                    // Only the length of the app ID is printed, along with the wall-clock time of
                    // the getAppID call. For a 12-character ID that took 3 ms, the line ends
                    // "appId 12 time: 3 ms".
                    activity.appendLine("hostCardEmulatorInterfaceProvider appId " + appId.length() + " time: " + elapsedTime + " ms");
                } else {
                    activity.appendLine("hostCardEmulatorInterfaceProvider appId null time: " + elapsedTime + " ms");
                }
            }
        } catch (Exception e) {
            activity.appendLine("HostCardEmulatorInterfaceProvider is not set");
            Logger.error("HostCardEmulatorInterfaceProvider is not set", e);
        }
    }
}
