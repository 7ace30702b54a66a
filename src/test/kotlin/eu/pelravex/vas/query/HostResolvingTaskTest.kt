/*
 * Runs HostResolvingTask against a recording ActionBinder to see which exception types it binds
 * actions for, and whether each binding is one-off or lasting. The strings are empty, the state
 * registry stores nothing and the window action creator returns actions that do nothing. Only the
 * registrations are checked.
 */
package eu.pelravex.vas.query

import app.view2.StringResources
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.logic.event.EventSource
import eu.pelravex.android.lifecycle.StateRegistry
import eu.pelravex.operations.event.OperationResultEvent
import eu.pelravex.vas.action2.ActionBinder
import eu.pelravex.vas.action2.CycleEvent
import eu.pelravex.vas.action2.WindowActionCreator
import org.junit.Assert.assertEquals
import org.junit.Test

class HostResolvingTaskTest {

    /**
     * Every lookup returns an empty string, since no text is checked here.
     */
    private val strings = object : StringResources {
        override fun getString(resId: Int) = ""
        override fun getFormattedString(resId: Int, vararg objects: Any?) = ""
        override fun getQuantityString2(resId: Int, character: Int, vararg args: Any?) = ""
    }

    @Test
    fun unknownHostGetsItsOwnActionOnceAndEveryOtherExceptionTheDefault() {
        val calls = mutableListOf<String>()
        // Records registerAction as "each" and registerActionOnce as "once", each followed by the
        // exception type's simple name.
        val binder = object : ActionBinder<Class<out Exception>, Exception, Any, Any> {
            override fun registerAction(type: Class<out Exception>, action: ValueAction<in Exception>,
                                        source: EventSource<out OperationResultEvent<Class<out Exception>, Exception, Any, Any>>,
                                        cycleSource: EventSource<out CycleEvent<Class<out Exception>, Exception>>) {
                calls += "each " + type.simpleName
            }

            override fun registerActionOnce(type: Class<out Exception>, action: ValueAction<in Exception>,
                                            source: EventSource<out OperationResultEvent<Class<out Exception>, Exception, Any, Any>>,
                                            cycleSource: EventSource<out CycleEvent<Class<out Exception>, Exception>>) {
                calls += "once " + type.simpleName
            }
        }
        val task = HostResolvingTask<Any, Any>(StateRegistry { _, _ -> }, "test",
                WindowActionCreator { _, _ -> ValueAction<Any?> { } }, strings, ResultHolder2())

        task.execute(binder)

        // UnknownHostException is bound once, before the catch-all Exception, which is bound for
        // every event. The order in the list is the order of registration.
        assertEquals(listOf("once UnknownHostException", "each Exception"), calls)
    }
}
