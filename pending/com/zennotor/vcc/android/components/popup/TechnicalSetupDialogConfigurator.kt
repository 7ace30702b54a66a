/*
 * Sets up the negative button of the technical verification dialog with the
 * TechnicalSetupFinishCaption text and an action that resolves the given emitter with false on
 * click.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.builder.NegativeButtonInfo
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import kotlin.jvm.functions.Function1
import io.reactivex.SingleEmitter

/**
 * Configures the technical setup dialog's negative button
 */
internal class TechnicalSetupDialogConfigurator(
    private val component: DemoNewPopupRenderingComponent,
    private val emitter: SingleEmitter<Boolean>
) : Function1<NegativeButtonInfo, Unit?> {
    override fun invoke(p1: NegativeButtonInfo) {
        configureTechnicalSetupDialog(p1)
    }

    /**
     * Configures the negative button of technical setup dialog
     */
    fun configureTechnicalSetupDialog(negativeButton: NegativeButtonInfo) {
        val finishCaption = component.textResourcesProvider.getText(ApplicationTextResourcesKey.TechnicalSetupFinishCaption)
        negativeButton.setText(finishCaption)
        // TechnicalVerificationMessageConfigurator hands the same emitter to the positive-button
        // configurator, and RxJava keeps only the first onSuccess on that emitter.
        val denyAction = TechnicalVerificationDenyAction(emitter)
        negativeButton.setAction(denyAction)
    }
}
