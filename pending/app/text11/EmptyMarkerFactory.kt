/*
 * Returns a new EmptyMarker on every call and reads neither argument.
 */
package app.text11

internal object EmptyMarkerFactory : (HolderC<*>, HolderB?) -> Any {

    override fun invoke(
        container: HolderC<*>,
        argumentBundle: HolderB?
    ): Any = EmptyMarker()
}
