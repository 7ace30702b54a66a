package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

/**
 * Handles the accept action during technical disconnect
 */
internal class TechnicalDisconnectAcceptAction(private val acceptButtonAction: Function0<Unit>?) : Function2<DemoBaseDialog, Int, Unit?> {
	override fun invoke(p1: DemoBaseDialog, p2: Int) {
		onAcceptClicked(p1, p2)
	}

	/**
	 * Invoked when user clicks the accept button
	 */
	fun onAcceptClicked(dialog: DemoBaseDialog, i: Int) {
		// A null action is allowed and makes the tap a no-op here. The dialog and index arguments
		// are ignored.
		acceptButtonAction?.invoke()
	}
}
