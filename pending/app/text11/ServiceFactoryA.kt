/*
 * Returns a new EmptyHolderB on every call and ignores both arguments.
 */
package app.text11

internal object ServiceFactoryA : (HolderC<*>, HolderB?) -> Any {
    override fun invoke(container: HolderC<*>, argumentBundle: HolderB?): Any {
        return EmptyHolderB()
    }
}
