/*
 * Resolves an EventListener from the owner's Koin container on every call.
 */
package app.text11

internal class EventListenerProvider(private val owner: KoinProvider) : () -> EventListener {
    override fun invoke(): EventListener = owner.getKoin().get()
}
