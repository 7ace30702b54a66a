/*
 * Builds a full-width, vertically scrolling column of inputs for a favourite payee. It stacks a
 * header, a bottom section and a finish control from top to bottom. The header and bottom section
 * share the same theme, state and action model. The finish control gets the focus manager, the
 * finish action and the state's button state.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.payees.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import com.calnono.one.pl.sendmoney.ui.feature.operative.payees.view.PolandPayeeOneInputViewModel
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.compose.FavouritePayeeInputPelmeTor
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.input.PayeeOneInputViewModel
import payee.PolandFavouritePayeeInputViewActionModel
import theme.FlameTheme

@Composable
fun PolandFavouritePayeeInputView(
    theme: FlameTheme,
    state: PolandPayeeOneInputViewModel.State,
    type: PayeeOneInputViewModel.PayeeInputType,
    actions: PolandFavouritePayeeInputViewActionModel
) {
    // Read from the composition and handed only to the finish control.
    val focusManager = LocalFocusManager.current
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    // The background comes before the padding, so it also fills the horizontal padding. The
    // traversal-group semantics make accessibility services read these children as one group.
    Column(
        modifier = Modifier
            .background(theme.decisionColors.background())
            .fillMaxWidth()
            .padding(horizontal = theme.spacing.horizontal)
            .verticalScroll(scrollState)
            .semantics { isTraversalGroup = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PolandFavouritePayeeHeaderView(
            theme,
            type,
            state,
            actions
        )
        PolandFavouritePayeeBottomView(
            theme,
            actions,
            state
        )
        // The finish action and button state come from the action model and screen state, not from
        // this composable.
        FavouritePayeeInputPelmeTor(
            theme,
            focusManager,
            actions.onFinishAction,
            state.buttonState
        )
    }
}
