/*
 * Adapts android.os.ResultReceiver so each received result goes, as a (resultCode, resultData)
 * pair, through a SafeLifecycleAction that stops delivering once the destroy notifier fires.
 */
package com.dorrebex.android.toolkit.lifecycle

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.view.mainThreadHandler
import eu.pelravex.android.lifecycle.DestroyNotifier

class SafeAndroidOsResultReceiver(
    handler: Handler = mainThreadHandler,
    lifecycleAwareExecutor: LifecycleAwareExecutor,
    destroyNotifier: DestroyNotifier,
    private val isOneTimer: Boolean,
    onResult: ValueAction<Pair<Int, Bundle?>>
) : ResultReceiver(handler) {

    private val action = SafeLifecycleAction(onResult, lifecycleAwareExecutor, destroyNotifier)

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        super.onReceiveResult(resultCode, resultData)

        // A one-time receiver drops its destroy listener before executing, but the action still
        // holds its executor, so this delivery still goes through.
        if (isOneTimer) {
            action.unregister()
        }
        action.execute(resultCode to resultData)
    }
}
