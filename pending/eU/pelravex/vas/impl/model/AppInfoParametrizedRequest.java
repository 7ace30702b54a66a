/*
 * Request that tags a POST query with app and device metadata: installation code, app name and
 * version, platform code, manufacturer, model, OS release and language. Values come from the
 * AppComponents singleton, its settings and android.os.Build at the time putParameters runs. The
 * exception is the OS release, which is captured once when the class loads.
 */
package eu.pelravex.vas.impl.model;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import eu.pelravex.vas.R;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import unnamed.AppComponents;
import unnamed.AppInfo;
import unnamed.AppLogger;
import eu.pelravex.vas.app.context.AppSettings;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.CodeValidator;

/**
 * Part of the getDS request that contains metadata about emb app and device.
 */
@Json
@Root(name = "request")
public class AppInfoParametrizedRequest extends Request {

    /**
     * Fallback installation code, sent when the real code is empty or rejected by CodeValidator.
     */
    private static final String ANONYMOUS_INSTALL_ID = "d21Vh4PETPBediAmgocBeK5JwO7LRW8iFG8cpxJ6k03oEfZ58ylzCP9vEVB3uCVuvM7f5uxhiDzYCPf2oD1YYUzCMQwDhLk4coCL";

    private static final String INSTALLATION_CODE_PARAM = "InstallationCode";
    private static final String LANGUAGE_PARAM = "Language";
    private static final String FIRMWARE_PARAM = "Firmware";
    private static final String MODEL_PARAM = "Model";
    private static final String MANUFACTURER_PARAM = "Manufacturer";
    private static final String APP_NAME_PARAM = "AppName";
    private static final String PLATFORM_CODE_PARAM = "PlatformCode";
    /**
     * Read once at class initialization from the running OS release.
     */
    private static final String FIRMWARE = Build.VERSION.RELEASE;
    private static final String APP_VER_PARAM = "AppVer";

    public static final Parcelable.Creator<AppInfoParametrizedRequest> CREATOR = new ClassParcelableCreator<>(AppInfoParametrizedRequest.class);

    public AppInfoParametrizedRequest(Parcel in) {
        super(in);
    }

    public AppInfoParametrizedRequest(BaseSerializableQuery... queries) {
        super(queries);
    }

    public static PostQueryObject putParameters(PostQueryObject postQueryObject) {
        // Settings and app info are looked up anew on each call rather than cached.
        AppSettings settings = AppComponents.getInstance().getSettings();
        AppInfo appInfo = settings.getAppInfo();
        // The language is only the language part of the settings locale, for example en for an
        // English locale.
        postQueryObject
                .withParameter(INSTALLATION_CODE_PARAM, getInstallationCode())
                .withParameter(APP_NAME_PARAM, appInfo.getName())
                .withParameter(PLATFORM_CODE_PARAM, getPlatformCode())
                .withParameter(APP_VER_PARAM, appInfo.getVersion())
                .withParameter(MANUFACTURER_PARAM, Build.MANUFACTURER)
                .withParameter(MODEL_PARAM, Build.MODEL)
                .withParameter(FIRMWARE_PARAM, FIRMWARE)
                .withParameter(LANGUAGE_PARAM, settings.getLocale().getLanguage());
        return postQueryObject;
    }

    @NonNull
    private static String getInstallationCode() {
        // There are three outcomes. An empty or null code gives the anonymous ID. A non-empty code
        // that fails CodeValidator is logged as a warning and also replaced. A valid code is
        // returned as is.
        String installationCode = getContext().getInstallationInfo().getCode();
        if (TextUtils.isEmpty(installationCode)) {
            installationCode = ANONYMOUS_INSTALL_ID;
        } else if (!CodeValidator.isValid(installationCode)) {
            AppLogger.warn("Invalid InstallationCode: " + installationCode);
            installationCode = ANONYMOUS_INSTALL_ID;
        }
        return installationCode;
    }

    private static AppComponents getContext() {
        return AppComponents.getInstance();
    }

    public static String getPlatformCode() {
        // Read from the platform_code string resource through AppComponents.
        return getContext().getString(R.string.platform_code);
    }
}
