/*
 * Wraps the application and builds and holds its shared services: a preference store over secure
 * storage, installation settings, a context manager seeded from the config, an HTTP client
 * factory, an auth session and splash time storage. The constructor publishes the new object as
 * the static instance before initialize runs. The cache folder is built lazily and dropped when
 * its stored SDK or API version differs from the config. clearAll clears preferences, the object
 * cache, the auth session, the cache folder and the network config.
 */
package eu.pelravex.vas.impl;

import android.app.Application;
import android.content.ContextWrapper;

import cache.ObjectCache;

import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;
import com.dorrebex.android.toolkit.StringExtensionsKt;

import eu.pelravex.vas.auth.AuthSession;
import eu.pelravex.vas.auth.AuthSessionImpl;
import eu.pelravex.vas.auth.InstallationSettings;
import eu.pelravex.vas.auth.Resettable;
import eu.pelravex.vas.context.ContextManager;
import eu.pelravex.vas.embapp.SplashTimeStorage;
import eu.pelravex.vas.embapp2.EmbAppFlows;
import eu.pelravex.vas.entity.ClassRegistry;
import eu.pelravex.vas.functional.LazyValue;
import eu.pelravex.vas.impl.localitems.LocalItemsStorage;
import eu.pelravex.vas.util.FileUtils;

import http.HttpClientFactory;

import network.NetworkConfig;

import prefs.PreferenceStore;

import javax.inject.Provider;

import java.io.File;
import java.util.List;

import config.AppSettings;
import files.AppDirectories;
import storage.SecureStorage;

public class VasContext extends ContextWrapper {
    /**
     * Set by each constructor call and by setInstance; null until one of them runs.
     */
    private static VasContext instance;
    private EventChannel<String> errorMessages = new SimpleEventDispatcher<>();
    private LazyValue<File> cacheDir;
    private InstallationSettings keyStore;
    private PreferenceStore cacheStore;
    private SplashTimeStorage notifier;
    private HttpClientFactory stateManager;
    private AppSettings config;
    private ContextManager sessionConfig;
    private AuthSession localObjects;

    public VasContext(final Application app, AppSettings config, SecureStorage secureStorage) {
        super(app);
        // Set before initialize, so getInstance already returns this object while initialization
        // runs.
        instance = this;
        this.config = config;
        initialize(secureStorage, app);
    }

    private File createCacheDirectory() {
        // Fixed subfolder of the base directory; its sdk_version file holds the SDK version on
        // line one and the API version on line two.
        File cacheFile = new File(AppDirectories.getBaseDir(this), "vas_local_objects_file_cache");
        File sdkVersionCacheFile = new File(cacheFile, "sdk_version");
        List<String> cachedVersions = FileUtils.readLines(sdkVersionCacheFile);
        // With fewer than two lines these come back null, and a non-null configured version never
        // equals null, so the check below treats the cache as stale.
        String cachedSdkVersion = kotlin.collections.CollectionsKt.firstOrNull(cachedVersions);
        String cachedApiVersion = kotlin.collections.CollectionsKt.getOrNull(cachedVersions, 1);
        String sdkVersion = config.getSdkVersion();
        String apiVersion = config.getApiConfig().getApiVersion();

        // a cache written by another SDK or API version is dropped
        if (cacheFile.exists() && (!sdkVersion.equals(cachedSdkVersion) || !apiVersion.equals(cachedApiVersion))) {
            FileUtils.clearCache(cacheFile);
        }

        // Recreates the folder and stamps the current versions only when it is absent, for example
        // on first use or after clearCache has removed it.
        if (!cacheFile.exists()) {
            cacheFile.mkdir();
            FileUtils.writeStringToFile(sdkVersionCacheFile,
                    sdkVersion + StringExtensionsKt.getLineSeparator() + apiVersion);
        }
        return cacheFile;
    }

    private void initialize(SecureStorage secureStorage, Application application) {
        ClassRegistry.registerAll();

        // The supplier is stored, not its result; the HTTP client factory receives the same lazy
        // value.
        cacheDir = new LazyValue<>(this::createCacheDirectory);
        cacheStore = new PreferenceStore(secureStorage);
        // Installation settings and splash storage sit on the same preference store, so clearing
        // it in clearAll affects both.
        keyStore = new InstallationSettings(cacheStore);
        sessionConfig = new ContextManager();
        sessionConfig.setContext(EmbAppFlows.createInitialState(config));

        boolean loggingEnabled = config.getApiConfig().isLoggingEnabled();
        stateManager = new HttpClientFactory(loggingEnabled, this, cacheDir);
        // A method reference, so the session reaches the cookie jar of stateManager when it calls
        // back, not when it is constructed.
        localObjects = new AuthSessionImpl(this::getSessionState);
        notifier = new SplashTimeStorage(cacheStore);
    }

    private Resettable getSessionState() {
        return stateManager.getCookieJar();
    }

    public static VasContext getInstance() {
        return instance;
    }

    public static void setInstance(VasContext instance) {
        VasContext.instance = instance;
    }

    public void clearAll() {
        cacheStore.clear();
        LocalItemsStorage.register(this);
        ObjectCache.getInstance().clear();
        localObjects.reset();
        clearCacheDirectory();
        NetworkConfig.reset();
    }

    public void clearCacheDirectory() {
        // Clears the folder held by the lazy value, then resets that value.
        FileUtils.clearCache(cacheDir.get());
        cacheDir.reset();
    }

    public InstallationSettings getKeyStore() {
        return keyStore;
    }

    public ContextManager getSettings() {
        return sessionConfig;
    }

    public AppSettings getConfig() {
        return config;
    }

    public SplashTimeStorage getNotifier() {
        return notifier;
    }

    public EventChannel<String> getErrorMessages() {
        return errorMessages;
    }

    public HttpClientFactory getStateManager() {
        return stateManager;
    }

    public Provider<File> getCacheDirectory() {
        return cacheDir;
    }

    public AuthSession getLocalObjects() {
        return localObjects;
    }

    public PreferenceStore getCacheStore() {
        return cacheStore;
    }

}
