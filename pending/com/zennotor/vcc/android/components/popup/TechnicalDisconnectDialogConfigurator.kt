/*
 * Sets up the positive button of a technical-disconnect dialog: labels it with the
 * BusinessErrorClose text from the component's provider and attaches a
 * TechnicalDisconnectAcceptAction, which runs acceptButtonAction on click when it is not null.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.builder.PositiveButtonInfo
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Configures the technical disconnect dialog's positive button
 */
internal class TechnicalDisconnectDialogConfigurator(
    private val component: DemoNewPopupRenderingComponent,
    private val acceptButtonAction: Function0<Unit>?
) : Function1<PositiveButtonInfo, Unit?> {
    override fun invoke(p1: PositiveButtonInfo) {
        configureTechnicalDisconnectDialog(p1)
    }

    /**
     * Configures the positive button of technical disconnect dialog
     */
    fun configureTechnicalDisconnectDialog(positiveButton: PositiveButtonInfo) {
        val closeCaption = component.textResourcesProvider.getText(ApplicationTextResourcesKey.BusinessErrorClose)
        positiveButton.setText(closeCaption)
        // A null acceptButtonAction still gets an action object, so the button is wired but a
        // click does nothing.
        val acceptAction = TechnicalDisconnectAcceptAction(acceptButtonAction)
        positiveButton.setAction(acceptAction)
    }
}
