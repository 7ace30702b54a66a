/*
 * Initialization view that shows an error reason from an error event and reports close clicks to a
 * nullable listener.
 */
package com.zennotor.vcc.android.activities.initializing.contract

import app.interaction.unavailable.PelvitorErrorEvent as ErrorEvent

interface InitializationErrorView : InitializationView {

	var interactionViewCallback: InitializationErrorViewListener?

	fun setErrorReasonText(event: ErrorEvent)

}
