package config;

import android.util.SparseIntArray;

import app.collect.Converter;
import app.widget2.ToastProvider;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.navigation.ResolverStrategy;
import eu.pelravex.vas.navigation.ScreenNavigator;

import java.util.List;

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

    /**
     * Loads an embedded app's context (actions.AbstractAppComponent registers it; embapp2's
     * AppContextCreator reads it).
     */
    ResolverStrategy getCache();

    /**
     * The navigator a new context starts with (EmbAppFlows.createInitialState, AppContextCreator).
     */
    ScreenNavigator getFormatter();

    /**
     * Maps an embedded app's settings list to the settings map of its context.
     */
    Converter<? super List<String>, ? extends SparseIntArray> getResultFunction();

    /**
     * Receives each context once it is loaded.
     */
    ValueAction<? super ContextData> getSink();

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
