/*
 * Returns the AppInitializer object itself on every call rather than creating anything, so all
 * callers get the same reference.
 */
package app.core4

import app.startup4.AppInitializer

internal class ConstantProvider : Function0<Any> {
    override fun invoke(): Any = AppInitializer

    companion object {
        internal val INSTANCE: ConstantProvider = ConstantProvider()
    }
}
