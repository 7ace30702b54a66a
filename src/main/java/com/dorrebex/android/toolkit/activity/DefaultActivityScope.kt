/*
 * Implements ActivityScope by handing out the context of the given ActivityProvider. Both methods
 * use that value directly, so provideActivity returns without actually suspending.
 */
package com.dorrebex.android.toolkit.activity

import android.app.Activity
import com.dorrebex.android.toolkit.ActivityProvider

class DefaultActivityScope(private val activityProvider: ActivityProvider) : ActivityScope {

    override fun runOnActivity(action: Activity.() -> Unit) {
        // Runs the block at once, on the caller's thread, with the provider's context as its
        // receiver.
        action(activityProvider.context)
    }

    override suspend fun provideActivity(): Activity {
        return activityProvider.context
    }

}
