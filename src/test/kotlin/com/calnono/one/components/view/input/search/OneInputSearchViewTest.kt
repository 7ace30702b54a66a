/*
 * Tests the debounced search callback of OneInputSearchView with the view attached to a
 * Robolectric activity and time moved by hand on the paused main looper. Reported terms go into a
 * list, so both their values and how many were reported are checked.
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

/**
 * The search input reports the trimmed terms once the delay after the last edit has passed (only
 * the last edit), and reports empty terms at once when the text is cleared.
 */
@RunWith(RobolectricTestRunner::class)
class OneInputSearchViewTest {

    private fun attachedView(): OneInputSearchView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = OneInputSearchView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(view) })
        // Runs the posted attach and layout work so the view is fully attached before any text is
        // set.
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    @Test
    fun onlyTheLastTrimmedTermsAreReportedAfterTheDelay() {
        val view = attachedView()
        val reported = mutableListOf<String>()
        view.onSearchTermsChangedListener = { reported += it }
        view.setTermsChangedDelayListener(500)

        // Both edits happen at the same virtual instant: at 400 ms nothing is reported, and by 600
        // ms only " card " is, trimmed to "card", so the earlier "ca" was dropped.
        view.searchEditText.setText("ca")
        view.searchEditText.setText(" card ")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(emptyList<String>(), reported)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(listOf("card"), reported)
    }

    @Test
    fun clearingTheTextReportsEmptyTerms() {
        val view = attachedView()
        val reported = mutableListOf<String>()
        view.onSearchTermsChangedListener = { reported += it }
        view.searchEditText.setText("card")

        // No looper idling follows, so the empty terms must be reported at the moment of the
        // clear, without waiting for a delay.
        view.searchEditText.setText("")

        assertEquals(listOf(""), reported)
    }
}
