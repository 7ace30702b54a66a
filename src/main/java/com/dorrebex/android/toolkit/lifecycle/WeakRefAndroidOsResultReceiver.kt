/*
 * Passes each ResultReceiver result as a code-and-bundle pair to a weakly held callback, on the
 * main thread handler by default.
 */
package com.dorrebex.android.toolkit.lifecycle

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver

import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.toWeakRef
import com.dorrebex.android.toolkit.view.mainThreadHandler

class WeakRefAndroidOsResultReceiver(
        handler: Handler = mainThreadHandler,
        onResult: ValueAction<Pair<Int, Bundle>>
) : ResultReceiver(handler) {

    /**
     * Once nothing else holds the callback, it can be collected and later results are dropped.
     */
    private val weakRef = onResult.toWeakRef()

    override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
        super.onReceiveResult(resultCode, resultData)
        weakRef.get()?.execute(resultCode to resultData)
    }
}
