/*
 * Injects an IntentNavigator into an OnboardingTouchIdStepFragment by writing it to the fragment's
 * callback property.
 */
package onboarding.touchid

import app.intent.IntentNavigator
import com.calnono.one.onboarding.ui.feature.touchid.OnboardingTouchIdStepFragment
import injection2.Marker2

class TouchIdStepFragmentInjector : Marker2<OnboardingTouchIdStepFragment> {

    companion object {
        @JvmStatic
        fun injectIntentManager(
            instance: OnboardingTouchIdStepFragment,
            intentManager: IntentNavigator
        ) {
            // This replaces any callback already set on the fragment.
            instance.callback = intentManager
        }
    }
}
