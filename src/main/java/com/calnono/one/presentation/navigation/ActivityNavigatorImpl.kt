/*
 * Starts the login, onboarding, public or private screen through IntentNavigator, taking each
 * target from ActivityProvider. After every start it replaces the caller's transition with a
 * fade-out. The public and private paths add FLAG_ACTIVITY_CLEAR_TOP and mark the start as core
 * flow, while login and onboarding do neither.
 */
package com.calnono.one.presentation.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.R
import com.squareup.anvil.annotations.ContributesBinding
import app.intent.IntentNavigator
import javax.inject.Singleton

@Singleton
@ContributesBinding(scope = Singleton::class)
class ActivityNavigatorImpl(
    private val context: Context,
    private val coreActivityProvider: ActivityProvider,
    private val intentManager: IntentNavigator
) : ActivityNavigator {

    override fun goToLogin(from: Activity) {
        intentManager.startActivity(from, coreActivityProvider.loginActivity, isForCoreFlow = false)
        with(from) {
            // This must run right after the start call to take effect. An enter animation of 0
            // gives the new screen none, while the caller fades out with the platform's android.R
            // animation.
            overridePendingTransition(0, R.anim.fade_out)
        }
    }

    override fun goToOnboarding(from: Activity) {
        intentManager.startActivity(from, coreActivityProvider.onboardingActivity, isForCoreFlow = false)
        with(from) {
            overridePendingTransition(0, R.anim.fade_out)
        }
    }

    override fun goToPublic(from: Activity) {
        intentManager.startActivity(
            from,
            coreActivityProvider.public,
            Intent.FLAG_ACTIVITY_CLEAR_TOP,
            isForCoreFlow = true
        )
        with(from) {
            overridePendingTransition(0, R.anim.fade_out)
        }
    }

    /**
     * The restart value is only forwarded to ActivityProvider, which picks the private target.
     * Callers that omit it get false, the interface's default.
     */
    override fun goToPrivate(from: Activity, restart: Boolean) {
        intentManager.startActivity(
            from,
            coreActivityProvider.getPrivateActivity(restart),
            Intent.FLAG_ACTIVITY_CLEAR_TOP,
            isForCoreFlow = true
        )
        with(from) {
            overridePendingTransition(0, R.anim.fade_out)
        }
    }

}
