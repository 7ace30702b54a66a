/*
 * Wraps the registry's current state in a new ErrorMapper.
 */
package app.core4

internal class RegistryValueLambda(private val registry: BaseModule) : () -> Any? {
    override fun invoke(): Any? {
        return ErrorMapper(registry.getState())
    }
}
