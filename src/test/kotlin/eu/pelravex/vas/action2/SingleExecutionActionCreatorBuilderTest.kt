/*
 * Checks the action built by SingleExecutionActionCreatorBuilder. The wrapped creator's action
 * starts on the first execute, calls made while it runs are ignored, and a later execute replays
 * the recorded outcome to the listener instead of starting again. The creator stub keeps its
 * callback in pending, so each test ends the run by hand.
 */
package eu.pelravex.vas.action2

import com.dorrebex.android.base.interfaces.ValueAction
import eu.pelravex.android.lifecycle.StateHolder
import operation.binding.ResultErrorListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SingleExecutionActionCreatorBuilderTest {

    private val started = mutableListOf<String>()
    /**
     * Set when the built action asks the creator for its action, and null until then.
     */
    private var pending: ResultErrorListener<in String, in String>? = null
    private val creator = object : WindowActionCreator<String, String, String> {
        override fun createAction(callback: ResultErrorListener<in String, in String>, type: Int): ValueAction<in String> {
            pending = callback
            return ValueAction<String> { started.add(it) }
        }
    }
    private val outcomes = mutableListOf<String>()
    private val listener = object : ResultErrorListener<String, String> {
        override fun onResult(result: String) { outcomes.add("ok:$result") }
        override fun onError(error: String) { outcomes.add("error:$error") }
    }

    /**
     * Every setter is given; the last test shows build() refuses when withId is missing.
     */
    private fun build() = SingleExecutionActionCreatorBuilder.create<String, String, String>(creator)
        .withId(1)
        .withName("StartActivity.ONCE")
        .withRestorer(StateHolder(null, "state"))
        .whenExecutedDo(listener)
        .build()

    @Test
    fun runsOnceIgnoresCallsInFlightAndReplaysTheOutcome() {
        val action = build()

        action.execute("first")
        // Ignored, since the first run has no outcome yet.
        action.execute("while running")
        pending!!.onResult("located")
        // Replays "located" without a new start, which is why the outcome appears twice below.
        action.execute("again")

        assertEquals(listOf("first"), started)
        assertEquals(listOf("ok:located", "ok:located"), outcomes)
    }

    @Test
    fun replaysAnErrorAsAnError() {
        val action = build()

        action.execute("first")
        pending!!.onError("denied")
        // The recorded error is replayed through onError, not onResult.
        action.execute("again")

        assertEquals(listOf("error:denied", "error:denied"), outcomes)
    }

    @Test
    fun buildingWithoutAnIdFails() {
        val builder = SingleExecutionActionCreatorBuilder.create<String, String, String>(creator).withName("n")

        // The missing id fails at build time, not at execute, with exactly this message.
        val e = assertThrows(IllegalStateException::class.java) { builder.build() }
        assertEquals("Call withId() method", e.message)
    }
}
