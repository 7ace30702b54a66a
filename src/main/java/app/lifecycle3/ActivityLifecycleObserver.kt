/*
 * Forwards androidx Lifecycle events for one activity to an ActivityLifecycleAction once it is
 * registered as an observer. onStateChanged maps the start, resume, pause and stop events to the
 * matching dispatch method. That method passes the event name and the class-name tag to
 * Logger2.logError, then calls the action with the activity given at construction.
 */
package app.lifecycle3

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event.ON_PAUSE
import androidx.lifecycle.Lifecycle.Event.ON_RESUME
import androidx.lifecycle.Lifecycle.Event.ON_START
import androidx.lifecycle.Lifecycle.Event.ON_STOP
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.logging4.Logger2

class ActivityLifecycleObserver(private val activity: Activity,
                                private val action: ActivityLifecycleAction) : LifecycleEventObserver {
    private val tag: String = javaClass.simpleName

    /**
     * The source owner is not used; the callbacks always receive the constructor's activity.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            ON_START -> dispatchStart()
            ON_RESUME -> dispatchResume()
            ON_PAUSE -> dispatchPause()
            ON_STOP -> dispatchStop()
            else -> {
            }
        }
    }

    fun dispatchStart() {
        Logger2.logError(tag, "onStart", null)
        action.onStart(activity)
    }

    fun dispatchResume() {
        Logger2.logError(tag, "onResume", null)
        action.onResume(activity)
    }

    fun dispatchPause() {
        Logger2.logError(tag, "onPause", null)
        action.onPause(activity)
    }

    fun dispatchStop() {
        Logger2.logError(tag, "onStop", null)
        action.onStop(activity)
    }
}
