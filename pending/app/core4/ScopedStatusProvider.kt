/*
 * Each call resolves Repository, with no qualifier or parameters, from the Koin instance tied to
 * the stored scope.
 */
package app.core4

class ScopedStatusProvider(scope: ServiceLocator) : () -> Any? {

    private val scope: KoinProvider = scope

    override fun invoke(): Any? =
        ResponseObject.getKoin(scope).get(null, Repository::class, null)
}
