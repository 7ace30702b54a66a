/*
 * Sets the application injector the legacy window classes read. It binds a communicator whose
 * request factory throws for every request and whose executor runs each task inline, so any remote
 * load fails at once with a known message. The cache manager passed in is the instance every
 * injected consumer gets.
 */
package eu.pelravex.android.finance.base.window

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.inject.AbstractModule
import com.google.inject.Stage
import eu.pelravex.utils.ContextHelper
import roboguice.RoboGuice
import unnamed.Communicator
import unnamed.ObjectCacheManager
import java.util.concurrent.Executor

/** The application injector the legacy windows read (RoboGuiceUtils), with a communicator that sends nothing. */
fun installWindowInjector(cacheManager: ObjectCacheManager = ObjectCacheManager()) {
    val app = ApplicationProvider.getApplicationContext<Application>()
    ContextHelper.init(app)
    RoboGuice.setBaseApplicationInjector(app, Stage.DEVELOPMENT, RoboGuice.newDefaultRoboModule(app), object : AbstractModule() {
        override fun configure() {
            // The executor runs each task on the caller's thread, so the failure is raised within
            // the load call.
            bind(Communicator::class.java).toInstance(Communicator({ _, _ -> throw IllegalStateException("no requests here") }, Executor { it.run() }))
            // The default argument gives a fresh cache on each call; a caller can pass its own to
            // share one.
            bind(ObjectCacheManager::class.java).toInstance(cacheManager)
        }
    })
}
