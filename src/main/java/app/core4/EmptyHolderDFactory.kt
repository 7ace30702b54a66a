/*
 * Returns a new EmptyHolderD on every call and reads neither argument.
 */
package app.core4

internal class EmptyHolderDFactory : Function2<Any, Any, Any> {
    override fun invoke(config: Any, builder: Any): Any = EmptyHolderD()

    companion object {
        internal val INSTANCE: EmptyHolderDFactory = EmptyHolderDFactory()
    }
}
