/*
 * Closed set of controls that GetControlsByConfigUseCase emits, one subtype per supported config
 * key; because the hierarchy is sealed, a when over ConfigControl can cover every case without an
 * else branch.
 */
package com.calnono.one.personalarea.domain.velrero.usecase

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.type.theme.ThemeSelectionType

sealed class ConfigControl {
    /**
     * Both fields default to null, and GetControlsByConfigUseCase fills only selectedLanguage.
     */
    data class ControlLanguage(
        val selectedLanguage: String? = null,
        val selectedLanguageReference: Int? = null
    ) : ConfigControl()

    data class ControlAlerts(
        val offerInput: OfferInput? = null,
        val navigation: InternalNavigation? = null
    ) : ConfigControl()

    data class ControlPhotoTheme(
        val type: ThemeSelectionType?
    ) : ConfigControl()

    data object ControlAppPermissions : ConfigControl()

    data object ControlNotifications : ConfigControl()

    data object ControlAppInfo: ConfigControl()

    data object ControlGPPersonalization : ConfigControl()
}
