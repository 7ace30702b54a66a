package config;

import app.widget2.ToastProvider;

import java.util.Locale;

/**
 * The marketplace's configuration, handed in by the hosting app when it builds VasContext.
 * Not the server settings of eu.pelravex.vas.app.context.AppSettings.
 */
public interface AppSettings {

    /**
     * Written into the cache directory's version file; a change wipes the cache.
     */
    String getSdkVersion();

    ApiConfig getApiConfig();

    UiConfig getUiConfig();

    /**
     * The hosting app as the marketplace server knows it; sent in the request headers.
     */
    AppInfo getAppInfo();

    /**
     * Its language goes to the server in the Language header.
     */
    Locale getLocale();

    interface AppInfo {

        /**
         * The server's host name with a trailing slash; the API base is "https://" + host + "vas/".
         */
        String getHost();

        String getAppName();

        String getAppVersion();
    }

    interface ApiConfig {

        /**
         * The second line of the cache directory's version file; a change wipes the cache.
         */
        String getApiVersion();

        boolean isLoggingEnabled();
    }

    interface UiConfig {

        /**
         * May be null: ViewUtils then uses a DefaultToastProvider.
         */
        ToastProvider getToastProvider();
    }
}
