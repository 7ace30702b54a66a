/*
 * Returns a new Marker2 instance each time it is invoked.
 */
package app.text11

internal object ModuleBuilderFactory : () -> Any {

    override fun invoke(): Any = Marker2()
}
