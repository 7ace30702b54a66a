/*
 * Sets up the accept button of the OLP terms dialog. Its caption is a spanned text resource
 * flattened to plain text, and its click goes to an accept action holding the optional callback.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.builder.PositiveButtonInfo
import olp.ViewState.TermsAndConditionsViewState
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey

class OlpTermsButtonsConfigurer(
    private val component: DemoNewPopupRenderingComponent,
    private val viewState: TermsAndConditionsViewState,
    private val acceptButtonAction: (() -> Unit)?
) {

    fun configureButtons(positiveBtn: PositiveButtonInfo) {
        positiveBtn.setText(component.textResourcesProvider.getSpanned(ApplicationTextResourcesKey.MivoZaAcceptSending).toString())
        // The enabled state is computed once, here, from the current conditions through the
        // component's check.
        positiveBtn.setEnabled(DemoNewPopupRenderingComponent.areTermsAccepted(component, viewState.conditions))
        positiveBtn.setOnClickListener(OlpTermsAcceptAction(acceptButtonAction)::onButtonClick)
    }
}
