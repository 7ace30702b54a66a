/*
 * A single-constant enum giving one kids navigation target for onboarding.
 */
package com.calnono.one.kids.onboarding.common.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class KidsOnboardingNavigation: InternalNavigation {
    KIDS_ONBOARDING;

    /**
     * The navigation name is the constant name, KIDS_ONBOARDING.
     */
    override val navigationName: String = name
    override val kidsNavigation: Boolean = true
}
