/*
 * Checks that ContentShowingActionCreator's action shows its text at once but resolves the
 * listener only when the content dispatcher next fires. The notifier and the state registry are
 * no-op stubs.
 */
package eu.pelravex.vas.query

import com.dorrebex.android.logic.event.SimpleEventDispatcher
import eu.pelravex.android.lifecycle.SafeCycleNotifier
import eu.pelravex.android.lifecycle.StateRegistry
import operation.binding.ResultErrorListener
import org.junit.Assert.assertEquals
import org.junit.Test

class ContentShowingActionCreatorTest {

    /**
     * Registers nothing, so no lifecycle callbacks reach the creator during the test.
     */
    private object Notifier : SafeCycleNotifier {
        override fun registerListener(listener: SafeCycleNotifier.SafeCycleListener) {}
        override fun unregisterListener(listener: SafeCycleNotifier.SafeCycleListener) {}
    }

    @Test
    fun shownTextIsResolvedByTheNextContentChange() {
        val shown = mutableListOf<String>()
        val content = SimpleEventDispatcher<Void>()
        val creator = ContentShowingActionCreator({ shown += it.toString() }, content, Notifier, StateRegistry { _, _ -> }, "k")
        var resolved = 0
        val listener = object : ResultErrorListener<Void?, Void?> {
            override fun onResult(result: Void?) { resolved++ }
            override fun onError(error: Void?) {}
        }
        creator.createAction(listener, 1).execute("Saved")
        assertEquals(listOf("Saved"), shown)
        // Showing the text alone does not call onResult.
        assertEquals(0, resolved)
        // An event on the content dispatcher, here null, resolves the pending action once.
        content.propagateEvent(null)
        assertEquals(1, resolved)
    }
}
