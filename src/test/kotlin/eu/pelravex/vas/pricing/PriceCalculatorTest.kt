/*
 * Feeds PriceCalculator parameters with their chosen options through applyOptions and reads the
 * total. ADD_ONLY parameters add their options' amounts, except excluded ones. COMBINATION
 * parameters are matched by text and option code against the combinations given at construction,
 * and a matched combination adds its amount. JUnit builds a new instance, and so a new calculator,
 * for each test.
 */
package eu.pelravex.vas.pricing

import eu.pelravex.vas.matchers.HasText
import eu.pelravex.vas.money.HasAmount
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class PriceCalculatorTest {
    private class Param(private val text: String, private val mode: PriceMode) : Priceable, HasText {
        override fun getPriceMode() = mode
        override fun getText() = text
    }

    /**
     * excluded marks an option whose amount is left out of the total.
     */
    private class Option(private val code: String, private val amount: String, private val excluded: Boolean = false) : PricedOption {
        override fun getValue3() = BigDecimal(amount)
        override fun getText() = code
        override fun isPriceExcluded() = excluded
    }

    private class Combination(private val amount: String, private val items: List<ItemOption>) : HasAmount, ItemOptionsSource {
        override fun getValue3() = BigDecimal(amount)
        override fun getItems() = items
    }

    private val size = Param("size", PriceMode.COMBINATION)
    private val colour = Param("colour", PriceMode.COMBINATION)
    private val extras = Param("extras", PriceMode.ADD_ONLY)
    /**
     * One combination, size L with colour red, costs 3.00.
     */
    private val calculator = PriceCalculator<Param, Option, Combination>(listOf(
        Combination("3.00", mutableListOf(ItemOption("size", "L"), ItemOption("colour", "red")))))

    @Test
    fun addOnlyParamsPlusMatchedCombination() {
        // Extras give 2.00 + 1.50, with the 9.00 gift excluded; red and L then complete the
        // combination for 3.00, so the total is 3.50 + 3.00 = 6.50.
        calculator.applyOptions(extras, listOf(Option("bag", "2.00"), Option("card", "1.50"), Option("gift", "9.00", excluded = true)))
        calculator.applyOptions(colour, listOf(Option("red", "0")))
        calculator.applyOptions(size, listOf(Option("L", "0")))
        assertEquals(BigDecimal("6.50"), calculator.total)
    }

    @Test
    fun missingCombinationAddsZeroAndTellsTheListener() {
        // Counts listener calls; only size M is chosen, which matches no combination.
        var misses = 0
        calculator.setListener { misses++ }
        calculator.applyOptions(size, listOf(Option("M", "0")))
        assertEquals(BigDecimal.ZERO, calculator.total)
        assertEquals(1, misses)
    }
}
