/*
 * Navigator contract for onboarding, implemented by OnboardingBackStackProvider.
 */
package onboarding.navigation

import app.navigation18.Navigator

interface OnboardingBackStackContract :
        Navigator
