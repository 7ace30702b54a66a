package com.dorrebex.android.toolkit.operations

import com.dorrebex.android.base.interfaces.ParamActionList
import com.dorrebex.android.base.interfaces.ParamResultAction
import com.dorrebex.android.base.interfaces.ResultSource
import com.dorrebex.android.base.interfaces.SimpleValueHolder
import com.dorrebex.android.base.interfaces.ValueAccessor
import com.dorrebex.android.base.interfaces.ValueAction
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * callOnResultOnlyIfThisExecuted: a shared operation's results reach the wrapper's listeners only
 * for the executions the wrapper started.
 */
class CallOnResultOnlyIfThisExecutedTest {

    // Saved values are kept in memory here, as in a host that was never recreated.
    private val api = object : SavedOperationsApi {
        override fun <T> registerSavedValue(onSave: () -> T, onRestore: (T) -> Unit) {}
        override fun <T> savedValueHolder(initialValue: () -> T): ValueAccessor<T> = SimpleValueHolder(initialValue())
    }

    /** An operation shared by several callers; its result is the length of the parameter. */
    private class SharedOperation : ParamResultAction<String, Int> {
        private val listeners = ParamActionList<Int>()
        override fun execute(argument: String) = listeners.execute(argument.length)
        override fun onResult(result: ValueAction<in Int>): ResultSource<Int> = apply { listeners.add(result) }
    }

    private val shared = SharedOperation()
    private val received = ArrayList<Int>()
    private val wrapper = with(api) { shared.callOnResultOnlyIfThisExecuted() }.also {
        it.onResult(ValueAction { result -> received.add(result) })
    }

    @Test
    fun resultOfOwnExecutionIsDelivered() {
        wrapper.execute("abc")
        assertEquals(listOf(3), received)
    }

    @Test
    fun resultOfAnotherCallersExecutionIsSkipped() {
        shared.execute("xy")
        assertEquals(emptyList<Int>(), received)
    }

    @Test
    fun flagIsClearedByTheResult() {
        wrapper.execute("a")
        shared.execute("bb")
        wrapper.execute("ccc")
        assertEquals(listOf(1, 3), received)
    }
}
