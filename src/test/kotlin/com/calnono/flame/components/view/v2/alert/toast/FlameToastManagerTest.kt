/*
 * Shows two toasts through FlameToastManager from a fragment inside a Robolectric
 * FragmentActivity. It then counts both the onShowToast calls and the FlameToastView children of
 * the activity's content container. Two calls and one remaining view mean the second toast
 * replaced the first and was not stacked on it.
 */
package com.calnono.flame.components.view.v2.alert.toast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calnono.flame.testing.registerFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The toast manager keeps one toast on screen: a second toast replaces the first. */
@RunWith(RobolectricTestRunner::class)
class FlameToastManagerTest {
    class Host : Fragment() {
        /**
         * The fragment's view is a bare FrameLayout; it only has to give the manager a fragment
         * with a view.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FrameLayout(inflater.context)
    }

    @Test
    fun aSecondToastReplacesTheFirst() {
        // This runs before buildActivity so that Robolectric can resolve FragmentActivity.
        registerFragmentActivity()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity))
        val fragment = Host()
        // commitNow attaches the fragment at once, so it has its view before show is called.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        var shown = 0
        // Each call gets its own label, "Saved 0" and "Saved 1", and shares the counting
        // onShowToast.
        repeat(2) {
            FlameToastManager.show(fragment, ToastAccessibilityBuilder().build(),
                ToastDataBuilder().apply { label = AnnotatedString("Saved $it"); onShowToast = { shown++ } }.build(),
                interaction = ToastInteractionBuilder().build())
        }
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        // The pair compares both numbers at once: 2 shows and 1 FlameToastView left among the
        // content's children.
        assertEquals(2 to 1, shown to content.children.count { it is FlameToastView })
    }
}
