/*
 * Returns now() from the manager's time source per call.
 */
package app.core4

internal class ManagerIdLambda(private val manager: SessionLoader) : () -> Any? {
    override fun invoke(): Any? {
        return SessionLoader.getTimeSource(manager).now()
    }
}
