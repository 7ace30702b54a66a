/*
 * A dagger Factory for NegatedRtoCondition: each get pulls an RtoCondition from its Provider and
 * wraps it, so the negation follows whichever instance that Provider supplies.
 */
package app.startup.rto

import dagger.internal.Factory
import javax.inject.Provider

internal class NegatedRtoConditionProvider(
    private val gpRtoStartUpCondition: Provider<RtoCondition>
) : Factory<NegatedRtoCondition> {

    override fun get() = newInstance(gpRtoStartUpCondition.get())

    companion object {
        @JvmStatic
        fun create(gpRtoStartUpCondition: Provider<RtoCondition>) =
            NegatedRtoConditionProvider(gpRtoStartUpCondition)

        @JvmStatic
        fun newInstance(gpRtoStartUpCondition: RtoCondition) = NegatedRtoCondition(gpRtoStartUpCondition)
    }
}
