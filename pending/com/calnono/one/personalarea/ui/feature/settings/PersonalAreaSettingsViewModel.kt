/*
 * Turns the configured list of settings controls into screen rows and exposes them as a state
 * flow. getControls empties the current list, then collects the use case's flow in viewModelScope
 * and replaces the published list with a freshly mapped one on each emission. Mapping drops
 * control types it does not know and fills descriptions from localized strings, the photo theme
 * provider and, for notifications, the current permission state. The safePrepare call comes from
 * the SafeFlowUseCaseDelegate that this class implements by delegation.
 */
package com.calnono.one.personalarea.ui.feature.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.personalarea.domain.velrero.usecase.ConfigControl
import com.calnono.one.personalarea.domain.velrero.usecase.GetControlsByConfigUseCase
import com.calnono.one.personalarea.ui.feature.settings.PersonalAreaSettingsItem.AlertConfigurationItem
import com.calnono.one.personalarea.ui.feature.settings.PersonalAreaSettingsItem.AlertSettingsItem
import com.calnono.one.personalarea.ui.feature.settings.PersonalAreaSettingsItem.AppInfoItem
import com.calnono.one.personalarea.ui.feature.settings.PersonalAreaSettingsItem.AppPermissionsItem
import com.calnono.one.personalarea.ui.feature.settings.PersonalAreaSettingsItem.PersonalizeGpItem
import com.calnono.one.personalarea.ui.feature.settings.PersonalAreaSettingsItem.PhotoThemeItem
import com.calnono.one.personalarea.ui.feature.settings.PersonalAreaSettingsItem.SelectLanguageItem
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import permission.PermissionChecker
import app.permissions.Permission
import app.resources5.LocalizedStrings
import injection.config.AppScope
import com.calnono.flame.components.view.button.ThemeProvider

/**
 * Anvil adds this class to the AppScope multibinding of ViewModel types.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class PersonalAreaSettingsViewModel(
    private val getControlsUseCase: GetControlsByConfigUseCase,
    private val themeDecorator: ThemeProvider,
    private val stringLoader: LocalizedStrings,
    private val permissionsManager: PermissionChecker,
    private val delegate: SafeFlowUseCaseDelegate
) :
    ViewModel(),
    SafeFlowUseCaseDelegate by delegate {
    private val _newControls: MutableStateFlow<MutableList<PersonalAreaSettingsItem>> =
        MutableStateFlow(mutableListOf())
    val newControls: StateFlow<List<PersonalAreaSettingsItem>> =
        _newControls.asStateFlow()

    /**
     * Each call starts another collection that lives until viewModelScope is cancelled; new rows
     * appear only once the flow emits.
     */
    fun getControls() {
        // Empties the current list in place; no new value is emitted here
        _newControls.value.clear()
        getControlsUseCase
            .safePrepare()
            .onEach {
                _newControls.value = it.convertControls()
            }
            .launchIn(viewModelScope)
    }

    /**
     * mapNotNull keeps the order and skips controls with no row: for [ControlLanguage, an
     * unrecognised control, ControlAppInfo] the result is [SelectLanguageItem, AppInfoItem]. The
     * list is mutable to match the backing flow's type.
     */
    private fun List<ConfigControl>.convertControls(): MutableList<PersonalAreaSettingsItem> {
        return mapNotNull { control ->
            control.toControlItem()
        }.toMutableList()
    }

    @Suppress("ReturnCount", "DEPRECATION")
    private fun ConfigControl.ControlLanguage.resolveLanguageText(): String {
        val ref = this.selectedLanguageReference
        if (ref != null) {
            return stringLoader.getString(ref).toString()
        }
        return this.selectedLanguage ?: ""
    }

    @Suppress("CyclomaticComplexMethod")
    private fun ConfigControl.toControlItem(): PersonalAreaSettingsItem? {
        return when (this) {
            is ConfigControl.ControlLanguage -> {
                SelectLanguageItem().withDescription(resolveLanguageText())
            }

            is ConfigControl.ControlGPPersonalization -> {
                PersonalizeGpItem()
            }

            is ConfigControl.ControlPhotoTheme -> {
                // A null theme leaves the description empty; otherwise the theme provider supplies
                // the label resource, which is then localized.
                val description = theme?.let {
                    stringLoader.getString(themeDecorator.themeFor(it).labelRes).toString()
                } ?: ""
                PhotoThemeItem().withDescription(description)
            }

            is ConfigControl.ControlAlerts -> {
                AlertConfigurationItem()
            }

            is ConfigControl.ControlAppPermissions -> {
                AppPermissionsItem()
            }

            is ConfigControl.ControlAppInfo -> {
                AppInfoItem()
            }

            is ConfigControl.ControlNotifications -> {
                val isAccepted = permissionsManager.isPermissionGranted(
                    Permission.NotificationsPermission.instance.permission
                )
                AlertSettingsItem().withToggled(isAccepted)
            }

            else -> {
                null
            }
        }
    }
}
