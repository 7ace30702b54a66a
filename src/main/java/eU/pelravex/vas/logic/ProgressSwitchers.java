/*
 * Adapts a Lifecycle2 into a ProgressSwitcher, so starting progress starts the lifecycle and
 * stopping progress stops it.
 */
package eu.pelravex.vas.logic;

import com.dorrebex.android.toolkit.progress.ProgressSwitcher;

import app.lifecycle5.Lifecycle2;

public final class ProgressSwitchers {

    /**
     * The returned switcher holds only the given lifecycle.
     */
    public static final ProgressSwitcher createProgressSwitcher(final Lifecycle2 lifecycle) {
        return new ProgressSwitcher() {
            @Override
            public void startProgress() {
                lifecycle.start();
            }

            @Override
            public void stopProgress() {
                lifecycle.stop();
            }
        };
    }
}
