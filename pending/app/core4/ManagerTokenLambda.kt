/*
 * Reads the token from the manager's storage on each call.
 */
package app.core4

internal class ManagerTokenLambda(private val manager: SessionLoader) : () -> Any? {
    override fun invoke(): Any? {
        return SessionLoader.getStorage(manager).getToken()
    }
}
