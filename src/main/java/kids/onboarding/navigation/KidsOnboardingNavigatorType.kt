/*
 * Navigator subtype for the kids onboarding navigator, adding no members.
 */
package kids.onboarding.navigation

import app.navigation18.Navigator

interface KidsOnboardingNavigatorType : Navigator
