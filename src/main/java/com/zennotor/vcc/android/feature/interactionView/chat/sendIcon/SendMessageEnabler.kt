/*
 * Declares the contract that controls when chat typing and sending are allowed, and the listener
 * interface that receives those four state changes.
 */
package com.zennotor.vcc.android.feature.interactionView.chat.sendIcon

interface SendMessageEnabler {
	fun start()
	fun stop()
	fun addListener(listener: SendMessageEnablerListener)
	fun removeListener(listener: SendMessageEnablerListener)
	fun onInputChanged(input: CharSequence?)

	interface SendMessageEnablerListener {
		fun onSendingEnabled()
		fun onSendingDisabled()
		fun onTypingEnabled()
		fun onTypingDisabled()
	}
}
