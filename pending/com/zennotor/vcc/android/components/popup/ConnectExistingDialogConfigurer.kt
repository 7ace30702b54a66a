/*
 * Sets up a two-button dialog whose title, message and button labels come from the component's
 * text resources under the mobile-client-interaction-exists keys, and turns the user's choice into
 * a Boolean on one Single emitter.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import dialog.builder.DialogBuilder
import dialogbuttons.addNegativeButton
import dialogbuttons.addPositiveButton
import io.reactivex.SingleEmitter

internal class ConnectExistingDialogConfigurer(
    private val component: DemoNewPopupRenderingComponent,
    private val emitter: SingleEmitter<Boolean>
) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        builder.title(component.textResourcesProvider.getText(ApplicationTextResourcesKey.MobileClientInteractionExistsTitle))
        builder.message(component.textResourcesProvider.getText(ApplicationTextResourcesKey.MobileClientInteractionExists))
        // Both button configurers get the same emitter: the positive button emits true and the
        // negative one emits false.
        builder.addPositiveButton(ConnectExistingConfirmButtonConfigurer(component, emitter))
        builder.addNegativeButton(ConnectExistingCancelButtonConfigurer(component, emitter))
    }
}
