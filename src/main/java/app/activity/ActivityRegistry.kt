package app.activity

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The app's activities that are alive: each registers itself from onCreate
 * (BaseActivity.getActivityRegistry) and leaves when it is destroyed.
 */
object ActivityRegistry {

    private val activities = mutableListOf<Activity>()

    fun <T> register(activity: T) where T : Activity, T : LifecycleOwner {
        if (activity in activities) return
        activities += activity
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                activities -= activity
            }
        })
    }
}
