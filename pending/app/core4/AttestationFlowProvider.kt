/*
 * Resolves AttestationFlow through ResponseObject.scope for the stored scope each time it is
 * invoked, keeping no result of its own.
 */
package app.core4

class AttestationFlowProvider(scope: ServiceLocator) : Function0<Any> {
    private val scope: KoinProvider = scope

    override fun invoke(): Any = ResponseObject.scope(scope).get<Any>(null, AttestationFlow::class, null)
}
