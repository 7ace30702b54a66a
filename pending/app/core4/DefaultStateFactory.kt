/*
 * Factory with no arguments that returns a new LazyHolder each time it is invoked.
 */
package app.core4

internal object DefaultStateFactory : () -> Any? {

    override fun invoke(): Any? = LazyHolder()
}
