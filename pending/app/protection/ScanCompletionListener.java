/*
 * When an update notice lists at least one updated app, asks the OverlayDetector to collect
 * threats and then update its state, in that order; notices with no updated apps are ignored.
 */
package app.protection;

import update.ObservedUpdateInfo;
import update.UpdateObserver;

public final class ScanCompletionListener implements UpdateObserver {
    public final OverlayDetector scanner;

    public ScanCompletionListener(OverlayDetector scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void onUpdate(ObservedUpdateInfo updates) {
        if (!updates.getUpdatedApps().isEmpty()) {
            this.scanner.collectThreats();
            this.scanner.updateState();
        }
    }
}
