/*
 * Supplies the Activity targets that navigation starts, plus the current BaseActivity, which the
 * activity property returns unless overridden.
 */
package com.calnono.one.presentation.navigation

import android.app.Activity
import app.activity.BaseActivity

interface ActivityProvider {

    val activity: Activity
        get() = currentActivity

    val currentActivity: BaseActivity

    val loginActivity : Activity

    fun getPrivateActivity(restart: Boolean): Activity

    val public : Activity

    val onboardingActivity : Activity
}
