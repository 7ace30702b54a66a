/*
 * Sets up a dialog's positive button with the OK caption from the component's text resources, and
 * wires its click to the optional accept callback.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.android.dialogs.material.builder.PositiveButtonInfo

class DisabledPermissionButtonsConfigurer(

    private val component: DemoNewPopupRenderingComponent,
    private val acceptButtonAction: Function0<Unit>?

) : Function1<PositiveButtonInfo, Unit> {

    fun configureButtons(button: PositiveButtonInfo) {

        button.text(
            component.textResourcesProvider.getText(
                ApplicationTextResourcesKey.OkButtonCaption
            )
        )
        // A fresh action wraps the callback; if the callback is null, the button still gets its
        // caption and a click invokes nothing.
        button.onClick(DisabledPermissionAcceptAction(acceptButtonAction))
    }

    override fun invoke(p1: PositiveButtonInfo) {
        configureButtons(p1)
    }
}
