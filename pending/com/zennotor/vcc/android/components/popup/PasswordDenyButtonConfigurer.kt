/*
 * Configures the password dialog's negative button with the finish-authentication caption, and a
 * click that runs the optional deny callback through PasswordDenyAction.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.android.dialogs.material.builder.NegativeButtonInfo

class PasswordDenyButtonConfigurer(

    private val component: DemoNewPopupRenderingComponent,
    private val denyButtonAction: Function0<Unit>?

) : Function1<NegativeButtonInfo, Unit> {

    fun configureDenyButton(button: NegativeButtonInfo) {

        button.text(
            component.textResourcesProvider.getText(
                ApplicationTextResourcesKey.AuthenticationPanelFinishAuthContent
            )
        )
        // If the callback is null, the button still gets its caption and a click invokes nothing.
        button.onClick(PasswordDenyAction(denyButtonAction))
    }

    override fun invoke(p1: NegativeButtonInfo) {
        configureDenyButton(p1)
    }
}
