/*
 * Returns a new EmptyHolderA on every call and reads neither argument.
 */
package app.text11

internal object EmptyHolderAFactory : (HolderC<*>, HolderB?) -> Any {

    override fun invoke(
        container: HolderC<*>,
        argumentBundle: HolderB?
    ): Any = EmptyHolderA()
}
