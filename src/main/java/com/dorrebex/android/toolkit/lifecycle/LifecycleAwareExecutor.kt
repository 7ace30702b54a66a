package com.dorrebex.android.toolkit.lifecycle

import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.toolkit.collections.copyAndClear
import eu.pelravex.android.lifecycle.SafeCycleNotifier as SafeLifecycleNotifier
import eu.pelravex.android.lifecycle.SafeCycleNotifier.SafeCycleListener as SafeLifecycleListener

/**
 * Class which executes all actions passed to it's [execute] method and allows to register
 * in [SafeLifecycleNotifier]. Waits for the proper lifecycle event to execute (if it's already called, executes immediately).
 */
class LifecycleAwareExecutor: ValueAction<VoidAction>,
    SafeLifecycleListener {

    private val actions = ArrayList<VoidAction>()
    var started: Boolean = false
        set(value) {
            field = value
            // Setting true flushes queued actions at once; setting false only queues later
            // actions.
            if (value) executeActions()
        }

    /**
     * Flag which determines if only the last action provided by [execute] is to be executed when started
     * or all actions are executed regardless the time they were added.
     */
    var singleAction = false

    constructor()

    /**
     * Use if you need the executor instance to be automatically registered in [safeLifecycleNotifier]
     */
    constructor(safeLifecycleNotifier: SafeLifecycleNotifier): this() {
        safeLifecycleNotifier.registerListener(this)
    }

    override fun execute(action: VoidAction) {
        when(started){
            true -> action.execute()
            else -> {
                // With singleAction only the latest queued action is kept; earlier ones are
                // dropped.
                if(singleAction) actions.clear()
                actions.add(action)
            }
        }
    }

    /**
     * Overloaded version which allows to provide a lambda literal
     */
    fun execute(action: () -> Unit) = execute(VoidAction{ action() })


    private fun executeActions(){
        // Copies and clears before running; started is already true, so actions queued again
        // during the flush run at once.
        if(!actions.isEmpty()) actions.copyAndClear().forEach(this@LifecycleAwareExecutor::execute)
    }

    override fun onSafeCycleStarted(){
        started = true
    }

    override fun onSafeCycleStopped(){
        started = false
    }

    /**
     * Only affects pending actions. The lambda overload wraps each call in a new VoidAction, so
     * those cannot be removed here.
     */
    fun removeAction(action: VoidAction){
        actions.remove(action)
    }
}
