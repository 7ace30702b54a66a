/*
 * Registers one case on the matcher through `when`/then. The matcher then routes each selected
 * product by its flags to the handler of the matching case. A product that matches no case reaches
 * no handler.
 */
package app.favourites

import com.dorrebex.android.logic.event.EventFilter
import eu.pelravex.vas.amount.Flags
import eu.pelravex.vas.amount.HasFlags
import eu.pelravex.vas.context.ContextParamMode
import org.junit.Assert.assertEquals
import org.junit.Test

class FavouriteSelectionMatcherTest {

    /**
     * Exposes the two constructor values as the flags the matcher reads.
     */
    private class Product(val parametrized: Boolean, val varianted: Boolean) : HasFlags {
        override fun getFlags(): Flags = object : Flags {
            override fun isParametrized() = parametrized
            override fun isVarianted() = varianted
        }
    }

    @Test
    fun productReachesTheHandlerOfTheCaseItsFlagsMatch() {
        val handled = mutableListOf<Product>()
        val matcher = FavouriteSelectionMatcher<Product, String>(ProductCondition<ProductCondition<*>>(null, null, ContextParamMode.NO_PARAMS))
        // Backticks are needed because when is a Kotlin keyword.
        matcher.`when`(FavouriteCondition(null, null, ContextParamMode.NO_PARAMS, true, null) as EventFilter<in FavouriteCondition>)
            .then(FavouriteHandler<Product, String> { product, _ -> handled += product })

        val varianted = Product(parametrized = false, varianted = true)
        matcher.handleSelection(varianted, "favourites")
        // No case is registered for a product that is not varianted: it is ignored.
        matcher.handleSelection(Product(parametrized = true, varianted = false), "favourites")

        // Only the varianted product reached the handler.
        assertEquals(listOf(varianted), handled)
    }
}
