/*
 * Closed set of effects for the limits screen: upload and download outcomes, closing, two alert
 * prompts and navigation to mobile authorisation.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings.limits

import com.calnono.one.pl.domain.oap.PolandPelmeVoModel

sealed interface BlikLimitsEffect {
    data object LimitsUploadError : BlikLimitsEffect

    data object LimitsUploadSuccess : BlikLimitsEffect

    data object LimitsDownloadError : BlikLimitsEffect

    data object CloseFragment : BlikLimitsEffect

    data object ShowSaveWithoutChangesAlert : BlikLimitsEffect

    data object ShowAbortConfirmationAlert : BlikLimitsEffect

    /**
     * The only effect that carries a payload, the model for the mobile-auth step.
     */
    data class NavigateToMobileAuth(val polandOapScalModel: PolandPelmeVoModel) : BlikLimitsEffect
}
