/*
 * Fills in the proceed button of the existing-interaction dialog, labelling it from the
 * component's text resources.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.android.dialogs.material.builder.PositiveButtonInfo
import io.reactivex.SingleEmitter

internal class ConnectExistingConfirmButtonConfigurer(
    private val component: DemoNewPopupRenderingComponent,
    private val emitter: SingleEmitter<Boolean>
) : (PositiveButtonInfo) -> Unit {
    override fun invoke(button: PositiveButtonInfo) {
        button.setText(component.textResourcesProvider.getText(ApplicationTextResourcesKey.MobileClientInteractionExistsProceed))
        // Clicking completes the shared Single with true; the cancel button's handler completes
        // the same emitter with false.
        button.setOnClickListener(ConnectExistingConfirmHandler(emitter))
    }
}
