/*
 * Fills a KidsOnboardingTouchIdStepFragment's dependencies one field at a time. Each static method
 * assigns the object it is given to one property of the fragment, so the display-name source and
 * the intent navigator can be set separately and in either order.
 */
package app.kids.touchid

import annotations.MethodMarker
import app.intent.IntentNavigator
import app.user.displayname.DisplayNameSource
import com.calnono.one.kids.onboarding.ui.feature.touchid.KidsOnboardingTouchIdStepFragment
import injection2.Marker2

class KidsTouchIdStepFragmentMembersInjector : Marker2<KidsOnboardingTouchIdStepFragment> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectDecorator(kidsOnboardingTouchIdStepFragment: KidsOnboardingTouchIdStepFragment, decorator: DisplayNameSource) {
            kidsOnboardingTouchIdStepFragment.decorator = decorator
        }

        @JvmStatic
        @MethodMarker
        fun injectIntentManager(kidsOnboardingTouchIdStepFragment: KidsOnboardingTouchIdStepFragment, intentManager: IntentNavigator) {
            // The parameter is named intentManager, but the fragment property it sets is
            // intentNavigator.
            kidsOnboardingTouchIdStepFragment.intentNavigator = intentManager
        }
    }

}
