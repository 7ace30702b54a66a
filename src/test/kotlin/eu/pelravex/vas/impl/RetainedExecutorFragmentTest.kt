/*
 * Checks that RetainedExecutorFragment keeps its task executors across activity recreation and
 * cancels the tasks of all keys on a cancel event. Tasks go through a fake ResultFactory that
 * records every call it makes and never answers on its own, so the test decides when a result
 * arrives. A fake screen reports its safe cycle as started at once and lets the test fire its
 * destroy listeners.
 */
package eu.pelravex.vas.impl

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.calnono.flame.testing.registerFragmentActivity
import com.dorrebex.android.logic.event.SimpleEventDispatcher
import eu.pelravex.android.lifecycle.DestroyNotifier
import eu.pelravex.android.lifecycle.SafeCycleNotifier
import eu.pelravex.vas.query.CancellableCall
import eu.pelravex.vas.query.ResultFactory
import operation.binding.ResultErrorListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RetainedExecutorFragmentTest {

    /**
     * A pending call that only stores its listeners and a cancel flag; the test answers it by
     * calling the stored listeners itself.
     */
    private class Call : CancellableCall<String, Exception> {
        val listeners = mutableListOf<ResultErrorListener<in String, in Exception>>()
        var cancelled = false
        override fun cancel() { cancelled = true }
        override fun addListener(listener: ResultErrorListener<in String, in Exception>) { listeners += listener }
    }

    /**
     * Every call the factory has made, in order: the recreation test expects exactly one and the
     * cancel test two.
     */
    private val calls = mutableListOf<Call>()

    private val factory = object : ResultFactory<Bundle, Exception> {
        // The cast is unchecked because Call always yields String, and the tests only ask for
        // String results.
        @Suppress("UNCHECKED_CAST")
        override fun <R> resultOf(q: Bundle, type: Class<R>): CancellableCall<R, Exception> =
            Call().also { calls += it } as CancellableCall<R, Exception>
    }

    private class Screen : SafeCycleNotifier, DestroyNotifier {
        private val destroyListeners = mutableListOf<DestroyNotifier.DestroyListener>()
        /**
         * Starts the listener the moment it registers, as though the screen were already in its
         * safe cycle.
         */
        override fun registerListener(listener: SafeCycleNotifier.SafeCycleListener) { listener.onSafeCycleStarted() }
        override fun unregisterListener(listener: SafeCycleNotifier.SafeCycleListener) {}
        override fun registerOnDestroyListener(listener: DestroyNotifier.DestroyListener) { destroyListeners += listener }
        override fun unregisterOnDestroyListener(listener: DestroyNotifier.DestroyListener) { destroyListeners -= listener }
        /**
         * Iterates over a copy, so listeners that unregister during onDestroy do not change the
         * list being walked.
         */
        fun destroy() = destroyListeners.toList().forEach { it.onDestroy() }
    }

    private class Received : ResultErrorListener<String, Exception> {
        val results = mutableListOf<String>()
        override fun onResult(result: String) { results += result }
        override fun onError(error: Exception) {}
    }

    @Before
    fun setUp() = registerFragmentActivity()

    /**
     * Pending transactions run right after obtain, so the fragment is attached before a later
     * obtain looks it up under the same tag.
     */
    private fun obtain(activity: FragmentActivity): RetainedExecutorFragment =
        RetainedExecutorFragment.obtain(activity.supportFragmentManager, "executors")
            .also { activity.supportFragmentManager.executePendingTransactions() }

    @Test
    fun aTaskStartedBeforeRecreationAnswersTheRecreatedScreen() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = obtain(controller.get())
        val firstScreen = Screen()
        val query = Bundle()
        // The same screen object fills both notifier parameters.
        val executor = fragment.getTaskExecutor("recreation", Bundle::class.java, "load", factory, firstScreen, firstScreen)
        executor.dispatch(query, String::class.java, Received())

        // The old screen's destroy listeners fire before recreation, as they would for a real
        // screen.
        firstScreen.destroy()
        controller.recreate()
        val secondScreen = Screen()
        val again = obtain(controller.get())
        val sameExecutor = again.getTaskExecutor("recreation", Bundle::class.java, "load", factory, secondScreen, secondScreen)
        val received = Received()
        // The re-obtained executor gets the new listener, yet the factory still holds only the one
        // call made before recreation.
        sameExecutor.dispatchLater(query, String::class.java, received)
        // Answering that single recorded call delivers to the listener given after recreation.
        calls.single().listeners.forEach { it.onResult("loaded") }

        assertSame(fragment, again)
        assertSame(executor, sameExecutor)
        assertEquals(listOf("loaded"), received.results)
    }

    @Test
    fun aCancelEventCancelsTheTasksOfEveryKey() {
        val fragment = obtain(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val screen = Screen()
        val cancel = SimpleEventDispatcher<Void>()
        // Propagating any event on this dispatcher cancels the pending calls under every key.
        fragment.registerCancelListener(cancel)
        val first = fragment.getTaskExecutor("first", Bundle::class.java, "cancel", factory, screen, screen)
        val second = fragment.getTaskExecutor("second", Bundle::class.java, "cancel", factory, screen, screen)
        first.dispatch(Bundle(), String::class.java, Received())
        second.dispatch(Bundle(), String::class.java, Received())

        cancel.propagateEvent(null)

        assertNotSame(first, second)
        assertEquals(2, calls.size)
        assertTrue(calls.all { it.cancelled })
    }
}
