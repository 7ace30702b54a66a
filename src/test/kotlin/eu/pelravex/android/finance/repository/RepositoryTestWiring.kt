/*
 * Builds a RequestFactory through Guice, aimed at MockWebServer. The first overload uses
 * BasePackageFactory and delegates to the second. The second binds each dependency of
 * RequestFactoryImpl and returns the instance Guice creates. Callers may pass their own
 * ActionPackageProvider so they can inspect the parsed packages in that same object. Each call
 * creates its own injector, so only the objects passed in are shared between calls.
 */
package eu.pelravex.android.finance.repository

import com.google.inject.AbstractModule
import com.google.inject.Guice
import eu.pelravex.android.finance.app.config.PersisterProvider
import eu.pelravex.android.finance.app.config.RequestFactoryImpl
import eu.pelravex.android.finance.app.config.ServerAddress
import eu.pelravex.android.finance.app.config.UserAgentProvider
import eu.pelravex.android.finance.communication.query.serializer.request.PlatformInfo
import eu.pelravex.android.finance.communication.testAppInfo
import eu.pelravex.android.finance.communication.testPlatformInfo
import okhttp3.mockwebserver.MockWebServer
import org.simpleframework.xml.core.Persister
import unnamed.ActionPackageProvider
import unnamed.ActionPackageProviderImpl
import unnamed.AppInfo
import unnamed.BasePackageFactory
import unnamed.ConnectionProvider
import unnamed.ConnectionProviderImpl
import unnamed.ErrorLog
import unnamed.HttpConnectionConfigurator
import unnamed.PackageFactory
import unnamed.RequestFactory
import unnamed.UserAgent

/**
 * The request path as the legacy app's ModelModule wires it, sending to a stand-in controller on loopback; the packages
 * received are kept in [packages] (one instance for the whole application, as ModelModule binds it).
 */
fun loopbackRequestFactory(server: MockWebServer, packages: ActionPackageProvider = ActionPackageProviderImpl()): RequestFactory =
    loopbackRequestFactory(server, packages, BasePackageFactory())

/** The same, reading the answers with [packageFactory] (the legacy app binds its own, BriteroPackageFactory). */
fun loopbackRequestFactory(server: MockWebServer, packages: ActionPackageProvider, packageFactory: PackageFactory): RequestFactory {
    // The controller path is joined to the server's host and port, and every request from this
    // factory goes to that URL.
    val address = server.url("/mobile-sa/Controller").toString()
    return Guice.createInjector(object : AbstractModule() {
        override fun configure() {
            // The address is computed once here; the lambda always returns that string.
            bind(ServerAddress::class.java).toInstance(ServerAddress { address })
            // A configurator that does nothing, so connections keep their default settings.
            bind(HttpConnectionConfigurator::class.java).toInstance(HttpConnectionConfigurator { })
            bind(AppInfo::class.java).toInstance(testAppInfo())
            // UserAgent comes from UserAgentProvider, not from a fixed instance.
            bind(UserAgent::class.java).toProvider(UserAgentProvider::class.java)
            bind(ActionPackageProvider::class.java).toInstance(packages)
            bind(PackageFactory::class.java).toInstance(packageFactory)
            bind(ConnectionProvider::class.java).to(ConnectionProviderImpl::class.java)
            bind(PlatformInfo::class.java).toInstance(testPlatformInfo())
            // Each injector gets a new, empty error log.
            bind(ErrorLog::class.java).toInstance(ErrorLog())
            // getInstance below resolves RequestFactoryImpl's dependencies from the bindings
            // above.
            bind(RequestFactory::class.java).to(RequestFactoryImpl::class.java)
            bind(Persister::class.java).toProvider(PersisterProvider::class.java)
        }
    }).getInstance(RequestFactory::class.java)
}
