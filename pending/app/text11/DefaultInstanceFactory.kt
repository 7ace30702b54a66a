/*
 * Creates a new ServiceHolder2 on every invocation, taking no arguments.
 */
package app.text11

internal object DefaultInstanceFactory : () -> ServiceHolder2 {
    override fun invoke(): ServiceHolder2 = ServiceHolder2()
}
