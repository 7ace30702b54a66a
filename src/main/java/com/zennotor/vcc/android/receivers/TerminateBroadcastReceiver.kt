/*
 * Calls terminatePelvitor on the injected exit navigator for any broadcast it receives, without
 * checking the intent's action.
 */
package com.zennotor.vcc.android.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zennotor.util.di.InjectionCoreContext
import interaction.pelvitor.exit.ExitActionsNavigator
import timber.log.Timber
import javax.inject.Inject

internal class TerminateBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var terminator: ExitActionsNavigator

    private val tag = "[TeBrRe]"

    override fun onReceive(context: Context, intent: Intent?) {
        Timber.d("$tag onReceive intent:$intent")
        try {

            // Injection must come first, since terminator is lateinit and stays unset until then.
            InjectionCoreContext.getCoreComponent().inject(this)
            terminator.terminatePelvitor()
        } catch(e: Exception) {
            // Failures in injection or termination are logged and not rethrown.
            Timber.e(e, "$tag onReceive error")
        }
    }
}
