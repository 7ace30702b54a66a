/*
 * Checks, with the view attached to a Robolectric activity as in the other search test, that an
 * edit whose trimmed text equals the last delivered terms produces no second callback.
 */
package com.calnono.one.components.view.input.search

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Terms already delivered are not delivered again when an edit trims to the same text. */
@RunWith(RobolectricTestRunner::class)
class OneSearchEditTextTermsTest {

    @Test
    fun sameTrimmedTermsAreNotSearchedTwice() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = OneInputSearchView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(view) })
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val reported = mutableListOf<String>()
        view.onSearchTermsChangedListener = { reported += it }
        view.setTermsChangedDelayListener(500)

        // Each edit is followed by 600 ms, more than the 500 ms delay, so "card" is delivered
        // before "card " is typed, and the second edit also has its full delay in which it could
        // fire.
        view.searchEditText.setText("card")
        looper.idleFor(Duration.ofMillis(600))
        view.searchEditText.setText("card ")
        looper.idleFor(Duration.ofMillis(600))

        assertEquals(listOf("card"), reported)
    }
}
