/*
 * Hosts BlikInfoFragment in a SimpleActivity under a RoboGuice injector that sends requests to a
 * MockWebServer on loopback. It then checks two effects: a string flag in the PrefferProvider
 * shared preferences, and the host's result code after the button click. All setup runs before the
 * activity is built, so injection during its creation can resolve these bindings.
 */
package pl.britero.britero24.blik.window.info

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.google.inject.AbstractModule
import com.google.inject.Stage
import eu.pelravex.android.finance.base.window.SimpleActivity
import eu.pelravex.android.finance.repository.loopbackRequestFactory
import eu.pelravex.utils.ContextHelper
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.britero.britero24.R
import pl.britero.britero24.system.PrefferProvider
import roboguice.RoboGuice
import unnamed.BlikInfoSettings
import unnamed.Communicator
import unnamed.ObjectCacheManager
import java.util.concurrent.Executor
import unnamed.Preferences

/** The BLIK information window records in the app's preferences that it was shown; "go to BLIK" answers OK. */
@RunWith(RobolectricTestRunner::class)
class BlikInfoFragmentTest {

    /**
     * Backs the Communicator bound below; stop() shuts it down after each test.
     */
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun shownIsRecordedAndGoToBlikAnswersOk() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // READ_PHONE_STATE is granted and the shadow TelephonyManager is given a device id, so
        // code that reads the phone's id while the window is built finds both the permission and
        // an id.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setDeviceId("356938035643809")
        ContextHelper.init(app)
        // Adds a module on top of RoboGuice's default one. Preferences come from PrefferProvider,
        // the same store the first assertion reads. The Communicator sends through
        // loopbackRequestFactory to the mock server and runs each task at once on the calling
        // thread.
        RoboGuice.setBaseApplicationInjector(app, Stage.DEVELOPMENT, RoboGuice.newDefaultRoboModule(app), object : AbstractModule() {
            override fun configure() {
                bind(Preferences::class.java).toProvider(PrefferProvider::class.java)
                bind(Communicator::class.java).toInstance(Communicator(loopbackRequestFactory(server), Executor { it.run() }))
                // A new ObjectCacheManager is made each time the injector is built, so each test
                // starts with its own instance.
                bind(ObjectCacheManager::class.java).toInstance(ObjectCacheManager())
            }
        })

        // setup() drives the activity through create, start and resume before the window is added.
        val activity = Robolectric.buildActivity(SimpleActivity::class.java).setup().get()
        val window = BlikInfoFragment.newInstance()
        // commitNow attaches the fragment to the content view synchronously, so its view exists
        // when the test goes on.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, window).commitNow()
        // Idling the main looper runs work the window posted during creation before the preference
        // is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The flag is stored as the string "true", not a boolean, so getString is used; its null
        // default fails the comparison if nothing was written.
        assertEquals("true", app.getSharedPreferences(PrefferProvider.PREFFER_TAG, Context.MODE_PRIVATE)
            .getString(BlikInfoSettings.BLIK_INFO_SHOWN_KEY, null))
        // Clicking go_to_blik_button must leave Activity.RESULT_OK as the host activity's result
        // code, read through its shadow.
        window.requireView().findViewById<Button>(R.id.go_to_blik_button).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
