/*
 * Returns a new EmptyHolderB on every call and reads neither argument.
 */
package app.core4

internal class EmptyHolderBFactory : Function2<Any, Any, Any> {
    override fun invoke(config: Any, builder: Any): Any = EmptyHolderB()

    companion object {
        internal val INSTANCE: EmptyHolderBFactory = EmptyHolderBFactory()
    }
}
