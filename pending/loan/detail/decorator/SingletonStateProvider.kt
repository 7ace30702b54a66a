/*
 * A Dagger Factory kept as one shared instance that still builds a new LoanInstalmentDecoratorImpl
 * on each call to get().
 */
package loan.detail.decorator

import annotations.MethodMarker
import dagger.internal.Factory

/** Factory creating new LoanInstalmentDecoratorImpl instances. */
class SingletonStateProvider private constructor() : Factory<LoanInstalmentDecorator.LoanInstalmentDecoratorImpl> {

    companion object {
        /**
         * Exposed as a static field for Java callers.
         */
        @JvmField
        val instance: SingletonStateProvider = SingletonStateProvider()

        @MethodMarker
        @JvmStatic
        fun getInstance(): SingletonStateProvider = instance

        @MethodMarker
        @JvmStatic
        fun newState(): LoanInstalmentDecorator.LoanInstalmentDecoratorImpl = LoanInstalmentDecorator.LoanInstalmentDecoratorImpl()
    }

    /**
     * Nothing is cached; each get() constructs a fresh decorator through newState().
     */
    override fun get(): LoanInstalmentDecorator.LoanInstalmentDecoratorImpl = newState()
}
