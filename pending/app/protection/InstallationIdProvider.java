/*
 * Supplies the installation id for logging. The id is chosen once, at construction: the
 * notification config's id when it is non-null, otherwise one generated from the context.
 */
package app.protection;

import android.content.Context;

import antivirus.AntivirusConfig;
import app.logging.LogStore;

public final class InstallationIdProvider implements LogStore {
    public final SmartProtectionScheduler settings;
    public String installationId;

    public InstallationIdProvider(final AntivirusConfig config, final Context context, final SmartProtectionScheduler settings) {
        this.settings = settings;
        final String installationId = config.getNotificationConfig().getInstallationId();
        if (installationId != null) {
            this.installationId = installationId;
        } else {
            this.installationId = InstallationIds.generate(context);
        }
    }

    @Override
    public final String getInstallationId() {
        return this.installationId;
    }
}
