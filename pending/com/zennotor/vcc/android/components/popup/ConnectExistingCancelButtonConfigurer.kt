/*
 * Fills in the cancel button of the existing-interaction dialog, labelling it from the component's
 * text resources.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.android.dialogs.material.builder.NegativeButtonInfo
import io.reactivex.SingleEmitter

internal class ConnectExistingCancelButtonConfigurer(
    private val component: DemoNewPopupRenderingComponent,
    private val emitter: SingleEmitter<Boolean>
) : (NegativeButtonInfo) -> Unit {
    override fun invoke(button: NegativeButtonInfo) {
        button.setText(component.textResourcesProvider.getText(ApplicationTextResourcesKey.MobileClientInteractionExistsCancel))
        // The emitter is shared with the confirm button, so the first onSuccess reaching the
        // Single emitter (here false) decides the result.
        button.setOnClickListener(ConnectExistingCancelHandler(emitter))
    }
}
