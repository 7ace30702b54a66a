package eu.pelravex.mobilebanking.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.inject.AbstractModule
import com.google.inject.Stage
import eu.pelravex.android.finance.repository.loopbackRequestFactory
import eu.pelravex.utils.ContextHelper
import okhttp3.mockwebserver.MockWebServer
import roboguice.RoboGuice
import unnamed.Communicator
import unnamed.ObjectCacheManager
import java.util.concurrent.Executor

/** The application injector the legacy windows read, whose communicator sends to a stand-in controller on loopback. */
fun installLoopbackWindowInjector(server: MockWebServer) {
    val app = ApplicationProvider.getApplicationContext<Application>()
    ContextHelper.init(app)
    RoboGuice.setBaseApplicationInjector(app, Stage.DEVELOPMENT, RoboGuice.newDefaultRoboModule(app), object : AbstractModule() {
        override fun configure() {
            bind(Communicator::class.java).toInstance(Communicator(loopbackRequestFactory(server), Executor { it.run() }))
            bind(ObjectCacheManager::class.java).toInstance(ObjectCacheManager())
        }
    })
}
