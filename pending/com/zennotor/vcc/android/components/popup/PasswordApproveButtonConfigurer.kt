/*
 * Configures the password dialog's positive button with the approve caption, and a click that
 * builds a PasswordAcceptAction bound to the callback and the password field id.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.android.dialogs.material.builder.PositiveButtonInfo

class PasswordApproveButtonConfigurer(

    private val component: DemoNewPopupRenderingComponent,
    private val acceptButtonAction: Function1<Array<String>, Unit>,
    private val passwordFieldId: String

) : Function1<PositiveButtonInfo, Unit> {

    fun configureApproveButton(button: PositiveButtonInfo) {

        button.text(
            component.textResourcesProvider.getText(
                ApplicationTextResourcesKey.AuthenticationPanelApproveContent
            )
        )
        // The id must equal the one PasswordFieldConfigurer gave the password field, so that the
        // click reads the entered password.
        button.onClick(PasswordAcceptAction(acceptButtonAction, passwordFieldId))
    }

    override fun invoke(p1: PositiveButtonInfo) {
        configureApproveButton(p1)
    }
}
