/*
 * Sends one success and one failure as local broadcasts through SyncServiceHelper. For each
 * received intent it records the stage, then whatever ResultListener forwards to the handler. The
 * success carries the SyncChanges, the failure carries the NetworkResult, and each is followed by
 * its own END broadcast. Idling the main looper once delivers all queued broadcasts, in order,
 * before the assertion.
 */
package eu.pelravex.vas.result

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.operations.network.NetworkResult
import eu.pelravex.operations.network.NetworkResultImpl
import eu.pelravex.vas.impl.localitems.LocalItem
import eu.pelravex.vas.sync.SyncChanges
import operation.binding.ResultErrorListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sync.SyncServiceHelper

/** The local-items sync reports through stage-tagged broadcasts: a result (or error) then END; the listener routes by stage. */
@RunWith(RobolectricTestRunner::class)
class ResultBroadcasterTest {

    @Test
    fun successAndFailureReachTheListenerEachFollowedByEnd() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val seen = mutableListOf<Any?>()
        // The handler appends each result or error to the same list as the stages, so payloads
        // show up between the stages.
        val handler = object : ResultErrorListener<SyncChanges<LocalItem>, NetworkResult> {
            override fun onResult(result: SyncChanges<LocalItem>?) { seen += result }
            override fun onError(error: NetworkResult?) { seen += error }
        }
        // The last argument would append "event", but the expected list has no such entry, so
        // ResultListener never calls it for these stages.
        val listener = ResultListener(handler, SyncServiceHelper::extractSummary) { seen += "event" }
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The stage is recorded before the listener handles the intent, so each stage
                // precedes its payload in the list.
                seen += ResultBroadcaster.getStage(intent)
                listener.onEvent(intent)
            }
        }, SyncServiceHelper.syncServiceFilter())
        val changes = SyncChanges<LocalItem>(emptyList(), emptyList(), emptyList())
        val failure = NetworkResultImpl.ofError(IllegalStateException("offline"))

        // The changes are wrapped by toSummaryResult before sending. The listener reads them back
        // with extractSummary, and the assertion expects a value equal to the original.
        SyncServiceHelper(app).notifySuccess(SyncServiceHelper.toSummaryResult(changes))
        SyncServiceHelper(app).notifyFailure(failure)
        // LocalBroadcastManager delivers through the main looper, so nothing reaches the receiver
        // until this idle runs.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(ResultBroadcaster.Stage.SUCCESS, changes, ResultBroadcaster.Stage.END,
            ResultBroadcaster.Stage.ERROR, failure, ResultBroadcaster.Stage.END), seen)
    }
}
