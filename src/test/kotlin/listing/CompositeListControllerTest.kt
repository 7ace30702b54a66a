/*
 * Checks that CompositeListController forwards lifecycle, text and refresh calls to one of two
 * targets, chosen by a BooleanCondition that is read at each call. Each target records its calls
 * under its own name, so the list shows which target got which call and in what order.
 */
package listing

import app.lifecycle5.Lifecycle2
import app.view2.TextConsumer
import eu.pelravex.vas.query.Action3
import org.junit.Assert.assertEquals
import org.junit.Test

class CompositeListControllerTest {
    private val calls = mutableListOf<String>()

    private fun target(name: String) = object : Lifecycle2, TextConsumer, Action3 {
        override fun start() { calls += "$name.start" }
        override fun stop() { calls += "$name.stop" }
        override fun setText5(setText: CharSequence) { calls += "$name.text=$setText" }
        override fun getSecondaryView() { calls += "$name.refresh" }
    }

    @Test
    fun enabledFlagRoutesToThePrimaryTargetsAndDisabledToTheSecondary() {
        var enabled = true
        val primary = target("primary")
        val secondary = target("secondary")
        // Primary fills each first slot and secondary each second slot. The condition sits between
        // the text pair and the refresh pair.
        val controller = CompositeListController(
            primary, secondary, primary, secondary, BooleanCondition { enabled }, primary, secondary
        )

        controller.start()
        controller.setText5("a")
        // Flipping the flag between calls shows that the condition is read on each call, not once
        // at construction.
        enabled = false
        controller.stop()
        controller.getSecondaryView()

        assertEquals(listOf("primary.start", "primary.text=a", "secondary.stop", "secondary.refresh"), calls)
    }
}
