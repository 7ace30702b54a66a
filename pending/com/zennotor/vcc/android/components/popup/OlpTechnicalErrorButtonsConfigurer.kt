/*
 * Sets the OLP technical error dialog's positive button to the shared OK caption. Its click goes
 * to an accept action holding the optional callback, so a null callback leaves the click with no
 * effect.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.builder.PositiveButtonInfo
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey

class OlpTechnicalErrorButtonsConfigurer(
    private val component: DemoNewPopupRenderingComponent,
    private val acceptButtonAction: (() -> Unit)?
) {

    fun configureButtons(positiveBtn: PositiveButtonInfo) {
        positiveBtn.setText(component.textResourcesProvider.getText(ApplicationTextResourcesKey.OkButtonCaption))
        positiveBtn.setOnClickListener(OlpTechnicalErrorAcceptAction(acceptButtonAction)::onButtonClick)
    }
}
