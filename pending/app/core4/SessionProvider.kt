/*
 * Returns a new Wrapper around the AccessibilityUtils captured at construction each time it is
 * invoked. It resolves nothing from the scope.
 */
package app.core4

internal class SessionProvider(private val parentModule: AccessibilityUtils) : (Config, Builder) -> Any? {

    override fun invoke(scope: Config, builder: Builder): Any? =
        Wrapper(parentModule)
}
