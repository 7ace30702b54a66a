/*
 * Resolves Registry through ResponseObject.scope for the held scope on every call.
 */
package app.core4

class RegistryProvider(private val scope: KoinProvider) : Function0<Any> {
    override fun invoke(): Any = ResponseObject.scope(scope).get<Any>(null, Registry::class, null)
}
