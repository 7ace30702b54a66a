/*
 * Configures the SMS dialog's positive button with the operation-authorization accept caption, and
 * a click that builds an SmsAcceptAction for the given callback and field id.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.android.dialogs.material.builder.PositiveButtonInfo

class SmsApproveButtonConfigurer(

    private val component: DemoNewPopupRenderingComponent,
    private val acceptButtonAction: Function1<String, Unit>,
    private val inputAuthorizationId: String

) : Function1<PositiveButtonInfo, Unit> {

    fun configureApproveButton(button: PositiveButtonInfo) {

        button.text(
            component.textResourcesProvider.getText(
                ApplicationTextResourcesKey.OperationAuthorizationAcceptContent
            )
        )
        // The id must match the one SmsFieldConfigurer set, so that the click reads that field.
        button.onClick(SmsAcceptAction(acceptButtonAction, inputAuthorizationId))
    }

    override fun invoke(p1: PositiveButtonInfo) {
        configureApproveButton(p1)
    }
}
