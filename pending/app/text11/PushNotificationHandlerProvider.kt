/*
 * Resolves a PushNotificationHandler from the owner's Koin container on every call.
 */
package app.text11

internal class PushNotificationHandlerProvider(private val owner: KoinProvider) : () -> PushNotificationHandler {
    override fun invoke(): PushNotificationHandler = owner.getKoin().get()
}
