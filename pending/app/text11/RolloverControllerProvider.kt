/*
 * Resolves a RolloverController from the owner's Koin container on every call.
 */
package app.text11

internal class RolloverControllerProvider(private val owner: KoinProvider) : () -> RolloverController {
    override fun invoke(): RolloverController = owner.getKoin().get()
}
