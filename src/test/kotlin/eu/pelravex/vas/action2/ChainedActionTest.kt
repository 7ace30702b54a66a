/*
 * Builds a two-step ChainedAction with a string mapper at every stage and runs it with a recording
 * listener, so each test reads the final outcome as one string. The StateRegistry lambda stores
 * nothing, and 1 is the type passed to createAction.
 */
package eu.pelravex.vas.action2

import com.dorrebex.android.base.interfaces.ValueAction
import eu.pelravex.android.lifecycle.StateRegistry
import operation.binding.ResultErrorListener
import org.junit.Assert.assertEquals
import org.junit.Test

class ChainedActionTest {

    private val results = mutableListOf<String>()
    private val listener = object : ResultErrorListener<String, String> {
        override fun onResult(value: String) { results.add("result $value") }
        override fun onError(value: String) { results.add("error $value") }
    }

    private fun run(first: WindowActionCreator<String, Int, String>, param: String) {
        val second = WindowActionCreator<String, String, String> { callback, _ -> ValueAction { callback.onResult(it.uppercase()) } }
        ChainedAction.ChainBuilder(StateRegistry { _, _ -> }, "test")
            .withFirst(first)
            .mapParam<String> { "$it!" }
            .mapFirstError<String> { "first: $it" }
            .withSecond(second)
            .mapSecondParam { pair -> "${pair.first}:${pair.second}" }
            .mapSecondError { "second: $it" }
            .build<String> { pair -> "${pair.first}/${pair.second}" }
            .createAction(listener, 1)
            .execute(param)
    }

    @Test
    fun secondStepGetsFirstResultWithMainParamAndResultPairsBoth() {
        // "ab" maps to "ab!" for the first step, whose result is its length, 3. The second step
        // gets "3:ab" and uppercases it to "3:AB". build joins the first result with that into
        // "3/3:AB".
        run(WindowActionCreator { callback, _ -> ValueAction { callback.onResult(it.length) } }, "ab")
        assertEquals(listOf("result 3/3:AB"), results)
    }

    @Test
    fun firstErrorIsMappedAndEndsTheChain() {
        run(WindowActionCreator { callback, _ -> ValueAction { callback.onError("no $it") } }, "ab")
        // The first step fails with "no ab!", which is mapped to "first: no ab!"; the second step
        // never runs.
        assertEquals(listOf("error first: no ab!"), results)
    }
}
