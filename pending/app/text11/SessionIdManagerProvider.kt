/*
 * Resolves the SessionIdManagerImpl from the container's root scope each time it is invoked.
 */
package app.text11

class SessionIdManagerProvider(
    private val container: KoinProvider
) : Function0<SessionIdManagerImpl> {
    override fun invoke(): SessionIdManagerImpl {
        return container
            .getRootScope()
            .get()
    }
}
