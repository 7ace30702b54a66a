/*
 * Checks that the search field debounces its terms. Each text change reports at once whether the
 * field became empty, while the trimmed terms reach the listener only after the delivery delay
 * passes with no newer edit. attachedField places each field in a started activity with a 500 ms
 * delay and a listener that logs every callback in order, so each test can compare a single list.
 */
package com.calnono.one.presentation.view.input

import android.app.Activity
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchEditTextTest {

    /**
     * Callbacks in call order, as "empty:<flag>" or "terms:<text>". JUnit creates a new instance
     * for each test, so the list starts empty every time.
     */
    private val events = mutableListOf<String>()

    private fun attachedField(): SearchEditText {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = SearchEditText(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(field) })
        // The tests advance the main looper by exactly this 500 ms to reach delivery.
        field.setDeliveryDelayMiliseconds(500)
        field.setOnSearchTermsChangedListener(object : SearchEditText.OnSearchTermsChangedListener {
            override fun onSearchTermsChanged(newSearchTerms: String) {
                events += "terms:$newSearchTerms"
            }

            override fun onEmptyStateChanged(isEmpty: Boolean) {
                events += "empty:$isEmpty"
            }
        })
        return field
    }

    @Test
    fun deliversOnlyTheLastTrimmedTermsAfterTheDelay() {
        val field = attachedField()

        // These are two edits within one delay. Only the change from empty to text reports an
        // empty state, because " ab " is still non-empty. No terms are delivered while the looper
        // has not moved.
        field.setText("a")
        field.setText(" ab ")
        assertEquals(listOf("empty:false"), events)

        // Advancing 500 ms delivers one call, with " ab " trimmed to "ab". The earlier "a" is
        // never delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(listOf("empty:false", "terms:ab"), events)
    }

    @Test
    fun clearingReportsEmptyStateAndBlankTerms() {
        val field = attachedField()
        field.setText("ab")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // Whitespace only counts as empty. empty:true is reported at once, and after the delay the
        // terms arrive trimmed to an empty string.
        field.setText("  ")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        assertEquals(listOf("empty:false", "terms:ab", "empty:true", "terms:"), events)
    }
}
