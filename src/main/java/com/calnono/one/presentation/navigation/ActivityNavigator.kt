/*
 * Declares the four Activity-level transitions, each started from a caller-supplied Activity.
 */
package com.calnono.one.presentation.navigation

import android.app.Activity

interface ActivityNavigator {

    fun goToLogin(from: Activity)

    fun goToOnboarding(from: Activity)

    fun goToPublic(from: Activity)

    fun goToPrivate(from: Activity, restart: Boolean = false)

}
