package pl.britero.britero24.ui.profiles

import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.base.system.eWindowManager
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.britero.britero24.R
import roboguice.RoboGuice
import unnamed.ActionPackageProvider
import unnamed.ProfileListModel

/** The profile list window (-5): a row per profile; choosing one posts it, and once accepted the packages kept for the old profile are forgotten. */
@RunWith(RobolectricTestRunner::class)
class BriteroProfileFragmentTest {

    @get:Rule
    val windows = LoopbackWindows()

    @Test
    fun choosingAProfilePostsItAndForgetsTheOldProfilesPackages() {
        windows.server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s></h><PR><PRF>" +
            "<R><A>11</A><C2>Private</C2><C5>Jan Kowalski</C5></R>" +
            "<R><A>22</A><C2>Company</C2><C5>Kowalski Sp. j.</C5><C4>NIP 5250001009</C4></R>" +
            "</PRF></PR></rt>"))
        val window = windows.open(eWindowManager.createLauncher(-5))
        val list = window.requireView().findViewById<RecyclerView>(R.id.profile_list)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        assertEquals(listOf("Jan Kowalski", "Kowalski Sp. j."), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.item_label).text.toString() })
        val packages = RoboGuice.getInjector(ApplicationProvider.getApplicationContext()).getInstance(ActionPackageProvider::class.java)
        assertNotNull(packages.provide(ProfileListModel()))

        windows.server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s></h></rt>"))
        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        windows.server.takeRequest(30, TimeUnit.SECONDS)!!
        val post = windows.server.takeRequest(30, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(post, post.contains("PROFILE") && post.contains("22"))
        assertNull(packages.provide(ProfileListModel()))
    }
}
