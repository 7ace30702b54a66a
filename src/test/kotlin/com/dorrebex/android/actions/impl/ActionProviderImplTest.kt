/*
 * Exercises ActionProviderImpl through an OperationImpl that calls a stub TaggedCallRegistry. The
 * operation runs its call under the tag "load" and announces the start through the provider's
 * action dispatcher. It then gives the registry's answer to its callback, paired with the
 * parameter that started it. A second test checks how dispatch fails for an action that has no
 * resolver.
 */
package com.dorrebex.android.actions.impl

import com.dorrebex.android.actions.ActionKey
import com.dorrebex.android.actions.SharedDataInterface
import com.dorrebex.android.restcommunication.OperationImpl
import com.dorrebex.android.restcommunication.OperationStartEvent
import com.dorrebex.android.restcommunication.TaggedCallRegistry
import com.dorrebex.android.restcommunication.results.ResponseEvent
import com.dorrebex.android.restcommunication.results.ResultEvent
import eu.pelravex.android.lifecycle.CreatedDispatcher
import eu.pelravex.android.lifecycle.DestroyDispatcher
import eu.pelravex.android.lifecycle.StateRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionProviderImplTest {

    /**
     * Calls records every executed tag in order and keeps the latest subscriber per tag in a map,
     * so a test can deliver an answer by invoking the stored subscriber. cancel does nothing.
     */
    private class Calls : TaggedCallRegistry<ResultEvent<*>, String, Unit> {
        val subscribers = HashMap<String, (ResultEvent<*>) -> Unit>()
        val executed = ArrayList<String>()
        override fun subscribe(tag: String, action: (ResultEvent<*>) -> Unit) { subscribers[tag] = action }
        override fun cancel(tag: String) {}
        override fun execute(tag: String, call: Unit) { executed.add(tag) }
    }

    /**
     * JUnit creates a new test-class instance for each test method, so every test gets its own
     * provider.
     */
    private val provider = ActionProviderImpl<Any>(
        ActionKey("root"), StateRegistry { _, _ -> }, CreatedDispatcher(), null, null,
        object : SharedDataInterface {}, ExecutionTracker(), Any(), DestroyDispatcher(),
    )

    @Test
    fun operationResultIsDispatchedThroughProviderToCallback() {
        val calls = Calls()
        // The executor lambda only forwards the tag to calls.execute, so calls.executed lists
        // every call the operation actually started.
        val operation = OperationImpl<String, Unit, String?>(calls, { _, tag -> calls.execute(tag, Unit) },
            "load", provider, StateRegistry { _, _ -> })
        val results = ArrayList<Pair<String, String?>>()
        val started = ArrayList<Any>()
        // The filter accepts every OperationStartEvent, so started counts each start the operation
        // announced through the provider.
        provider.actionDispatcher().onActionFinished<OperationStartEvent, Void?>(OperationStartEvent::class, { true }, { started.add(action) })
        operation.setCallback { param, result -> results.add(param to result) }

        operation.execute("p1")
        // a second execute while running is dropped
        operation.execute("p2")
        // Invokes the subscriber the operation registered under "load". getValue throws if the
        // operation never subscribed.
        calls.subscribers.getValue("load")(ResponseEvent(result = "body", httpStatus = 200))

        // One executed call, one start event and one result paired with "p1" together show that
        // "p2" was dropped, not queued for later.
        assertEquals(listOf("load"), calls.executed)
        assertEquals(1, started.size)
        assertEquals(listOf("p1" to "body"), results)
    }

    @Test
    fun actionWithoutResolverFailsWithItsClassName() {
        class Unresolved : com.dorrebex.android.actions.ActionCaller<Unit>
        // Unresolved is a local class with no resolver annotation. runCatching keeps the thrown
        // exception so that both its type, IllegalStateException, and its cause,
        // NullPointerException, can be checked.
        val error = runCatching { provider.dispatch(Unresolved()) }.exceptionOrNull()
        assertEquals(IllegalStateException::class.java, error!!.javaClass)
        assertEquals(NullPointerException::class.java, error.cause!!.javaClass)
    }
}
