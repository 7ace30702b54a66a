package app.core3;

import app.cache.crypto.CipherStub;
import app.classcheck.ClassChecker;
import kotlin.Lazy;
import app.lookup.ClassFinder;
import app.reflect.info.ReflectionInfo;
import app.rx.CompletableProvider;
import app.rx.NetworkConfig;
import app.rx.ResponseHandler;
import app.ui.annotation.Serializer;
import attestation.AttestationProvider;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import keystore2.AliasRemover;
import keystore2.CryptoConfig;
import keystore2.KeyTokenStore;
import keystore2.KeyVault;
import keystore2.Listener;
import keystore2.SessionConfig;
import keystore2.StorageFactory;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import pl.tallatia.module.security.api.hash.ChecksumProvider;
import pl.tallatia.module.security.api.hash.ChecksumVerifier;
import pl.tallatia.module.security.api.hash.PackageSignatureSource;
import storage3.BasicPreferenceStore;
import storage3.PreferenceStore;

/**
 * Every getter is static. The single instance made in the static block is passed to each factory
 * as its Container.
 */
public final class ServiceLocator implements Container {

    /**
     * Field names do not match the getter types. For example, clientFactory backs getKeyVault and
     * pathResolver backs getCipherStub, so go by the getter.
     */
    private static final Lazy signatureHashProvider;
    private static final Lazy digestProvider;
    private static final Lazy signatureVerifier;
    private static final Lazy clientFactory;
    private static final Lazy sessionConfig;
    private static final Lazy clientConfig;
    private static final Lazy hashFactory;
    private static final Lazy networkConfig;
    private static final Lazy responseParser;
    private static final Lazy tokenStore;
    private static final Lazy requestBuilder;
    private static final Lazy cryptoConfig;
    private static final Lazy storageFactory;
    private static final Lazy serializerFactory;
    private static final Lazy cacheFactory;
    private static final Lazy analyticsProvider;
    private static final Lazy gsonProvider;
    private static final Lazy objectMapper;
    private static final Lazy pathResolver;
    private static final Lazy loggerProvider;
    private static final Lazy mapperProvider;
    private static final Lazy dispatchProvider;
    private static final Lazy keyProvider;

    static {
        ServiceLocator locator = new ServiceLocator();
        // NONE means no locking. If an entry's first getValue happens on several threads at once,
        // the result is undefined, so first access must be confined to one thread.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        signatureHashProvider = LazyKt.lazy(mode, new SignatureHashProviderLambda(locator));
        digestProvider = LazyKt.lazy(mode, new DigestProviderLambda(locator));
        signatureVerifier = LazyKt.lazy(mode, new SignatureVerifierLambda(locator));
        clientFactory = LazyKt.lazy(mode, new ClientFactoryLambda(locator));
        sessionConfig = LazyKt.lazy(mode, new SessionConfigLambda(locator));
        clientConfig = LazyKt.lazy(mode, new ClientConfigLambda(locator));
        hashFactory = LazyKt.lazy(mode, new HashFactoryLambda(locator));
        networkConfig = LazyKt.lazy(mode, new NetworkConfigLambda(locator));
        responseParser = LazyKt.lazy(mode, new ResponseParserLambda(locator));
        tokenStore = LazyKt.lazy(mode, new TokenStoreLambda(locator));
        requestBuilder = LazyKt.lazy(mode, new RequestBuilderLambda(locator));
        cryptoConfig = LazyKt.lazy(mode, new CryptoConfigLambda(locator));
        storageFactory = LazyKt.lazy(mode, new StorageFactoryLambda(locator));
        serializerFactory = LazyKt.lazy(mode, new SerializerFactoryLambda(locator));
        cacheFactory = LazyKt.lazy(mode, new CacheFactoryLambda(locator));
        analyticsProvider = LazyKt.lazy(mode, new AnalyticsProviderLambda(locator));
        gsonProvider = LazyKt.lazy(mode, new GsonProviderLambda(locator));
        objectMapper = LazyKt.lazy(mode, new ObjectMapperLambda(locator));
        pathResolver = LazyKt.lazy(mode, new PathResolverLambda(locator));
        loggerProvider = LazyKt.lazy(mode, new LoggerProviderLambda(locator));
        mapperProvider = LazyKt.lazy(mode, new MapperProviderLambda(locator));
        dispatchProvider = LazyKt.lazy(mode, new DispatchProviderLambda(locator));
        keyProvider = LazyKt.lazy(mode, new KeyProviderLambda(locator));
    }

    private ServiceLocator() {
    }

    /**
     * Each value is built on the first call and the same object is returned afterwards. A factory
     * that yields another type fails here with ClassCastException.
     */
    public static KeyVault getKeyVault() {
        Object obj = clientFactory.getValue();

        return (KeyVault)obj;
    }

    public static ChecksumProvider getChecksumProvider() {
        Object obj = signatureHashProvider.getValue();

        return (ChecksumProvider)obj;
    }

    public static PackageSignatureSource getPackageSignatureSource() {
        Object obj = digestProvider.getValue();

        return (PackageSignatureSource)obj;
    }

    /**
     * This is backed by the field named analyticsProvider.
     */
    public static AttestationProvider getAttestationProvider() {
        Object obj = analyticsProvider.getValue();

        return (AttestationProvider)obj;
    }

    /**
     * This is backed by the field named pathResolver.
     */
    public static CipherStub getCipherStub() {
        Object obj = pathResolver.getValue();

        return (CipherStub)obj;
    }

    public static CompletableProvider getHashFactory() {
        Object obj = hashFactory.getValue();

        return (CompletableProvider)obj;
    }

    public static ChecksumVerifier getSignatureVerifier() {
        Object obj = signatureVerifier.getValue();

        return (ChecksumVerifier)obj;
    }

    /**
     * This is backed by the field named dispatchProvider.
     */
    public static ClassFinder getDispatchProvider() {
        Object obj = dispatchProvider.getValue();

        return (ClassFinder)obj;
    }

    public static PreferenceStore getSerializerFactory() {
        Object obj = serializerFactory.getValue();

        return (PreferenceStore)obj;
    }

    public static Gson getGsonProvider() {
        Object obj = gsonProvider.getValue();

        return (Gson)obj;
    }

    public static ObjectMapper getObjectMapper() {
        Object obj = objectMapper.getValue();

        return (ObjectMapper)obj;
    }

    public static Listener getClientConfig() {
        Object obj = clientConfig.getValue();

        return (Listener)obj;
    }

    public static ReflectionInfo getKeyProvider() {
        Object obj = keyProvider.getValue();

        return (ReflectionInfo)obj;
    }

    public static ClassChecker getLoggerProvider() {
        Object obj = loggerProvider.getValue();

        return (ClassChecker)obj;
    }

    public static Serializer getMapperProvider() {
        Object obj = mapperProvider.getValue();

        return (Serializer)obj;
    }

    public static NetworkConfig getNetworkConfig() {
        Object obj = networkConfig.getValue();

        return (NetworkConfig)obj;
    }

    public static CryptoConfig getCryptoConfig() {
        Object obj = cryptoConfig.getValue();

        return (CryptoConfig)obj;
    }

    public static KeyTokenStore getTokenStore() {
        Object obj = tokenStore.getValue();

        return (KeyTokenStore)obj;
    }

    public static SessionConfig getSessionConfig() {
        Object obj = sessionConfig.getValue();

        return (SessionConfig)obj;
    }

    public static AliasRemover getRequestBuilder() {
        Object obj = requestBuilder.getValue();

        return (AliasRemover)obj;
    }

    public static StorageFactory getStorageFactory() {
        Object obj = storageFactory.getValue();

        return (StorageFactory)obj;
    }

    public static BasicPreferenceStore getCacheFactory() {
        Object obj = cacheFactory.getValue();

        return (BasicPreferenceStore)obj;
    }

    public static ResponseHandler getResponseParser() {
        Object obj = responseParser.getValue();

        return (ResponseHandler)obj;
    }

    /**
     * This is not cached: each call reads SecurityInitializer's current instance, so it follows
     * initialize() replacing it. Values already built are not rebuilt.
     */
    @Override public final ServiceContainer getContainer() {
        return SecurityInitializer.getInstance().getEngine();
    }
}
