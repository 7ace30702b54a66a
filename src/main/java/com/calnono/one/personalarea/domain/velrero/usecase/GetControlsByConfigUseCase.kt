/*
 * Builds the list of configuration controls to show. Each candidate key is kept only if
 * SettingsStore reports it true, then mapped to a ConfigControl, and keys that map to null are
 * dropped, so the output keeps the key order. Subclasses can change the keys or the mapping
 * through the two open methods. The language, theme and alerts offer are read again on every
 * collection.
 */
package com.calnono.one.personalarea.domain.velrero.usecase

import app.config.SettingsStore
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.type.theme.ThemeSelectionType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import locations.PersonalAreaLocation.PersonalArea
import telvera.GartaZaRepository

abstract class GetControlsByConfigUseCase(
    private val staticAppConf: SettingsStore,
    private val globalUserPrefsRepository: GlobalPositionAlertManager,
    private val commonRepository: GartaZaRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, List<ConfigControl>>(dispatcherProvider) {

    /**
     * This order is the order of the emitted list: for example, language comes first and
     * notifications last when every key is enabled and none is dropped.
     */
    private val controlKeys = arrayListOf(
        "enableLanguageConf",
        "enableGlobalPosPersConf",
        "enablePhotoThemeConf",
        "enableAlertsConf",
        "enableAppPermConf",
        "enableAppInfo",
        "enableNotificationsPermissions"
    )

    override fun prepareFlow(input: Unit): Flow<List<ConfigControl>> = flow {
        emit(
            getControlKeys()
                .filter { staticAppConf.getBoolean(it) }
                .mapNotNull { createControl(it) }
                .toList()
        )
    }

    /**
     * Overrides may return other keys, and a key with no branch in createControl maps to null and
     * is dropped.
     */
    open fun getControlKeys(): ArrayList<String> = controlKeys

    open fun createControl(key: String): ConfigControl? {
        return when {
            // This check runs first, so when it returns true even a known key maps to null; for
            // example, with the flag on, enableAlertsConf is dropped before any offer lookup.
            isControlAllowed(key) -> null

            key == "enableLanguageConf" -> {
                ConfigControl.ControlLanguage(selectedLanguage = getDefaultLanguageName())
            }

            key == "enableGlobalPosPersConf" -> {
                ConfigControl.ControlGPPersonalization
            }

            key == "enablePhotoThemeConf" -> {
                ConfigControl.ControlPhotoTheme(type = getSelectedTheme())
            }

            key == "enableAlertsConf" -> createAlertsControl()

            key == "enableAppPermConf" -> ConfigControl.ControlAppPermissions
            key == "enableAppInfo" -> ConfigControl.ControlAppInfo
            key == "enableNotificationsPermissions" -> ConfigControl.ControlNotifications

            else -> null
        }
    }

    // When the flag is set, only the app info, language and notifications controls are kept
    private fun isControlAllowed(key: String): Boolean {
        return globalUserPrefsRepository.isPgEnabled() &&
                key != "enableAppInfo" &&
                key != "enableLanguageConf" &&
                key != "enableNotificationsPermissions"
    }

    private fun getSelectedTheme(): ThemeSelectionType? {
        return globalUserPrefsRepository.getGlobalPositionPreferences()?.theme
    }

    private fun getDefaultLanguageName(): String {
        // A null language or display name gives an empty string; otherwise the first character is
        // upper-cased.
        return globalUserPrefsRepository.getLanguage()?.defaultDisplayLanguage?.capitalize().orEmpty()
    }

    private fun createAlertsControl(): ConfigControl.ControlAlerts? {
        val controlOffer = commonRepository.getOfferForLocation(PersonalArea.CONFIG_ALERTS)
        // When there is no offer for CONFIG_ALERTS, no alerts control is built, and mapNotNull
        // removes the key from the list.
        return if (controlOffer == null) null
        else ConfigControl.ControlAlerts(
            offerInput = OfferInput(controlOffer.id),
            navigation = CoreNavigation.OPEN_OFFER
        )
    }
}
