/*
 * Builds the protocol objects the communication tests share: a Persister from a Guice injector
 * wired like the app's model module, and fixed application and platform descriptions for requests.
 * Each call creates new objects, so tests never share a Persister instance.
 */
package eu.pelravex.android.finance.communication

import com.dorrebex.datatypes.Dictionary
import com.google.inject.AbstractModule
import com.google.inject.Guice
import eu.pelravex.android.finance.app.config.PersisterProvider
import eu.pelravex.android.finance.communication.query.serializer.request.PlatformInfo
import org.simpleframework.xml.core.Persister
import unnamed.AdditionalPlatformInfo
import unnamed.AppInfo
import unnamed.BasePackageFactory
import unnamed.PackageFactory
import unnamed.UniqueDeviceId

/** The Persister as the legacy app's ModelModule binds it: PersisterProvider with the package factory. */
fun protocolPersister(): Persister {
    val injector = Guice.createInjector(object : AbstractModule() {
        override fun configure() {
            bind(PackageFactory::class.java).toInstance(BasePackageFactory())
            // Each request for a Persister is answered by PersisterProvider.
            bind(Persister::class.java).toProvider(PersisterProvider::class.java)
        }
    })
    // The injector is created anew on every call, so each call returns a new Persister.
    return injector.getInstance(Persister::class.java)
}

/** The application as the test requests name it: Britero24 5.2.0 on AND. */
fun testAppInfo(): AppInfo = object : AppInfo {
    // Fixed values, so requests built in tests carry known identifiers.
    override fun getAppId() = "app-1"
    override fun getApplicationName() = "Britero24"
    override fun getPlatformCode() = "AND"
    override fun getAppVersion() = "5.2.0"
    override fun getApplicationVersion() = "5.2.0"
}

/**
 * Combines the fixed app info with extra platform info and a fixed device id.
 */
fun testPlatformInfo(): PlatformInfo {
    val appInfo = testAppInfo()
    // The supplier builds a new Dictionary, holding os set to 15, each time it is called.
    val extra = AdditionalPlatformInfo { Dictionary().apply { put("os", "15") } }
    return PlatformInfo(appInfo, extra, UniqueDeviceId { "device-7" })
}
