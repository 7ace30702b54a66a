/*
 * Sends batched logging events to the backend. sendReport stops early when
 * RaspDefaults.isEnabled() is false or when rotation leaves nothing to send; otherwise it builds a
 * LoggingRequest and sends it to the logging endpoint. The events are marked sent only after the
 * request returns without throwing, so after any failure the send bucket stays stored and goes out
 * again with the next rotation.
 */
package app.protection;

import android.content.Context;

import com.braladex.android.antimalware.callbacks.ProtectionException;
import com.braladex.android.appprotection.AppProtection;
import com.braladex.android.appprotection.AppProtectionConfig;

import java.util.List;

public final class ReportBuilder {
    public final Context context;
    public final AppProtectionConfig config;
    public final ApiClient reporter;
    public final UserIdentityManager deviceInfo;
    public final LazyConfigHolder collector;
    public final EventStore eventStore;
    public final ConfigNode log;

    public ReportBuilder(Context context, AppProtectionConfig config, ApiClient reporter, UserIdentityManager deviceInfo, LazyConfigHolder collector, EventStore eventStore) {
        this.context = context;
        this.config = config;
        this.reporter = reporter;
        this.deviceInfo = deviceInfo;
        this.collector = collector;
        this.eventStore = eventStore;
        this.log = new ConfigNode("Log", AppProtection.Companion.getTag());
    }

    public final LoggingRequest buildReport(List<LoggingEvent> list) throws ProtectionException {
        String applicationId = this.config.getAppConfig().getApplicationId();
        if (applicationId == null) {
            // When the config has no application id, the app's own package name is reported
            // instead.
            applicationId = this.context.getPackageName();
        }
        String str = applicationId;
        AppInfoData appInfoData = (AppInfoData) this.collector.configLazy.getValue();
        String loadStoredId = this.deviceInfo.loadStoredId();
        if (loadStoredId != null) {
            // The library version string is passed through shortenWithHash with a limit of 128
            // before it goes into the request.
            return new LoggingRequest(loadStoredId, DeviceInfoUtils.buildDeviceInfo(), HashUtils.shortenWithHash("1.2.1", 128), str, appInfoData.appVersionCode, appInfoData.appVersionName, list);
        }
        // Without a stored device id no report can be built; sendReport catches this exception, so
        // the events stay pending.
        throw ProtectionException.MISSING_DEVICE_ID;
    }

    public final void sendReport() {
        if (!RaspDefaults.isEnabled()) {
            this.log.getClass();
            return;
        }
        // Rotation runs before the emptiness check, so moving waiting events into the send bucket
        // happens even when nothing is sent afterwards.
        List<LoggingEvent> events = this.eventStore.rotateEvents();
        if (events.isEmpty()) {
            this.log.getClass();
            return;
        }
        try {
            this.reporter.sendRequest(buildReport(events), LoggingEndpoint.INSTANCE);
            this.eventStore.markSent();
        } catch (Exception e) {
            e.toString();
            this.log.getClass();
        }
    }
}
