/*
 * Lists the bottom sheets the kids onboarding can show as a closed set of singletons. Each one
 * fixes its title, description, optional buttons and tag as resource ids or strings. Because the
 * class is sealed, a when over it can cover every case without an else. Anything left out falls
 * back to the constructor defaults: no icon or sub-description, and no buttons.
 */
package com.calnono.one.kids.onboarding.ui.feature

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import resources.R
import kids.onboarding.steps.KidsQuadeBexStep
import kids.onboarding.steps.KidsOnboardingTouchIdStep

/**
 * description is the only parameter without a default, so every sheet must name one.
 */
sealed class OnboardingBottomSheet(
    @StringRes val title: Int? = null,
    @DrawableRes val icon: Int? = null,
    @StringRes val description: Int,
    @StringRes val subDescription: Int? = null,
    val buttons: KidsOnboardingBottomSheetButtons? = null,
    val tag: String? = "VerificationSheet"
) {

    /**
     * The tag is read from a new KidsQuadeBexStep built when this object is first
     * initialised, not from a shared step instance.
     */
    data object NotificationsPermission : OnboardingBottomSheet(
        title = R.string.notifications_permission_title,
        description = R.string.notifications_permission_body,
        buttons = KidsOnboardingBottomSheetButtons(
            R.string.notifications_permission_allow,
            R.string.notifications_permission_reject
        ),
        tag = KidsQuadeBexStep().notificationsPermissionAlert
    )

    /**
     * This sheet has no buttons; like NotificationsPermission, it reads its tag from a
     * KidsQuadeBexStep made just for that.
     */
    data object NotificationsKnowMore : OnboardingBottomSheet(
        title = R.string.notifications_permission_title,
        description = R.string.notifications_permission_know_more,
        tag = KidsQuadeBexStep().knowMoreNotificationsAlert
    )

    /**
     * The tag comes from a new KidsOnboardingTouchIdStep built when this object is first
     * initialised.
     */
    data object TouchIDKnowMore : OnboardingBottomSheet(
        title = R.string.kids_onboarding_where_is_touch_id_title,
        description = R.string.kids_onboarding_where_is_touch_id_body,
        tag = KidsOnboardingTouchIdStep().knowMoreTouchIdAlert
    )

    /**
     * This is the only sheet that passes no tag, so it keeps the default "VerificationSheet".
     */
    data object KidsWelcomeSkipOnboarding : OnboardingBottomSheet(
        title = R.string.kids_exit_modal_title,
        description = R.string.kids_exit_modal_body,
        buttons = KidsOnboardingBottomSheetButtons(
            R.string.exit_modal_primary_button,
            R.string.exit_modal_secondary_button
        )
    )
}
