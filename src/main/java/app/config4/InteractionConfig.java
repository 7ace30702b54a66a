/*
 * Holds the settings one interaction session runs with, read from a PelvitorConfiguration in the
 * constructor. Most values are copied as returned by the configuration's getters. The REST service
 * base and WebSocket handler addresses are built by combining server addresses with fixed paths,
 * and the toolbar override flag is derived from whether an override text exists. After
 * construction the object is read through getters, except that setWebSocketAddress can rebuild the
 * WebSocket address from a new base. getUserHash supplies a device-derived value whenever no user
 * hash was configured.
 */
package app.config4;

import app.pelvitor.PelvitorConfiguration;
import app.pelvitor.NotificationConfiguration;

import com.zennotor.util.StringUtils;
import com.zennotor.vcc.android.helpers.DeviceInfoHelper;
import com.zennotor.vcc.android.rest.InteractionType;

import java.util.HashMap;

/**
 * Takes a snapshot of a PelvitorConfiguration when it is constructed. Only webSocketAddress and
 * webRtcDisabledManually are non-final, and only webSocketAddress has a setter.
 */
public class InteractionConfig {
    private final boolean backButtonVisible;
    private final boolean askCameraPermission;
    private final Boolean aliveSessionServiceActive;
    private final Boolean allowNotification;
    private final Boolean allowRecording;
    private final Boolean allowTrustAllCerts;
    private final boolean chatEnabled;
    private final HashMap<String, String> cookieHashMap;
    private final String entryType;
    private final Long estimatedWaitingTime;
    private final InteractionType interactionType;
    private final String initParams;
    private final boolean invitationTokenEnabled;
    private final boolean logTraceEnabledFlag;
    private final Boolean forceTls12;
    private final NotificationConfiguration notificationConfiguration;
    private final boolean overrideServerLogFlag;
    private final boolean overrideToolbarText;
    private final String overrideToolbarTextValue;
    private final boolean pdfSigningEnabled;
    private final boolean protectedBroadcasts;
    private final String serverAddress;
    private final String serverWssAddress;
    private final String serviceBaseAddress;
    private final String sessionToken;
    private final Boolean sslPinningEnabled;
    private final String subjectId;
    private final String userHash;
    private final String version;
    private final Boolean webRtcEnabled;
    private final String webId;
    private String webSocketAddress;
    private Boolean webRtcDisabledManually;
    private final Boolean useContinousChatModel;
    private final boolean askMicrophonePermission;

    /**
     * Every configuration getter is called here exactly once, so the configuration must be
     * non-null. Later changes to it are not seen, except through shared mutable objects such as
     * the cookie map or notification configuration, whose references are stored as returned.
     */
    public InteractionConfig(PelvitorConfiguration pelvitorConfiguration) {
        version = pelvitorConfiguration.getLibVersion();
        interactionType = pelvitorConfiguration.getInteractionType();
        serverAddress = pelvitorConfiguration.getServerAddress();
        serverWssAddress = pelvitorConfiguration.getServerWebSocketAddress();
        // The service base is built once from the server address and a fixed REST path through
        // StringUtils.combine, passing "/" as the third argument. setWebSocketAddress does not
        // touch it, so it always reflects the constructor's server address.
        serviceBaseAddress = StringUtils.combine(pelvitorConfiguration.getServerAddress(), "Services/RestApiService.svc/execute/", "/");
        // The handler path added here is the same one setWebSocketAddress adds, so both routes
        // give the address in the same form. serverWssAddress keeps the bare configured value
        // alongside it.
        webSocketAddress = StringUtils.combine(pelvitorConfiguration.getServerWebSocketAddress(), "WebSockets/VccWebSocketHandler.ashx", "/");
        webRtcEnabled = pelvitorConfiguration.getEnableNoWaitingChat();
        allowRecording = pelvitorConfiguration.getEnableContinuousChat();
        sessionToken = pelvitorConfiguration.getExternalInteractionToken();
        entryType = pelvitorConfiguration.getEntryType();
        subjectId = pelvitorConfiguration.getSubjectId();
        initParams = pelvitorConfiguration.getInitParams();
        cookieHashMap = pelvitorConfiguration.getCookieHashMap();
        userHash = pelvitorConfiguration.getUserHash();
        allowNotification = pelvitorConfiguration.getAllowNotification();
        notificationConfiguration = pelvitorConfiguration.getNotificationConfiguration();
        webId = pelvitorConfiguration.getWebId();
        allowTrustAllCerts = pelvitorConfiguration.isAllowTrustAllCerts();
        forceTls12 = pelvitorConfiguration.isForceTls12();
        sslPinningEnabled = pelvitorConfiguration.isSslPinningEnabled();
        useContinousChatModel = pelvitorConfiguration.getUseContinuousChatModel();
        estimatedWaitingTime = pelvitorConfiguration.getEstimatedWaitingTime();
        webRtcDisabledManually = pelvitorConfiguration.getWebRtcDisabledManually();
        aliveSessionServiceActive = pelvitorConfiguration.getAliveSessionServiceActive();
        protectedBroadcasts = pelvitorConfiguration.getProtectedBroadcasts();
        overrideServerLogFlag = pelvitorConfiguration.getOverrideServerLogFlag();
        logTraceEnabledFlag = pelvitorConfiguration.getLogTraceEnabledFlag();
        backButtonVisible = pelvitorConfiguration.isBackButtonVisible();
        // Both this flag and the value on the next line come from the same getter, so the flag is
        // true exactly when overrideToolbarTextValue is non-null.
        overrideToolbarText = pelvitorConfiguration.getOverrideToolbarTextValue() != null;
        overrideToolbarTextValue = pelvitorConfiguration.getOverrideToolbarTextValue();
        pdfSigningEnabled = pelvitorConfiguration.getOverridePdfSigningEnabled();
        askMicrophonePermission = pelvitorConfiguration.getAskMicrophonePermissionDuringVerification();
        askCameraPermission = pelvitorConfiguration.getAskCameraPermissionDuringVerification();
        chatEnabled = pelvitorConfiguration.getDisableFlavorVerification();
        invitationTokenEnabled = pelvitorConfiguration.getInvitationTokenEnabled();
    }

    /**
     * Returns a boxed Boolean built from a primitive field, so unlike the other Boolean getters
     * here it can never return null.
     */
    public Boolean getChatEnabled() {
        return chatEnabled;
    }

    public Boolean getAllowRecording() {
        return allowRecording;
    }

    public Boolean getWebRtcEnabled() {
        return webRtcEnabled;
    }

    public String getEntryType() {
        return entryType;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getInitParams() {
        return initParams;
    }

    public InteractionType getInteractionType() {
        return interactionType;
    }

    public boolean isLogTraceEnabled() {
        return logTraceEnabledFlag;
    }

    public boolean isOverrideServerLogFlag() {
        return overrideServerLogFlag;
    }

    public boolean isProtectedBroadcasts() {
        return protectedBroadcasts;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public String getServerWssAddress() {
        return serverWssAddress;
    }

    public String getServiceBaseAddress() {
        return serviceBaseAddress;
    }

    public String getSubjectId() {
        return subjectId;
    }

    /**
     * The fallback is fetched on every call and never stored in the field. A configuration without
     * a user hash therefore keeps userHash null, and toString shows null while this getter returns
     * the device-derived value.
     */
    public String getUserHash() {
        if (userHash == null) {
            return DeviceInfoHelper.getFileProviderAuthorities();
        }

        return userHash;
    }

    public String getVersion() {
        return version;
    }

    public Boolean getWebRtcDisabledManually() {
        return webRtcDisabledManually;
    }

    /**
     * Returns the address built in the constructor until setWebSocketAddress is called, and the
     * most recently rebuilt address after that.
     */
    public String getWebSocketAddress() {
        return webSocketAddress;
    }

    public Boolean getAllowTrustAllCerts() {
        return allowTrustAllCerts;
    }

    public Boolean getForceTls12() {
        return forceTls12;
    }

    public Boolean getSslPinningEnabled() {
        return sslPinningEnabled;
    }

    public boolean getInvitationTokenEnabled() {
        return invitationTokenEnabled;
    }

    @Override
    public String toString() {
        // Covers most fields but leaves out sessionToken, chatEnabled, allowRecording and
        // webRtcEnabled. Some labels differ from the field names, such as isAllowTrustAllCerts and
        // askMicrophonePermissionDuringVerification. userHash is printed raw, without the
        // getUserHash fallback.
        return "InteractionConfig{serverAddress='" + serverAddress + '\'' + ", serverWssAddress='" + serverWssAddress + '\'' + ", serviceBaseAddress='" + serviceBaseAddress + '\'' + ", webSocketAddress='" + webSocketAddress + '\'' + ", version='" + version + '\'' + ", interactionType=" + interactionType + ", entryType='" + entryType + '\'' + ", subjectId='" + subjectId + '\'' + ", initParams='" + initParams + '\'' + ", cookieHashMap=" + cookieHashMap + ", userHash='" + userHash + '\'' + ", allowNotification=" + allowNotification + ", notificationConfiguration=" + notificationConfiguration + ", webId='" + webId + '\'' + ", isAllowTrustAllCerts=" + allowTrustAllCerts + ", isForceTls12=" + forceTls12 + ", isSslPinningEnabled=" + sslPinningEnabled + ", useContinousChatModel=" + useContinousChatModel + ", estimatedWaitingTime=" + estimatedWaitingTime + ", webRtcDisabledManually=" + webRtcDisabledManually + ", aliveSessionServiceActive=" + aliveSessionServiceActive + ", protectedBroadcasts=" + protectedBroadcasts + ", overrideServerLogFlag=" + overrideServerLogFlag + ", isBackButtonVisible=" + backButtonVisible + ", logTraceEnabledFlag=" + logTraceEnabledFlag + ", overrideToolbarText=" + overrideToolbarText + ", overrideToolbarTextValue='" + overrideToolbarTextValue + '\'' + ", pdfSigningEnabled=" + pdfSigningEnabled + ", askMicrophonePermissionDuringVerification=" + askMicrophonePermission + ", askCameraPermissionDuringVerification=" + askCameraPermission + ", invitationTokenEnabled=" + invitationTokenEnabled + '}';
    }

    public void setWebSocketAddress(String webSocketAddress2) {
        // Expects a base address in the same form as the configuration's WebSocket address,
        // because the handler path is combined onto it here exactly as in the constructor.
        // serverWssAddress is not updated, so after this call getServerWssAddress and
        // getWebSocketAddress can come from different bases.
        webSocketAddress = StringUtils.combine(webSocketAddress2, "WebSockets/VccWebSocketHandler.ashx", "/");
    }
}
