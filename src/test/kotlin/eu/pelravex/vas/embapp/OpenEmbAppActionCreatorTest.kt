/*
 * Tests OpenEmbAppActionCreator wired entirely to fakes. The ActionHolder supplies a load action
 * and the dispatcher it posts results to, and the ContextManager holds the stored root context. A
 * ValueAction records which target is run. The load action posts its result event immediately, so
 * each test can check the outcome right after execute. loadOutcome decides whether that event is a
 * success or carries a selection result.
 */
package eu.pelravex.vas.embapp

import android.os.Parcel
import android.util.SparseIntArray
import com.calnono.flame.testing.fake
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.logic.event.SimpleEventDispatcher
import eu.pelravex.android.lifecycle.StateRegistry
import eu.pelravex.operations.event.OperationResultEvent
import eu.pelravex.vas.action2.ActionEventProvider
import eu.pelravex.vas.action2.ActionHolder
import eu.pelravex.vas.action2.ActionProvider
import eu.pelravex.vas.action2.ActionType
import eu.pelravex.vas.action2.ActionType2
import eu.pelravex.vas.action2.ChainedActionCreator
import eu.pelravex.vas.action2.ParcelableTarget
import eu.pelravex.vas.context.AppContext
import eu.pelravex.vas.context.ContextData
import eu.pelravex.vas.context.ContextManager
import eu.pelravex.vas.context.LocationAwareContext
import operation.binding.ResultErrorListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OpenEmbAppActionCreatorTest {

    /**
     * setOperation counts its calls and returns the next link in the chain. A link built without a
     * next link throws on !! if it is ever merged.
     */
    private class Target(private val next: Target? = null) : ChainedActionCreator {
        var merged = 0
        override fun setOperation(context: LocationAwareContext?): ChainedActionCreator { merged++; return next!! }
        override fun getParam(): LocationAwareContext? = null
        override fun get(): ActionType = ActionType.OPEN_EMB_APP
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }

    private val loadEvents = SimpleEventDispatcher<OperationResultEvent<ActionType2, AppContext, Void, EmbAppSelectionResult>>()
    private val loaded = mutableListOf<AppContext?>()
    /**
     * By default the event is a successful LOAD_EMB_APP_CONTEXT result for whatever context was
     * loaded.
     */
    private var loadOutcome: (AppContext?) -> OperationResultEvent<ActionType2, AppContext, Void, EmbAppSelectionResult> =
        { OperationResultEvent(ActionType2.LOAD_EMB_APP_CONTEXT, it, null, null, true) }
    private val holder = object : ActionHolder {
        // Only embAppContextAction may be asked for, and any other name fails the check. The
        // returned action records the context and then posts the outcome event on the dispatcher.
        override fun getPrimary(): ActionProvider = fake { name, _ ->
            check(name == "embAppContextAction")
            ValueAction<AppContext?> { loaded += it; loadEvents.propagateEvent(loadOutcome(it)) }
        }
        // Only appContextEvents may be asked for, and it returns the same dispatcher the load
        // action posts to.
        override fun getSecondary(): ActionEventProvider = fake { name, _ -> check(name == "appContextEvents"); loadEvents }
    }
    private val contexts = ContextManager()
    private val executed = mutableListOf<ParcelableTarget>()
    private val results = mutableListOf<Any?>()
    private val errors = mutableListOf<EmbAppSelectionResult?>()
    private val listener = object : ResultErrorListener<Void?, EmbAppSelectionResult?> {
        override fun onResult(result: Void?) { results += result }
        override fun onError(error: EmbAppSelectionResult?) { errors += error }
    }

    /**
     * Builds the creator with a state registry that does nothing, then runs its action with
     * request code 1 on the given parameter.
     */
    private fun open(param: ChainedActionCreator) =
        OpenEmbAppActionCreator(contexts, StateRegistry { _, _ -> }, ValueAction<ParcelableTarget> { executed += it }, holder)
            .createAction(listener, 1).execute(param)

    @Test
    fun theActionStoredForTheContextRunsWithTheContextMergedOnceTheContextIsLoaded() {
        val opened = Target()
        val stored = Target(next = opened)
        // The stored target links to opened, so merging the stored target yields the target that
        // should run.
        contexts.setContext(ContextData(null, "root", null, stored, SparseIntArray()))

        // The Target passed here has no next link, so if it were merged the test would fail with
        // an exception.
        open(Target())

        // Exactly one load happened, and it was for a null context.
        assertEquals(listOf<AppContext?>(null), loaded)
        assertEquals(1, stored.merged)
        // The stored target was merged once and its next link, opened, was the only target
        // executed.
        assertEquals(listOf<ParcelableTarget>(opened), executed)
        // Success reached onResult once, with a null Void.
        assertEquals(listOf<Any?>(null), results)
    }

    @Test
    fun anotherEmbAppSelectedWhileLoadingReachesTheCallerUnchangedAndRunsNothing() {
        val selected = EmbAppSelectionResult(null, EmbAppSelectionResult.SelectionStatus.NEW_EMB_APP_SELECTED)
        // A failed event whose value is a NEW_EMB_APP_SELECTED selection result.
        loadOutcome = { OperationResultEvent(ActionType2.LOAD_EMB_APP_CONTEXT, it, null, selected, false) }

        open(Target())

        // onError receives that same selection object, and no target is executed.
        assertEquals(listOf(selected), errors)
        assertEquals(emptyList<ParcelableTarget>(), executed)
    }
}
