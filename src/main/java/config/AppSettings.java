package config;

import app.widget2.ToastProvider;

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
