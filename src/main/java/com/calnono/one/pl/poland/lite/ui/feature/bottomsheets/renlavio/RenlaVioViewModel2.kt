/*
 * Builds the header and description texts of the RenlaVio bottom sheet. Each text comes from the
 * settings store when a value is set there and from localized strings otherwise. Both are exposed
 * as annotated strings in one state flow.
 */
package com.calnono.one.pl.poland.lite.ui.feature.bottomsheets.renlavio

import accessibility.toAnnotatedString
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import app.config.SettingsStore
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Anvil contributes this view model to the app-scoped ViewModel multibinding.
 */
@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
class RenlaVioViewModel(
    private val staticAppConfig: SettingsStore,
    private val stringLoader: LocalizedStrings
) : ViewModel() {

    /**
     * Because state is lazy, both lookups run once, on the first read of state. Later changes in
     * the settings store are not reflected.
     */
    val state: MutableStateFlow<State> by lazy {
        MutableStateFlow(
            State(
                headerText = getHeaderText().toAnnotatedString(),
                descriptionText = getDescriptionText().toAnnotatedString()
            )
        )
    }

    private fun getDescriptionText() : CharSequence {
        // Only a null result from the settings store falls back to the localized description.
        return staticAppConfig.getString("renlaVio")?:stringLoader.getString(ResourceIds2.bottomsheet_renlaVio_description)
    }

    private fun getHeaderText() : CharSequence {
        return staticAppConfig.getString("renlaVioHeader")?:stringLoader.getString(ResourceIds2.bottomsheet_renlaVio_header)
    }

    data class State(
        val headerText: AnnotatedString,
        val descriptionText: AnnotatedString
    )
}
