/*
 * Builds the Poland settings rows from the model emitted by GetPersonalAreaSettingsUseCase and
 * exposes them as a read-only StateFlow. loadPersonalArea runs the use case through safePrepare,
 * which the class takes from the injected delegate, in viewModelScope. Each emitted model causes
 * the whole row list to be rebuilt from PolandPersonalAreaHomeType, with rows dropped when their
 * conditions fail. Anvil contributes the class into AppScope as a ViewModel multibinding.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.personalarea.domain.settings.model.PersonalAreaSettingsModel
import com.calnono.one.pl.personalarea.domain.settings.usecase.GetPersonalAreaSettingsUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import personalarea.settings.compose.SettingsItem
import com.calnono.flame.components.view.button.ThemeProvider

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class PolandPersonalAreaSettingsViewModel(safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
                                          private val getPersonalAreaSettingsUseCase: GetPersonalAreaSettingsUseCase,
                                          private val themeSelectionDecorator: ThemeProvider,
                                          private val stringLoader: LocalizedStrings):
    ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate{

    /**
     * Starts empty and is replaced by a new list on each emission, never mutated here.
     */
    private val mutableItems = MutableStateFlow<MutableList<SettingsItem>>(mutableListOf())
    val items = mutableItems.asStateFlow()

    private fun addPersonalAreaHomeItems(personalAreaHomeModel: PersonalAreaSettingsModel): PersonalAreaSettingsModel {
        // Null when the model has no themeSelectionType; otherwise it is the title resource of the
        // resolved theme.
        val selectedTheme = personalAreaHomeModel.themeSelectionType
            ?.let { themeSelectionDecorator.themeFor(it).titleRes }
        val selectedTheme2 = selectedTheme?.let { stringLoader.getString(it) }.toString()
        // values() keeps declaration order, so rows always appear as language, personalize, photo
        // theme, alerts, permissions, app info, whatever the order of the when branches.
        mutableItems.value = PolandPersonalAreaHomeType.values().mapNotNull {
            when (it) {
                PolandPersonalAreaHomeType.SELECT_LANGUAGE -> {
                    createPersonalAreaItem(it, personalAreaHomeModel.label)
                }
                PolandPersonalAreaHomeType.SELECT_PHOTO_THEME -> {
                    createPersonalAreaItem(it, selectedTheme2)
                }
                PolandPersonalAreaHomeType.PERSONALIZE_GP -> {
                    createPersonalAreaItem(it)
                }
                PolandPersonalAreaHomeType.ALERTS_CONFIG -> {
                    // The alerts row needs an offer and a non-highlighted model; for example, an
                    // offer with isHighlighted true gives no row.
                    if (personalAreaHomeModel.offer != null && !personalAreaHomeModel.isHighlighted) {
                        createPersonalAreaItem(it, offer = personalAreaHomeModel.offer)
                    } else {
                        null
                    }
                }
                PolandPersonalAreaHomeType.APP_PERMISSIONS -> {
                    createPersonalAreaItem(it)
                }
                PolandPersonalAreaHomeType.APP_INFO -> {
                    // The app info row appears only when the model's isSelected is true.
                    if (personalAreaHomeModel.isSelected)
                        createPersonalAreaItem(it)
                    else
                        null
                }
            }
        }.toMutableList()


        // onEach ignores the return value; the list is published through mutableItems.
        return personalAreaHomeModel
    }

    /**
     * Maps an enum entry to a clickable row, with the title, destination and tags taken from the
     * entry.
     */
    private fun createPersonalAreaItem(
        type: PolandPersonalAreaHomeType,
        extraInfo: String? = null,
        offer: Offer? = null
    ): SettingsItem = SettingsItem.ClickableSettingsItem(
        title = type.title,
        extraInfo = extraInfo,
        navigationAction = SettingsItem.SettingsItemAction(
            destination = type.navigation,
            input = offer?.let {
                // An OfferInput is built only when an offer is passed, which here happens only for
                // ALERTS_CONFIG. Its location comes from offerLocation, which every current entry
                // leaves null.
                OfferInput(
                    offerId = it.id,
                    location = type.offerLocation
                )
            }
        ),
        testTag = type.testTag,
        extraInfoTag = type.extraInfoTag
    )

    /**
     * Each call starts another collection in viewModelScope; these collections are cancelled when
     * the view model is cleared.
     */
    fun loadPersonalArea() {
        getPersonalAreaSettingsUseCase
            .safePrepare()
            .onEach { addPersonalAreaHomeItems(it) }
            .launchIn(viewModelScope)
    }

}
