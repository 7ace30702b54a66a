/*
 * Configures the login dialog's positive button: the caption comes from the approve text in the
 * component's resources, and a click builds a LoginAcceptAction bound to this callback and field
 * id.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.android.dialogs.material.builder.PositiveButtonInfo

class LoginApproveButtonConfigurer(

    private val component: DemoNewPopupRenderingComponent,
    private val acceptButtonAction: Function1<Array<String>, Unit>,
    private val loginFieldId: String

) : Function1<PositiveButtonInfo, Unit> {

    fun configureApproveButton(button: PositiveButtonInfo) {

        button.text(
            component.textResourcesProvider.getText(
                ApplicationTextResourcesKey.AuthenticationPanelApproveContent
            )
        )
        // The field id must be the one LoginFieldAdder used for the numeric field, so that the
        // click reads that field's text.
        button.onClick(LoginAcceptAction(acceptButtonAction, loginFieldId))
    }

    override fun invoke(p1: PositiveButtonInfo) {
        configureApproveButton(p1)
    }
}
