/*
 * Subclasses BaseDialogViewModel to record each onDialogResult call. It then checks that the
 * positive and negative click handlers deliver their sentiments in click order, together with the
 * command stored by setCommand.
 */
package eu.pelravex.vas.payment2

import android.os.Bundle
import android.os.Parcelable
import eu.pelravex.vas.feedback.Sentiment
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseDialogViewModelTest {

    /**
     * The state flow starts with an empty Bundle; the test supplies its own command later through
     * setCommand.
     */
    private class Recording : BaseDialogViewModel(MutableStateFlow<Parcelable>(Bundle.EMPTY)) {
        val results = mutableListOf<Pair<Sentiment, Parcelable>>()
        override fun onDialogResult(sentiment: Sentiment, command: Parcelable) {
            results += sentiment to command
        }
    }

    @Test
    fun eachButtonReportsItsSentimentWithTheCommandSetWhenTheDialogOpened() {
        val model = Recording()
        val command = Bundle().apply { putString("cmd", "retry") }
        model.setCommand(command)

        model.onPositiveClick()
        model.onNegativeClick()

        assertEquals(listOf(Sentiment.POSITIVE, Sentiment.NEGATIVE), model.results.map { it.first })
        // The very Bundle given to setCommand is passed on, not a copy.
        assertSame(command, model.results[1].second)
    }
}
