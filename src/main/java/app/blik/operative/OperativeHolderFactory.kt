/*
 * Dagger factory that returns a new, empty OperativeHolder on each get() or create() call, so
 * holders from separate calls never share a selection.
 */
package app.blik.operative

import dagger.internal.Factory

class OperativeHolderFactory private constructor() : Factory<OperativeHolder> {

    override fun get() = create()

    companion object {

        @JvmField
        val instance = OperativeHolderFactory()

        @JvmStatic
        fun factory(): OperativeHolderFactory = instance

        @JvmStatic
        fun create(): OperativeHolder {
            return OperativeHolder()
        }
    }
}
