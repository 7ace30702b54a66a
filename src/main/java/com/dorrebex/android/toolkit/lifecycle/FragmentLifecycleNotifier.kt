/*
 * Fragment manager callbacks that forward activity-created and save-instance-state events to an
 * event propagator, but only for the one fragment passed in.
 */
package com.dorrebex.android.toolkit.lifecycle

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dorrebex.android.logic.event.EventPropagator
import eu.pelravex.android.lifecycle.LifecycleEvent

internal class FragmentLifecycleNotifier(
    private val fragment: Fragment,
    private val simpleLifecycleNotifier: EventPropagator<in LifecycleEvent>
) : FragmentManager.FragmentLifecycleCallbacks() {

    private fun callEvent(changedFragment: Fragment, lifecycleEvent: LifecycleEvent){
        // The manager reports callbacks for every fragment it tracks, so events for other
        // fragments are dropped here; the check compares identity, not equals.
        if(changedFragment === fragment){
            simpleLifecycleNotifier.propagateEvent(lifecycleEvent)
        }
    }

    override fun onFragmentActivityCreated(fragmentManager: FragmentManager, changedFragment: Fragment, savedInstanceState: Bundle?) {
        callEvent(changedFragment, LifecycleEvent.ACTIVITY_CREATED)
    }

    override fun onFragmentSaveInstanceState(fragmentManager: FragmentManager, changedFragment: Fragment, outState: Bundle) {
        callEvent(changedFragment, LifecycleEvent.SAVE_INSTANCE_STATE)
    }
}
