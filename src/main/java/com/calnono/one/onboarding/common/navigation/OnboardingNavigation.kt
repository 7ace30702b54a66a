/*
 * Declares the single onboarding navigation entry, whose navigationName is the constant's own
 * name.
 */
package com.calnono.one.onboarding.common.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class OnboardingNavigation : InternalNavigation {
    ONBOARDING;

    override val navigationName: String = name

}
