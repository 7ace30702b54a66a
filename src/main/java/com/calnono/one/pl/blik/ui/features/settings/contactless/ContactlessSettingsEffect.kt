/*
 * Lists the one-off effects the contactless settings ViewModel sends to the UI.
 */
package com.calnono.one.pl.blik.ui.features.settings.contactless

import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel

sealed interface ContactlessSettingsEffect {
    data class Error(val type: GlobalErrorType) : ContactlessSettingsEffect
    object Unregistered : ContactlessSettingsEffect
    /**
     * Carries the data from a successful activation confirmation so the UI can start SCA.
     */
    data class NavigateToSca(val pelmeVoModel: PolandPelmeVoModel) : ContactlessSettingsEffect
    object ActivationEnabled : ContactlessSettingsEffect
    object ActivationDisabled : ContactlessSettingsEffect
    /**
     * Sent for any Failure result from either the change use case or the confirm use case.
     */
    object ShowError : ContactlessSettingsEffect
}
