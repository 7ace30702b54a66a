/*
 * View holder that hands its EventConfig to BaseViewHolder and also keeps it, with a notification
 * config, in final fields.
 */
package app.protection;

import antivirus.AntivirusConfig;
import com.braladex.android.antimalware.callbacks.EventConfig;

public final class ThreatEventHolder extends BaseViewHolder {

    public final EventConfig config;
    public final AntivirusConfig.NotificationConfig reporter;

    public ThreatEventHolder(EventConfig config, AntivirusConfig.NotificationConfig reporter) {
        super(config);
        this.config = config;
        this.reporter = reporter;
    }
}
