/*
 * Fills a DialogBuilder for the technical verification result: it sets the message text and passes
 * one component and one SingleEmitter to both button configurators, so both buttons share that
 * emitter.
 */
package com.zennotor.vcc.android.components.popup

import dialog.builder.DialogBuilder
import buttons.negativeButton
import buttons.positiveButton
import kotlin.jvm.functions.Function1
import io.reactivex.SingleEmitter

/**
 * Configures the technical verification dialog with message and buttons
 */
internal class TechnicalVerificationMessageConfigurator(
    private val message: String,
    private val component: DemoNewPopupRenderingComponent,
    private val emitter: SingleEmitter<Boolean>
) : Function1<DialogBuilder, Unit?> {
    override fun invoke(p1: DialogBuilder) {
        configureTechnicalVerificationMessage(p1)
    }

    /**
     * Sets up the dialog with message and buttons
     */
    fun configureTechnicalVerificationMessage(builder: DialogBuilder) {
        builder.message = message
        // The negative configurator resolves the shared emitter with false, and RxJava ignores any
        // value after the first.
        builder.positiveButton(TechnicalVerificationButtonsConfigurator(component, emitter))
        builder.negativeButton(TechnicalSetupDialogConfigurator(component, emitter))
    }
}
