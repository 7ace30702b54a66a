/*
 * Fills a dialog builder with a fixed message and a positive button, handing the button's caption
 * and click handling to DisabledPermissionButtonsConfigurer.
 */
package com.zennotor.vcc.android.components.popup

import dialog.base.positiveButton
import dialog.builder.DialogBuilder

class DisabledPermissionMessageConfigurer(

    private val message: String,
    private val component: DemoNewPopupRenderingComponent,
    private val acceptButtonAction: Function0<Unit>?

) : Function1<DialogBuilder, Unit> {

    fun configureMessageDialog(builder: DialogBuilder) {

        builder.message(message)
        // This method sets up only a positive button, with no negative button.
        builder.positiveButton(DisabledPermissionButtonsConfigurer(component, acceptButtonAction))
    }

    override fun invoke(p1: DialogBuilder) {
        configureMessageDialog(p1)
    }
}
