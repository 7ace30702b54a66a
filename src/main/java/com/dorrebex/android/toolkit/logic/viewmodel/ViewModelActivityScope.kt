/*
 * Queues actions that need an Activity and runs each one against the activity supplied to
 * setScopedApi once its owner reaches STARTED. provideActivity wraps runOnActivity in a suspending
 * call that resumes with the activity. If the coroutine is cancelled first, it withdraws its
 * queued action so the action cannot run later.
 */
package com.dorrebex.android.toolkit.logic.viewmodel

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dorrebex.android.toolkit.activity.ActivityScope
import com.dorrebex.android.toolkit.lifecycle.doOnState
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class ViewModelActivityScope : ActivityScope {

    private val events = RegistrationEventsHolder<(Activity) -> Unit>()

    override suspend fun provideActivity(): Activity = suspendCancellableCoroutine { cont ->
        val action: (Activity) -> Unit = { activity -> cont.resume(activity) }
        runOnActivity(action)
        cont.invokeOnCancellation { events.removeValue(action) }
    }

    override fun runOnActivity(action: (Activity) -> Unit) {
        events.addValue(action)
    }

    fun setScopedApi(owner: LifecycleOwner, activityProvider: () -> Activity?) {
        events.setObserver(owner) { action ->
            // Actions run once, as soon as the owner is started
            owner.doOnState(Lifecycle.State.STARTED) {
                // The action is withdrawn before running. If the provider returns null, the action
                // is dropped rather than queued again.
                events.removeValue(action)
                activityProvider.invoke()?.let(action)
            }
        }
    }

}
