package com.zennotor.vcc.android.activities.initializing.contract

/**
 * Notified when the user closes the initialization error view.
 */
internal interface InitializationErrorViewListener {

	fun onInitializationErrorViewCloseClicked()

}
