/*
 * Opens ValsarexRegistrationActivity from the given context and carries the AuthType as an intent
 * extra, which the activity forwards to its fragment.
 */
package com.calnono.one.pl.valsarex.ui.registration

import android.content.Context
import android.content.Intent
import auth.AuthType
import auth.ValsarexRegistrationLauncher

class ValsarexRegistrationNavigator(
    private val context: Context,
    private val authType: AuthType
) : ValsarexRegistrationLauncher {

    override fun launch() {
        val intent = Intent(context, ValsarexRegistrationActivity::class.java).apply {
            // NEW_TASK lets the start work from a non-activity context. EXCLUDE_FROM_RECENTS keeps
            // the new task out of the recents list.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            // This key must match the one ValsarexRegistrationActivity reads back.
            putExtra("ValsarexRegistrationActivity.AUTH_TYPE", authType)
        }
        context.startActivity(intent)
    }
}
