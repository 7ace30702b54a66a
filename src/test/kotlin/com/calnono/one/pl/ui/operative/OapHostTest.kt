/*
 * Drives OapHost.OapHostDefaults.observeState with a recording host and a fragment that has a
 * view, then pushes OapState values through the host's collector one at a time. Each host action
 * appends a tagged string to calls, so the final list shows which action each state reached and in
 * what order.
 */
package com.calnono.one.pl.ui.operative

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.storage.oap.OapState
import com.calnono.one.storage.oap.OapStateCollector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OapHostTest {

    private val calls = mutableListOf<String>()

    /**
     * Each override only records its call, and navigator throws if read, so the test also shows
     * that none of these states reads it.
     */
    private val host = object : OapHost {
        override fun onOapClosed() { calls += "closed" }
        override fun onOapFinished() { calls += "finished" }
        override fun navigateTo(destination: InternalNavigation?) { calls += "to:$destination" }
        override fun navigateToUrl(relativeUrl: String) { calls += "url:$relativeUrl" }
        override val stateCollector = OapStateCollector()
        override val navigator: NavigationCommands get() = error("not used")
    }

    /**
     * Returning a real view gives the fragment a view lifecycle, which a Fragment with no view
     * would lack.
     */
    class ViewFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View = View(inflater.context)
    }

    @Test
    fun `each delivered oap state reaches the host's matching action once`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ViewFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        OapHost.OapHostDefaults.observeState(host, fragment)

        for (state in listOf(OapState.OperativeAbandon("offers"), OapState.OperativeAbandon(), OapState.OapCancel(), OapState.OapFailure(), OapState.Empty)) {
            host.stateCollector.updateState(state)
            // Draining the main looper after each update lets every state be handled before the
            // next one is set.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Abandon with a name opens that relative URL, and without one opens an empty URL; cancel
        // navigates to null, failure finishes and Empty closes.
        assertEquals(listOf("url:offers", "url:", "to:null", "finished", "closed"), calls)
    }
}
