/*
 * Guice module that wires the model layer: sessions, formatting, certificates, connections,
 * requests, preferences, caches and inactivity tracking. Bindings come in three kinds: fixed
 * objects created inside configure(), classes the injector constructs, and provider classes. Types
 * scoped Singleton get one object per injector, while unscoped class and provider bindings give a
 * fresh object at each injection. The embedded root certificate bytes go to
 * RootCertificateProviderImpl, and connections are prepared by HttpConnectionConfiguratorImpl from
 * this package.
 */
package pl.britero.britero24.system.config;

import android.util.Base64;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

import eu.pelravex.android.finance.app.config.PersisterProvider;
import eu.pelravex.android.finance.app.config.RequestFactoryImpl;
import eu.pelravex.android.finance.communication.query.serializer.request.PlatformInfo;
import eu.pelravex.android.finance.modules.inactivity.InactivityMonitor;
import eu.pelravex.android.finance.security.cms.CmsModule;

import org.simpleframework.xml.core.Persister;

import pl.britero.britero24.system.AdditionalPlatformInfoData;
import pl.britero.britero24.system.BriteroPackageFactory;
import pl.britero.britero24.system.PlatformInfoProvider;
import pl.britero.britero24.system.PrefferProvider;
import pl.britero.britero24.system.UniqueDeviceIdProvider;
import pl.britero.britero24.system.preferences.PreferencesMigrator;

import unnamed.ActionPackageProvider;
import unnamed.ActionPackageProviderImpl;
import unnamed.AdditionalPlatformInfo;
import unnamed.AmountFormatter;
import unnamed.AmountFormatterImpl;
import unnamed.AppConfig;
import unnamed.AppInfo;
import unnamed.AppInfoImpl;
import unnamed.Cache;
import unnamed.CacheImpl;
import unnamed.CertificateStore;
import unnamed.CertificateStoreProvider;
import unnamed.ClientContext;
import unnamed.ClientContextImpl;
import unnamed.ConnectionProvider;
import unnamed.ConnectionProviderImpl;
import unnamed.DateFormatter;
import unnamed.DateFormatterImpl;
import unnamed.HttpConnectionConfigurator;
import unnamed.Migrator;
import unnamed.ModelManager;
import unnamed.ModelManagerBase;
import unnamed.PackageFactory;
import unnamed.Preferences;
import unnamed.PreferencesStore;
import unnamed.PreferencesStoreImpl;
import unnamed.RequestFactory;
import unnamed.ResponseCache;
import unnamed.RootCertificateProvider;
import unnamed.RootCertificateProviderImpl;
import unnamed.ServerCache;
import unnamed.SessionManager;
import unnamed.SessionManagerImpl;
import com.dorrebex.android.toolkit.storage.Storage;
import unnamed.StorageImpl;
import unnamed.UniqueDeviceId;
import unnamed.UserAgent;
import unnamed.WindowFragmentHelper;
import unnamed.CmsModuleImpl;

public class ModelModule extends AbstractModule {

	/**
	 * Decoded once, when the class loads, with Base64 flag 0, which is
	 * android.util.Base64.DEFAULT. The same array is handed to RootCertificateProviderImpl below.
	 */
	public static final byte[] ROOT_CERTIFICATE = Base64
			.decode("MIICdDCCAd2gAwIBAgIBATANBgkqhkiG9w0BAQ0FADBsMQswCQYDVQQGEwJQTDEZMBcGA1UEAwwQUk9PVF9DRVJUSUZJQ0FURTEPMA0GCSqGSIb3DQEJARYAMQkwBwYDVQQHDAAxCTAHBgNVBAsMADEJMAcGA1UECAwAMRAwDgYDVQQKDAdlTGVhZGVyMB4XDTEyMTIzMTIzMDAwMFoXDTMwMTIzMDIzMDAwMFowbDELMAkGA1UEBhMCUEwxGTAXBgNVBAMMEFJPT1RfQ0VSVElGSUNBVEUxDzANBgkqhkiG9w0BCQEWADEJMAcGA1UEBwwAMQkwBwYDVQQLDAAxCTAHBgNVBAgMADEQMA4GA1UECgwHZUxlYWRlcjCBnzANBgkqhkiG9w0BAQEFAAOBjQAwgYkCgYEAhz9NRVniRbxhcAKVtF7V7nwrzz2Y49rAe8DB7eRa1D420VHF6Ot4KtcJ6T/kHSdJgQ1vkeajEA37VNyq4JV6fsfZeT+Lyi6GhNxl77KiWZCz71L/CnRlXkPuULeBKP/gVc8A+XZx4oKnK5EtGLR8nThWuASHdIlGFLyxucih2V8CAwEAAaMmMCQwEgYDVR0TAQH/BAgwBgEB/wIBAjAOBgNVHQ8BAf8EBAMCArwwDQYJKoZIhvcNAQENBQADgYEAeGGz4Dk4x769SIrkdvvJqaDk1nZoxUU/lYtTyg2OjDxwmgoH3BdQqHE3heHDEbvL5qzQ26z/JQD0MalKZHqVt5EfGhv85zYRfvwFRyMxO7T0NfkRzV/KKlnFiEubRXuo4oGIgq+8k5jSZoPu6S4CETjVmUXoQ8IELXISifuDQ4Q=",0);

	@Override
	protected void configure() {		
		// Objects bound with toInstance are built here and shared for the injector's lifetime.
		// actionPackageProvider and appConf must exist before BriteroModelManager is built below, so
		// that it and every injection point receive the same objects.
		AppInfoImpl appInfo = new AppInfoImpl();
		this.bind(AppInfo.class).toInstance(appInfo);
		ActionPackageProviderImpl actionPackageProvider = new ActionPackageProviderImpl();
		this.bind(ActionPackageProvider.class).toInstance(actionPackageProvider);		
		// Singleton scope keeps one SessionManagerImpl per injector, so every injection point sees
		// the same session.
		this.bind(SessionManager.class).to(SessionManagerImpl.class).in(Singleton.class);
		AppConfig appConf = new AppConfig();
		bind(AppConfig.class).toInstance(appConf);
		bind(AmountFormatter.class).toInstance(new AmountFormatterImpl());
		bind(DateFormatter.class).toInstance(new DateFormatterImpl());
		// Untargeted binding: ModelManager is built from its own injectable constructor, and
		// without a scope here each injection gets a new instance.
		bind(ModelManager.class);
		bind(Storage.class).to(StorageImpl.class);
		// Singleton scope means CertificateStoreProvider.get() runs at most once per injector, and
		// its result is shared.
		bind(CertificateStore.class).toProvider(CertificateStoreProvider.class).in(Singleton.class);

		this.bind(CmsModule.class).to(CmsModuleImpl.class);

		this.bind(RootCertificateProvider.class).toInstance(
				new RootCertificateProviderImpl(ROOT_CERTIFICATE));
		// Fully qualified because this package declares its own class named UserAgentProvider; the
		// one bound here is the library's.
		this.bind(UserAgent.class).toProvider(eu.pelravex.android.finance.app.config.UserAgentProvider.class);
		this.bind(PackageFactory.class).toInstance(new BriteroPackageFactory());
		// BriteroModelManager is created by hand with the same actionPackageProvider and appConf
		// objects bound above, instead of being built by the injector.
		this.bind(ModelManagerBase.class).toInstance(new BriteroModelManager(actionPackageProvider, appConf));
		// Unscoped, so each injection creates a new HttpConnectionConfiguratorImpl and injects its
		// ApplicationWindowHelper field.
		this.bind(HttpConnectionConfigurator.class).to(HttpConnectionConfiguratorImpl.class);
		this.bind(ConnectionProvider.class).to(ConnectionProviderImpl.class);
		this.bind(PlatformInfo.class).toProvider(PlatformInfoProvider.class);
		// One RequestFactoryImpl, one Persister and one ClientContextImpl per injector are shared
		// across all requests.
		this.bind(RequestFactory.class).to(RequestFactoryImpl.class).in(Singleton.class);
		this.bind(Persister.class).toProvider(PersisterProvider.class).in(Singleton.class);
		this.bind(ClientContext.class).to(ClientContextImpl.class).in(Singleton.class);
		this.bind(AdditionalPlatformInfo.class).to(AdditionalPlatformInfoData.class);
		// PrefferProvider runs at most once, so every component reads and writes the same
		// Preferences object.
		this.bind(Preferences.class).toProvider(PrefferProvider.class).in(Singleton.class);
		this.bind(PreferencesStore.class).to(PreferencesStoreImpl.class);
		this.bind(Migrator.class).to(PreferencesMigrator.class);
		bind(WindowFragmentHelper.class).toInstance(new WindowFragmentHelper());
		this.bind(Cache.class).to(CacheImpl.class);
		// ServerCache is built from its own constructor but kept as one instance, unlike the
		// unscoped CacheImpl bound just above.
		bind(ServerCache.class).in(Singleton.class);
		bind(ResponseCache.class).toInstance(new ResponseCache());
		this.bind(UniqueDeviceId.class).toProvider(UniqueDeviceIdProvider.class);
		// One InactivityMonitor per injector, so all screens report to and read from the same
		// monitor.
		bind(InactivityMonitor.class).in(Singleton.class);
	}
}
