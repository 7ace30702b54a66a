/*
 * Runs an action only while it is not already running. If the safe lifecycle stops mid-run, it
 * calls onLifecycleStop and runs the action again when the cycle next starts. The caller decides
 * how the start and stop callbacks are registered on its lifecycle object, and forSafeLifecycle
 * does this for a SafeCycleNotifier. The executing flag is cleared whenever onActionFinish emits.
 */
package com.dorrebex.android.toolkit.lifecycle

import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.logic.event.EventSource
import com.dorrebex.android.toolkit.events.registerListener
import eu.pelravex.android.lifecycle.SafeCycleNotifier as SafeLifecycleNotifier

class LifecycleAwareAction<in L>(
    lifecycle: L,
    registerInLifecycle: L.(() -> Unit, () -> Unit) -> Unit,
    savedPropertyDelegateProvider: SavedPropertyDelegateProvider,
    private val onExecute: () -> Unit,
    private val onLifecycleStop: () -> Unit,
    onActionFinish: EventSource<Unit>) : VoidAction {

    var isInSafeLifecycle: Boolean = false
    var executing: Boolean = false
    /**
     * Delegated to the provider's savedBoolean; it marks an action cut off by a stop, so the next
     * start runs it again.
     */
    var stoppedOnLifecycle by savedPropertyDelegateProvider.savedBoolean()

    init {
        lifecycle.registerInLifecycle(
            {
                isInSafeLifecycle = true
                if(stoppedOnLifecycle){
                    stoppedOnLifecycle = false
                    execute()
                }
            },
            {
                isInSafeLifecycle = false
                // Only an action still running is marked; one already finished, with executing
                // cleared by onActionFinish, is not repeated on the next start.
                if(executing){
                    stoppedOnLifecycle = true
                    executing = false
                    onLifecycleStop()
                }
            }
        )
        onActionFinish.registerListener { executing = false }
    }

    /**
     * Calls made while the action is executing are ignored, and isInSafeLifecycle is not checked
     * here.
     */
    override fun execute() {
        if(!executing){
            executing = true
            onExecute()
        }
    }

    companion object {

        fun forSafeLifecycle(safeLifecycleNotifier: SafeLifecycleNotifier,
                             savedPropertyDelegateProvider: SavedPropertyDelegateProvider,
                             onExecute: () -> Unit,
                             onLifecycleStop: () -> Unit,
                             onActionFinish: EventSource<Unit>): LifecycleAwareAction<SafeLifecycleNotifier> {

            return LifecycleAwareAction(
                safeLifecycleNotifier,
                { onSafeCycleStarted, onSafeCycleStopped ->
                    registerOnCycleStarted(onSafeCycleStarted)
                    registerOnCycleStopped(onSafeCycleStopped)
                },
                savedPropertyDelegateProvider,
                onExecute,
                onLifecycleStop,
                onActionFinish
            )
        }
    }
}
