package app.broadcast

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dorrebex.android.base.interfaces.VoidAction
import eu.pelravex.android.lifecycle.DestroyNotifier
import eu.pelravex.android.lifecycle.SafeCycleNotifier
import eu.pelravex.android.lifecycle.StateHolder
import eu.pelravex.operations.event.OperationCycle
import eu.pelravex.operations.network.NetworkResult
import eu.pelravex.vas.extras.IntentWriter
import eu.pelravex.vas.result.ResultBroadcaster
import operation.binding.ResultErrorListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The marketplace's broadcast task as LocalItemsSynchronizer wires it: the screen's ReceiverRegistry and StateHolder,
 * the result coming back as a ResultBroadcaster broadcast.
 */
@RunWith(RobolectricTestRunner::class)
class BroadcastTaskTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val broadcaster = ResultBroadcaster(context, "SYNC")
    private val seen = mutableListOf<Any?>()

    private fun startedRegistry(state: StateHolder) = ReceiverRegistry(context, state, "receivers").also { registry ->
        registry.bindLifecycle(object : SafeCycleNotifier {
            override fun registerListener(listener: SafeCycleNotifier.SafeCycleListener) = listener.onSafeCycleStarted()
            override fun unregisterListener(listener: SafeCycleNotifier.SafeCycleListener) {}
        }, object : DestroyNotifier {
            override fun registerOnDestroyListener(listener: DestroyNotifier.DestroyListener) {}
            override fun unregisterOnDestroyListener(listener: DestroyNotifier.DestroyListener) {}
        })
    }

    private fun task(state: StateHolder, registry: BroadcastRegistry, action: VoidAction) = BroadcastTask<String>(
        action, registry, IntentFilter("SYNC"), { it.getStringExtra("value") },
        object : ResultErrorListener<String, NetworkResult> {
            override fun onResult(result: String) { seen += result }
            override fun onError(error: NetworkResult) { seen += error }
        },
        { seen += it }, { _: Intent -> }, state, "sync")

    private fun reply() {
        broadcaster.notifySuccess(IntentWriter { it.putExtra("value", "synced") })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `the action runs once its receiver is registered, its broadcast result ends the cycle, and it runs again after`() {
        val state = StateHolder(null, "screen")
        val task = task(state, startedRegistry(state)) { seen += "run"; reply() }

        repeat(2) {
            seen.clear()
            task.execute()
            // The task reports END before it hands on the result (finishOne runs first).
            assertEquals(listOf(OperationCycle.START, "run"), seen.take(2))
            assertEquals(setOf("synced", OperationCycle.END), seen.drop(2).toSet())
        }
    }

    @Test
    fun `a task still pending when the screen is recreated listens again and ends on the result`() {
        val first = StateHolder(null, "screen")
        val firstRegistry = startedRegistry(first)
        task(first, firstRegistry) { seen += "run" }.execute()
        val saved = Bundle().also { first.saveTo(it) }
        firstRegistry.unregisterAll()
        seen.clear()

        val second = StateHolder(saved, "screen")
        task(second, startedRegistry(second)) { seen += "run again" }
        reply()

        assertEquals(setOf("synced", OperationCycle.END), seen.toSet())
    }
}
