package eu.pelravex.vas.action2

import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.logic.event.EventFilter
import org.junit.Assert.assertEquals
import org.junit.Test

/** The marketplace's rule-based action: a parameter goes to the action of the rule it matches, and anything else to the default one. */
class MatchingActionCreatorTest {

    private class Recording(private val name: String, private val seen: MutableList<String>) : WindowActionCreator<String, Unit, Unit> {
        override fun createAction(callback: operation.binding.ResultErrorListener<in Unit, in Unit>?, type: Int) =
            ValueAction<String> { seen += "$name $it" }
    }

    @Test
    fun aParameterRunsTheActionOfItsRuleOrTheDefault() {
        val seen = mutableListOf<String>()
        val creator = MatchingActionCreator<String, Unit, Unit>()
        creator.addRule(EventFilter { it.startsWith("taxi") }, Recording("taxi", seen))
        creator.setDefault(Recording("default", seen))
        val action = creator.createAction(null, 0)
        action.execute("taxi-order")
        action.execute("parking")
        assertEquals(listOf("taxi taxi-order", "default parking"), seen)
    }
}
