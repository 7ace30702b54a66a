/*
 * Supplies a shared base for query requests that must carry device and app headers.
 * addDeviceHeaders fills a QueryBase with the installation code, app name and version, the fixed
 * platform code, device make and model, OS release, locale language and SDK version, taken from
 * the VasContext singleton's config and key store. The installation code is vetted by
 * getInstallationCode before it is sent.
 */
package eu.pelravex.vas.entity;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import config.AppSettings;
import config.AppSettings.AppInfo;
import app.parcel.ParcelCreator;
import eu.pelravex.vas.impl.VasContext;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.util.StringUtils2;

@Json
public class AppInfoRequest extends QueryRequest {

    /**
     * Read once when the class loads and reused for every request built afterwards.
     */
    private static final String osRelease = Build.VERSION.RELEASE;

    public static final Parcelable.Creator<AppInfoRequest> CREATOR = new ParcelCreator<AppInfoRequest>(AppInfoRequest.class);

    protected AppInfoRequest(QueryBase... params) {
        super(params);
    }

    public AppInfoRequest(Parcel in) {
        super(in);
    }

    public static String getPlatformCode() {
        return "AND";
    }

    /**
     * Mutates the given query and returns the same instance, so callers can chain or nest it;
     * VasContext must already hold a config, or getConfig's result is dereferenced unchecked.
     */
    protected static QueryBase addDeviceHeaders(QueryBase req) {
        AppSettings raiConfig = getSessionContext().getConfig();
        AppInfo appInfo = raiConfig.getAppInfo();
        req.putValue("InstallationCode", getInstallationCode())
                .putValue("AppName", appInfo.getAppName())
                .putValue("PlatformCode", getPlatformCode())
                .putValue("AppVer", appInfo.getAppVersion())
                .putValue("Manufacturer", Build.MANUFACTURER)
                .putValue("Model", Build.MODEL)
                .putValue("Firmware", osRelease)
                .putValue("Language", raiConfig.getLocale().getLanguage())
                .putValue("MobileSdkVer", raiConfig.getSdkVersion());
        return req;
    }

    private static VasContext getSessionContext() {
        return VasContext.getInstance();
    }

    // Falls back to a fixed code when the stored one is missing or not ASCII
    private static String getInstallationCode() {
        // An empty or null stored code goes straight to the fixed fallback without a second read.
        String code = getSessionContext().getKeyStore().getInstallationCode();
        if (TextUtils.isEmpty(code)) {
            return "d21Vh4PETPBediAmgocBeK5JwO7LRW8iFG8cpxJ6k03oEfZ58ylzCP9vEVB3uCVuvM7f5uxhiDzYCPf2oD1YYUzCMQwDhLk4coCL";
        }

        if (!StringUtils2.isAscii(code)) {
            // A non-ASCII code is read a second time; an ASCII, non-empty second read is returned,
            // while a still non-ASCII, null or empty one yields the fixed code.
            code = getSessionContext().getKeyStore().getInstallationCode();
            if (code != null && !StringUtils2.isAscii(code)) {
                return "d21Vh4PETPBediAmgocBeK5JwO7LRW8iFG8cpxJ6k03oEfZ58ylzCP9vEVB3uCVuvM7f5uxhiDzYCPf2oD1YYUzCMQwDhLk4coCL";
            }

            if (TextUtils.isEmpty(code)) {
                return "d21Vh4PETPBediAmgocBeK5JwO7LRW8iFG8cpxJ6k03oEfZ58ylzCP9vEVB3uCVuvM7f5uxhiDzYCPf2oD1YYUzCMQwDhLk4coCL";
            }
        }
        return code;
    }
}
