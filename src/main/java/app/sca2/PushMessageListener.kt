package app.sca2

/**
 * Push notification dispatch.
 */
interface PushMessageListener {

	/**
	 * Called when a push notification is received.
	 *
	 * @param messageData push message data map.
	 */
	fun onMessageReceived(messageData: Map<String, String>)

	/**
	 * Handle payload
	 *
	 * @param payload PUSH payload.
	 */
	fun handlePayload(payload: String?)

	/**
	 * Check if just received message should be handled by this listener.
	 *
	 * @param messageData push message data map.
	 * @return true if message should be processed by this receiver
	 */
	fun shouldHandleMessage(messageData: Map<String, String>): Boolean
}
