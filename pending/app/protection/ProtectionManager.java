/*
 * Builds a device-info request from the app configuration, the lazily loaded app snapshot, user
 * and device ids, and collected identifiers, then sends it through ApiClient, gated by
 * DeviceInfoThrottle. performCheck posts the request unless the throttle state is both throttled
 * and saved. fetchToken sends to DeviceEndpoint and returns the avUid from the response. Checks
 * run on the ScheduledTaskRunner, either after a delay of 500 or at once, and the Lifecycle2 start
 * and stop hooks do nothing.
 */
package app.protection;

import android.content.Context;

import com.braladex.android.antimalware.callbacks.NetworkingException;
import com.braladex.android.appprotection.AppProtection;
import com.braladex.android.appprotection.AppProtectionConfig;

import java.net.UnknownHostException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class ProtectionManager implements Lifecycle2 {
    /**
     * Holds the most recently scheduled delayed check. Only the synchronized scheduleDelayedCheck
     * replaces it.
     */
    public ScheduledFuture scheduledCheck;

    public final Context context;

    public final AppProtectionConfig config;

    public final LazyConfigHolder configHolder;

    public final UserIdentityManager deviceInfo;

    public final ApiClient networkClient;

    public final ScheduledTaskRunner scheduler;

    public final DeviceInfoThrottle apiClient;

    public final DeviceFingerprints tokenProvider;

    public final ConfigNode logger;

    public ProtectionManager(
            Context context,
            AppProtectionConfig appProtectionConfig,
            LazyConfigHolder lazyConfigHolder,
            UserIdentityManager deviceInfoCollector,
            ApiClient networkClient,
            ScheduledTaskRunner scheduler,
            DeviceInfoThrottle apiClient,
            DeviceFingerprints tokenProvider
    ) {
        this.context = context;
        this.config = appProtectionConfig;
        this.configHolder = lazyConfigHolder;
        this.deviceInfo = deviceInfoCollector;
        this.networkClient = networkClient;
        this.scheduler = scheduler;
        this.apiClient = apiClient;
        this.tokenProvider = tokenProvider;

        this.logger = new ConfigNode("DIRest", AppProtection.Companion.getLogger());
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onStop() {

    }

    /**
     * Debounces bursts of calls. Each call cancels the pending delayed check, but cancel(false)
     * does not interrupt one that is already running. A quick series of calls therefore ends in a
     * single check, 500 after the last call.
     */
    public final synchronized void scheduleDelayedCheck() {
        Future future = scheduledCheck;
        if (future != null) {
            future.cancel(false);
        }
        logger.getClass();
        scheduledCheck = scheduler.schedule(
                () -> runDelayedCheck(this),
                500L
        );
    }

    /**
     * Runs a check at once on the runner's executor. This skips the debounce and leaves
     * scheduledCheck unchanged.
     */
    public final synchronized void scheduleCheckNow() {
        scheduler.getClass();
        Runnable command = () -> runPeriodicCheck(this);
        scheduler.scheduler.execute(command);
    }

    /**
     * Returns null when the send throws, when the response is null, or when the response has no
     * avUid. The throttle state is computed before the send but saved only after an avUid arrives.
     */
    public final String fetchToken() {
        String returnString = null;
        this.logger.getClass();
        final DeviceRequest request = this.buildRequest();
        final ThrottleState checkThrottle = this.apiClient.checkThrottle(request);
        try {
            final DeviceResponse deviceResponse = this.networkClient.sendRequest(request, DeviceEndpoint.INSTANCE).getResponse();
            if (deviceResponse != null) {
                final String avUid = deviceResponse.getAvUid();
                if (avUid != null) {
                    // The token is returned even when saving the throttle state fails.
                    returnString = avUid;
                    this.apiClient.saveThrottleState(checkThrottle);
                }
            }
            this.logger.getClass();
        } catch (Exception ex3) {
            // An unknown-host NetworkingException is logged on its own path, apart from every
            // other failure. Both paths return whatever token was set before the exception.
            if (ex3 instanceof NetworkingException && ex3.getCause() instanceof UnknownHostException) {
                this.logger.getClass();
            } else {
                this.logger.getState().getClass();
            }
        }
        return returnString;
    }

    public final DeviceRequest buildRequest() {
        String string;
        // A configured application id takes precedence. Only a null one falls back to the
        // context's package name.
        if ((string = this.config.getDeviceInfoConfig().getApplicationId()) == null) {
            string = this.context.getPackageName();
        }
        final AppInfoData config = (AppInfoData) this.configHolder.configLazy.getValue();
        final UserIdentityManager deviceInfo = this.deviceInfo;

        // The fixed version string is far shorter than 128 characters, so shortenWithHash returns
        // it unchanged. Installer, version code and version name come from the cached snapshot,
        // while collectIdentifiers() and DeviceInfoFactory.create() run again on every build.
        return new DeviceRequest(HashUtils.shortenWithHash("1.2.1", 128), string, this.config.getDeviceInfoConfig().getClientId(), this.config.getDeviceInfoConfig().getClientName(), config.installerPackageName, config.appVersionCode, config.appVersionName, deviceInfo.userId, deviceInfo.deviceId, this.tokenProvider.collectIdentifiers(), DeviceInfoFactory.create());
    }

    public final void performCheck() {
        final DeviceRequest request = this.buildRequest();
        final ThrottleState checkThrottle = this.apiClient.checkThrottle(request);
        // The send is skipped only when both flags hold. A throttled state that was never saved
        // still sends, and so does an unthrottled state.
        if (checkThrottle.isThrottled() && checkThrottle.isSaved()) {
            this.logger.getClass();
            return;
        }
        final ConfigNode logger = this.logger;
        request.getClientAppUid();
        request.getClientAppDeviceId();
        logger.getClass();
        try {
            // The throttle state is saved only after sendRequest returns. Any throwable from the
            // send or the save is logged and not rethrown.
            this.networkClient.sendRequest(request, PostRequest.INSTANCE);
            this.apiClient.saveThrottleState(checkThrottle);

        } catch (final Throwable t) {
            final ConfigNode errorLogger = this.logger;
            t.toString();
            errorLogger.getClass();
        }
    }

    /**
     * The lambdas in scheduleCheckNow and scheduleDelayedCheck call these entry points, and both
     * simply run performCheck.
     */
    public static final void runPeriodicCheck(ProtectionManager manager) {
        manager.performCheck();
    }

    public static final void runDelayedCheck(ProtectionManager manager) {
        manager.performCheck();
    }
}
