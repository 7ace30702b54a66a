/*
 * Wraps the gateway's config in a new ErrorMapper per call.
 */
package app.core4

internal class WrappedValueLambda(private val source: ServiceGateway) : () -> Any? {
    override fun invoke(): Any? {
        return ErrorMapper(ServiceGateway.getConfig(source))
    }
}
