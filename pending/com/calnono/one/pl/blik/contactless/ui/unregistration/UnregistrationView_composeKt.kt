/*
 * Draws the unregistration result screen from a UiState. UnregistrationView picks one of two
 * private composables, and each one loads localized strings, logs once, and wraps a shared
 * final-view component in a centred Box. Both error states share one screen and differ only in the
 * primary button's label and action.
 */
package com.calnono.one.pl.blik.contactless.ui.unregistration

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.logging3.Logger
import app.resources5.ResourceIds
import com.calnono.one.pl.blik.contactless.ui.unregistration.UnregistrationViewModel.UiState
import com.calnono.one.pl.ui.view.finalview.FinalSuccessView
import com.calnono.one.pl.ui.view.finalview.FinalViewButtonData
import com.calnono.one.pl.ui.view.finalview.finalFailureView
import com.calnono.one.ui.compose.text.stringloader.StringLoader

/**
 * showTryAgain picks the button's text and its click handler together. The description text stays
 * the same either way.
 */
@Composable
private fun UnregistrationError(showTryAgain: Boolean, onTryAgain: () -> Unit, onContinue: () -> Unit) {
    val titleText = StringLoader.getString(ResourceIds.modalErrorGenericTitle).toString()
    // Because it is keyed on Unit, the effect logs once each time the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        Logger.w("[BLIK_C] Loaded unregistration error screen")
    }
    Box(
        modifier = Modifier.semantics(){
            contentDescription = titleText
        },
        contentAlignment = Alignment.Center
    ) {
        val description = StringLoader.getString(ResourceIds.unitegratorBodyTimeout).toString()
        val buttonText = StringLoader.getString(
            if (showTryAgain) ResourceIds.btnBtnTryAgain else ResourceIds.unitegratorBtnRemindMeLater
        ).toString()
        finalFailureView(
            title = titleText,
            description = description,
            primaryButtonData = FinalViewButtonData(
                buttonText = buttonText,
                buttonClicked =  if (showTryAgain) onTryAgain else onContinue
            )
        )
    }
}

@Composable
private fun UnregistrationSuccess(onContinue: () -> Unit) {
    val titleText = StringLoader.getString(ResourceIds.unregistrationSuccessTitle).toString()
    LaunchedEffect(Unit) {
        Logger.w("[BLIK_C] Loaded unregistration success screen")
    }
    Box(
        modifier = Modifier.semantics(){
            contentDescription = titleText
        },
        contentAlignment = Alignment.Center
    ) {
        FinalSuccessView(
            title = titleText,
            description = StringLoader.getString(ResourceIds.unregistrationSuccessBody).toString(),
            primaryButtonData = FinalViewButtonData(
                buttonText = StringLoader.getString(ResourceIds.unitegratorBtnRemindMeLater).toString(),
                buttonClicked = onContinue
            )
        )
    }
}

@Composable
fun UnregistrationView(state: UiState, onTryAgain: () -> Unit, onContinue: () -> Unit) {
    // Error passes false and ErrorTryAgain passes true. So ErrorTryAgain shows the try-again label
    // wired to onTryAgain, and Error shows remind-me-later wired to onContinue.
    when(state){
        is UiState.Error -> UnregistrationError(false, onTryAgain, onContinue)
        is UiState.ErrorTryAgain -> UnregistrationError(true, onTryAgain, onContinue)
        is UiState.InProgress -> {}
        is UiState.Success -> UnregistrationSuccess(onContinue)
    }
}
