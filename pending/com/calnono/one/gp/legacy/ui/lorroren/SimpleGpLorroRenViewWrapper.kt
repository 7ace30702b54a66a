/*
 * Hosts a Compose screen inside a classic Android view. The ComposeView collects the view model's
 * state, maps its products into a list state through the mapper, and shows that list above an add
 * button. Blur lives in Compose state owned by this wrapper, so toggleBlur can flip it from
 * outside and recompose the list.
 */
package com.calnono.one.gp.legacy.ui.lorroren

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bank.BankRenewalActions
import app.lorroren.mapper.LorroRenMapper
import lorroren.LorroRenState
import com.calnono.flame.components.theme.config.FlameAppTheme
import com.calnono.one.gp.ui.feature.lorroren.view.ButtonAddLorroRen
import com.calnono.one.gp.ui.feature.lorroren.view.GpLorroRenView
import com.calnono.one.lorroren.ui.feature.globalposition.LorroRenViewModel

internal class SimpleGpLorroRenViewWrapper(
    context: Context,
    viewModel: LorroRenViewModel,
    actions: BankRenewalActions,
    mapper: LorroRenMapper,
    blurEnabled: Boolean,
) {
    /**
     * This is snapshot state rather than a plain Boolean, so writes from toggleBlur make
     * GpLorroRenView recompose with the new flag; it starts from the constructor's blurEnabled.
     */
    private val blurState: MutableState<Boolean> = mutableStateOf(blurEnabled)
    val view: ComposeView = ComposeView(context).apply {
        setContent {
            FlameAppTheme { theme ->
                val state by viewModel.state.collectAsStateWithLifecycle()
                // Keyed on state, so the mapping reruns only when the collected state changes, not
                // on other recompositions such as a blur toggle.
                val uiState = remember(state) {
                    LorroRenState.create(
                        bankList = mapper.mapLorroRenList(state.products),
                        bankListHeader = mapper.createListHeader(needsAlert = false)
                    )
                }
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(theme.spacing.itemSpacing),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    GpLorroRenView(
                        blurEnabled = blurState.value,
                        state = uiState,
                        actions = actions,
                        onUpdateClick = actions::onUpdateLorroRenClick,
                    )
                    // Takes its config from the same mapped uiState as the list, so both follow
                    // one mapping.
                    ButtonAddLorroRen(
                        config = uiState.config,
                        actions = actions,
                        theme = theme
                    )
                }
            }
        }
    }

    /**
     * Each call inverts the flag: starting from true, two calls leave it true again.
     */
    fun toggleBlur() {
        blurState.value = !blurState.value
    }
}
