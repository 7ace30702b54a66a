package eu.pelravex.mobilebanking.ui

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.google.inject.AbstractModule
import com.google.inject.Stage
import eu.pelravex.android.finance.base.window.SimpleActivity
import eu.pelravex.android.finance.repository.loopbackRequestFactory
import eu.pelravex.base.mobilebanking.ui.eSingleFragmentBankingActivity
import eu.pelravex.base.system.eWindowManager
import eu.pelravex.utils.ContextHelper
import okhttp3.mockwebserver.MockWebServer
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pl.britero.britero24.system.AppScreens
import pl.britero.britero24.system.PrefferProvider
import roboguice.RoboGuice
import unnamed.ActionPackageProvider
import unnamed.ActionPackageProviderImpl
import unnamed.AppInfo
import unnamed.Communicator
import unnamed.ObjectCacheManager
import unnamed.Preferences
import java.util.concurrent.Executor

/** The version the loopback application reports (AppInfo). */
const val LOOPBACK_APP_VERSION = "1.0-loopback"

/**
 * The application injector the legacy windows read, whose communicator sends to a stand-in controller on loopback; the
 * packages received are the application's (ActionPackageProvider, one instance as ModelModule binds it), its preferences the application's (PrefferProvider); the application
 * reports itself as [LOOPBACK_APP_VERSION].
 */
fun installLoopbackWindowInjector(server: MockWebServer) {
    val app = ApplicationProvider.getApplicationContext<Application>()
    ContextHelper.init(app)
    val packages = ActionPackageProviderImpl()
    RoboGuice.setBaseApplicationInjector(app, Stage.DEVELOPMENT, RoboGuice.newDefaultRoboModule(app), object : AbstractModule() {
        override fun configure() {
            bind(Communicator::class.java).toInstance(Communicator(loopbackRequestFactory(server, packages), Executor { it.run() }))
            bind(ObjectCacheManager::class.java).toInstance(ObjectCacheManager())
            bind(ActionPackageProvider::class.java).toInstance(packages)
            bind(Preferences::class.java).toProvider(PrefferProvider::class.java)
            bind(AppInfo::class.java).toInstance(object : AppInfo {
                override fun getAppId() = "loopback"
                override fun getApplicationName() = "Britero24"
                override fun getPlatformCode() = "ANDROID"
                override fun getAppVersion() = LOOPBACK_APP_VERSION
                override fun getApplicationVersion() = LOOPBACK_APP_VERSION
            })
        }
    })
}

/**
 * The opening the legacy window tests share: a stand-in controller on loopback behind the application injector, the
 * application's windows registered by number, and [show] / [open] to put a window on its host activity.
 */
class LoopbackWindows : ExternalResource() {

    val server = MockWebServer()

    override fun before() {
        server.start()
        installLoopbackWindowInjector(server)
        AppScreens.register()
    }

    override fun after() = server.shutdown()

    /** Puts the window on a SimpleActivity's content and idles the main looper; the host activity is returned. */
    fun show(window: Fragment): SimpleActivity {
        val activity = Robolectric.buildActivity(SimpleActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, window).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Opens the window the application registers under the launcher's number, as eWindowManager does, and idles the main looper. */
    fun open(launcher: eWindowManager.WindowLauncherBuilder): Fragment {
        val intent = eWindowManager.createIntent(ApplicationProvider.getApplicationContext(), launcher)
        val activity = Robolectric.buildActivity(eSingleFragmentBankingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag(eSingleFragmentBankingActivity.FRAGMENT_TAG)!!
    }
}
