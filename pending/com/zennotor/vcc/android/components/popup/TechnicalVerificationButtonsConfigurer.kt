/*
 * Sets the technical verification dialog's positive button to the continue caption. Its click
 * completes the given Single emitter with true, so whatever subscribed to that Single receives the
 * result.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.builder.PositiveButtonInfo
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import io.reactivex.SingleEmitter

class TechnicalVerificationButtonsConfigurer(
    private val component: DemoNewPopupRenderingComponent,
    private val emitter: SingleEmitter<Boolean>
) {

    fun configureButtons(positiveButton: PositiveButtonInfo) {
        positiveButton.setText(component.textResourcesProvider.getText(ApplicationTextResourcesKey.TechnicalSetupContinueCaption))
        positiveButton.setOnClickListener(TechnicalVerificationContinueAction(emitter)::onButtonClick)
    }
}
