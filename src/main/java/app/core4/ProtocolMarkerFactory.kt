/*
 * Returns a new ProtocolMarker on every call and reads neither argument.
 */
package app.core4

internal class ProtocolMarkerFactory : Function2<Any, Any, Any> {
    override fun invoke(config: Any, builder: Any): Any = ProtocolMarker()

    companion object {
        internal val INSTANCE: ProtocolMarkerFactory = ProtocolMarkerFactory()
    }
}
