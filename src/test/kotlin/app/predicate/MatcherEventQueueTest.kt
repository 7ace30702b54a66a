/*
 * Checks that the queue runs, for each executed value, every registered action whose condition
 * matches, in registration order.
 */
package app.predicate

import com.dorrebex.android.base.interfaces.ValueAction
import org.junit.Assert.assertEquals
import org.junit.Test

class MatcherEventQueueTest {

    @Test
    fun runsOnlyTheActionsWhoseConditionAcceptsTheEventInRegistrationOrder() {
        val seen = mutableListOf<String>()
        val queue = MatcherEventQueue<Int>()
        queue._when { it > 0 }.then(ValueAction { seen += "positive $it" })
        // _when with a plain value matches by equality, so this action fires for 3 only.
        queue._when(3).then(ValueAction { seen += "three" })
        queue._when { it < 0 }.then(ValueAction { seen += "negative $it" })

        queue.execute(3)
        queue.execute(5)

        // 3 fires the first two actions, and 5 matches only the positive condition; the negative
        // action never runs.
        assertEquals(listOf("positive 3", "three", "positive 5"), seen)
    }
}
