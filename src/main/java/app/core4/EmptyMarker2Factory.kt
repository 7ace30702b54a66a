/*
 * Creates a fresh EmptyMarker2 on every call through the shared INSTANCE.
 */
package app.core4

internal class EmptyMarker2Factory : Function0<Any> {
    override fun invoke(): Any = EmptyMarker2()

    companion object {
        internal val INSTANCE: EmptyMarker2Factory = EmptyMarker2Factory()
    }
}
