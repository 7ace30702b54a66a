/*
 * Defines a closed set of onboarding bottom-sheet contents, each a singleton carrying resource ids
 * for the title and description, optional buttons and a tag. The base constructor exposes title,
 * icon, description and tag directly as OnboardingStepInfo properties. Objects that pass no
 * buttons leave content null. Objects that pass no tag use the default "VerificationSheet".
 */
package com.calnono.one.onboarding.ui.feature

import app.onboarding2.OnboardingGeolocationStep
import app.onboarding2.QuadeBexStep
import app.onboarding2.OnboardingPersonalizationAppStep
import app.onboarding2.OnboardingTouchIdStep
import app.resources5.ResourceIds2

sealed class OnboardingBottomSheetConfig(
    override val title: Int? = null,
    override val icon: Int? = null,
    override val description: Int,
    subDescription: Int? = null,
    buttons: OnboardingBottomSheetButtons? = null,
    override val tag: String = "VerificationSheet"
) : OnboardingStepInfo {

    /**
     * buttons and subDescription are plain constructor parameters, exposed under the interface
     * names content and subtitle. None of the objects passes subDescription, so subtitle is null
     * for all of them.
     */
    override val content: OnboardingBottomSheetButtons? = buttons
    override val subtitle: Int? = subDescription

    /**
     * Shares its title id with SkipOnboarding but uses a different description and different
     * button ids.
     */
    data object WelcomeSkipOnboarding : OnboardingBottomSheetConfig(
        title = ResourceIds2.onb_skip_alert_title,
        description = ResourceIds2.onb_aviso_omitir_desc,
        buttons = OnboardingBottomSheetButtons(
            ResourceIds2.onb_aviso_omitir_cta, ResourceIds2.cancelar
        )
    )

    data object SkipOnboarding : OnboardingBottomSheetConfig(
        title = ResourceIds2.onb_skip_alert_title,
        description = ResourceIds2.onb_skip_alert_description,
        buttons = OnboardingBottomSheetButtons(
            ResourceIds2.skip, ResourceIds2.next
        )
    )

    /**
     * The tag is read from a new OnboardingPersonalizationAppStep created once, when this object
     * is first initialized.
     */
    data object PersonalizationStartUsing : OnboardingBottomSheetConfig(
        title = ResourceIds2.onb_alert_start_using_title,
        description = ResourceIds2.onb_start_using_location_alert_description,
        buttons = OnboardingBottomSheetButtons(
            ResourceIds2.next, ResourceIds2.close
        ),
        tag = OnboardingPersonalizationAppStep().alertStartUsingApp
    )

    /**
     * This object and the two after it pass no buttons, so their content is null and only the
     * title and description are shown.
     */
    data object TouchIDKnowMore : OnboardingBottomSheetConfig(
        title = ResourceIds2.onb_know_more_touch_id_alert_title,
        description = ResourceIds2.onb_know_more_touch_id_alert_text,
        tag = OnboardingTouchIdStep().alertMaybeLater
    )

    data object NotificationsKnowMore : OnboardingBottomSheetConfig(
        title = ResourceIds2.onb_know_more_notifications_alert_title,
        description = ResourceIds2.onb_know_more_notifications_alert_description,
        tag = QuadeBexStep().knowMoreNotificationsAlert
    )

    data object GeolocationKnowMore : OnboardingBottomSheetConfig(
        title = ResourceIds2.onb_know_more_location_alert_title,
        description = ResourceIds2.onb_know_more_location_alert_description,
        tag = OnboardingGeolocationStep().alertMaybeLater
    )

}
