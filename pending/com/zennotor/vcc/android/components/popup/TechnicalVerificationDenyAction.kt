package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog
import kotlin.jvm.functions.Function2
import io.reactivex.SingleEmitter

/**
 * Handles the denial action during technical verification
 */
internal class TechnicalVerificationDenyAction(private val emitter: SingleEmitter<Boolean>) : Function2<DemoBaseDialog, Int, Unit?> {
	override fun invoke(p1: DemoBaseDialog, p2: Int) {
		onDenyClicked(p1, p2)
	}

	/**
	 * Invoked when user clicks the deny button
	 */
	fun onDenyClicked(dialog: DemoBaseDialog, i: Int) {
		// Resolves the verification Single with false. RxJava ignores this if the emitter has
		// already emitted.
		emitter.onSuccess(false)
	}
}
