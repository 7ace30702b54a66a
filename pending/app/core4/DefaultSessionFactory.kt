/*
 * Factory with no arguments that returns a new ServiceLocator2 each time it is invoked.
 */
package app.core4

internal object DefaultSessionFactory : () -> Any? {

    override fun invoke(): Any? = ServiceLocator2()
}
