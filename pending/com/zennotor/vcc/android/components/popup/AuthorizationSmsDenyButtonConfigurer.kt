/*
 * Fills in a dialog's negative button, labelling it with the text the component's resource
 * provider returns for the operation-authorization cancel key.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.android.dialogs.material.builder.NegativeButtonInfo

internal class AuthorizationSmsDenyButtonConfigurer(
    private val component: DemoNewPopupRenderingComponent,
    private val denyButtonAction: (() -> Unit)?
) : (NegativeButtonInfo) -> Unit {
    override fun invoke(button: NegativeButtonInfo) {
        button.setText(component.textResourcesProvider.getText(ApplicationTextResourcesKey.OperationAuthorizationCancelContent))
        // A null deny action is accepted; the handler then does nothing when the button is
        // clicked.
        button.setOnClickListener(SmsDeniedHandler(denyButtonAction))
    }
}
