/*
 * Builds an intent that opens LauncherActivity with the caller's string and fixed flags, and
 * passes the returned code and intent to onResult instead of returning a value.
 */
package com.calnono.one.pl.helpcenter.ui.feature

import androidx.activity.result.contract.ActivityResultContract
import android.content.Context
import android.content.Intent
import com.zennotor.vcc.android.activities.LauncherActivity

class HelpCenterIntentContract : ActivityResultContract<String, Unit>() {
    override fun createIntent(context: Context, input: String) =
        Intent(context, LauncherActivity::class.java).apply {
            // The input string is passed unchanged under INIT_PARAMS.
            putExtra("INIT_PARAMS", input)
            putExtra("enableNoWaitingChat", true)
            putExtra("enableContinuousChat", true)
            putExtra("OVERRIDE_SERVER_LOG_FLAG", false)
        }

    /**
     * The result type is Unit, so result data reaches only onResult.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) {
        onResult(resultCode, intent)
    }

    fun onResult(resultCode: Int, intent: Intent?) {}
}
