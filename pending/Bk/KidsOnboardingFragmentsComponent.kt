/*
 * Declares members-injection entry points that Anvil merges into the AppScope component, so that
 * each onboarding fragment listed here can have its @Inject fields filled from that graph.
 */
package Bk

import injection.config.AppScope
import com.calnono.one.kids.onboarding.ui.feature.KidsOnboardingBaseStepFragment
import com.calnono.one.kids.onboarding.ui.feature.KidsOnboardingContainerFragment
import com.calnono.one.kids.onboarding.ui.feature.notifications.KidsQuadeBexStepFragment
import com.calnono.one.kids.onboarding.ui.feature.touchid.KidsOnboardingTouchIdStepFragment
import com.calnono.one.kids.onboarding.ui.feature.welcome.KidsOnboardingWelcomeStepFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface KidsOnboardingFragmentsComponent {
    fun inject(fragment: KidsOnboardingContainerFragment)
    /**
     * Dagger injects only the members visible on the declared parameter type, so passing a
     * subclass through this overload fills just the fields of that base type.
     */
    fun inject(fragment: KidsOnboardingBaseStepFragment)
    fun inject(fragment: KidsOnboardingWelcomeStepFragment)
    fun inject(fragment: KidsQuadeBexStepFragment)
    fun inject(fragment: KidsOnboardingTouchIdStepFragment)
}
