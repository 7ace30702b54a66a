/*
 * Holds the string resource ids for a bottom sheet's buttons; the secondary one is optional.
 */
package com.calnono.one.kids.onboarding.ui.feature

import androidx.annotation.StringRes

data class KidsOnboardingBottomSheetButtons(
    @StringRes val primaryButtonText: Int,
    @StringRes val secondaryButtonText: Int?
)
