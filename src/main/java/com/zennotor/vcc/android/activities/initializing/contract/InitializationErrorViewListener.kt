/*
 * Callback an error view calls when its close control is clicked.
 */
package com.zennotor.vcc.android.activities.initializing.contract

interface InitializationErrorViewListener {

	fun onInitializationErrorViewCloseClicked()

}
