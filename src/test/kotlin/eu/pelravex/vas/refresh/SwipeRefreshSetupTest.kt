/*
 * Installs SwipeRefreshSetup.fixedLayoutFor on a FixedSwipeRefreshLayout, triggers its refresh
 * listener and checks what reaches the two propagators. Validation receives a Validatable first;
 * the refresh propagator then receives the layout itself.
 */
package eu.pelravex.vas.refresh

import androidx.appcompat.R as AppCompatR
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import android.view.ContextThemeWrapper
import com.dorrebex.android.logic.event.EventPropagator
import eu.pelravex.vas.matchers.Validatable
import eu.pelravex.vas.ui.widget.swipetorefresh.FixedSwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwipeRefreshSetupTest {

    @Test
    fun pullingToRefreshValidatesFirstThenHandsOverTheLayout() {
        val context: Context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), AppCompatR.style.Theme_AppCompat)
        val layout = FixedSwipeRefreshLayout(context)
        val seen = mutableListOf<Any>()
        val validation = EventPropagator<Validatable> { seen.add(it.isValid) }
        val refresh = EventPropagator<SwipeRefreshLayout> { seen.add(it) }

        SwipeRefreshSetup.fixedLayoutFor(context, validation, refresh).execute(layout)
        // The listener is read by reflection from SwipeRefreshLayout's private mListener field and
        // called directly, in place of a user pull.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(layout) as SwipeRefreshLayout.OnRefreshListener
        listener.onRefresh()

        // Exactly two entries: the Validatable's isValid, true, and then the very same layout
        // instance.
        assertEquals(2, seen.size)
        assertEquals(true, seen[0])
        assertSame(layout, seen[1])
    }
}
