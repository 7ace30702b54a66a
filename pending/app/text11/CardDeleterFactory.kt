/*
 * Builds a CardDeleter from the CardStateManager and ResultDispatcher looked up in the container,
 * and ignores argumentBundle.
 */
package app.text11

internal object CardDeleterFactory : (HolderC<*>, HolderB?) -> Any {

    override fun invoke(
        container: HolderC<*>,
        argumentBundle: HolderB?
    ): Any = CardDeleter(
        container.resolve(null, CardStateManager::class, null) as CardStateManager,
        container.resolve(null, ResultDispatcher::class, null) as ResultDispatcher
    )
}
