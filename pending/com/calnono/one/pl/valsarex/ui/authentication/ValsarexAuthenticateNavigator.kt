/*
 * Opens the authentication activity from the held Context through an explicit intent.
 */
package com.calnono.one.pl.valsarex.ui.authentication

import android.content.Context
import android.content.Intent
import navigation.AuthenticateNavigator

class ValsarexAuthenticateNavigator(private val context: Context) : AuthenticateNavigator {
    override fun openAuthenticateActivity() {
        val intent = Intent(context, ValsarexAuthenticateActivity::class.java)
        // NEW_TASK lets a Context that is not an activity start it, and EXCLUDE_FROM_RECENTS keeps
        // it out of the recent-apps list.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        context.startActivity(intent)
    }
}
