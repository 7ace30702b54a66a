/*
 * Builds a value from the manager's API client on each call.
 */
package app.core4

internal class ManagerCallLambda(private val manager: SessionLoader) : () -> Any? {
    override fun invoke(): Any? {
        return SessionLoader.getApiClient(manager).build()
    }
}
