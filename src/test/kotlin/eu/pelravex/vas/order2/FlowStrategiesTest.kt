package eu.pelravex.vas.order2

import eu.pelravex.vas.amount.Flags
import eu.pelravex.vas.amount.HasFlags
import eu.pelravex.vas.amount.VariantFlags
import eu.pelravex.vas.amount2.QuantityConfig
import eu.pelravex.vas.amount2.QuantityHolder
import eu.pelravex.vas.amount2.QuantityState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

/**
 * Which row a product gets on the product screens (ProductRowFactory and ProductViewProviders, parked, pick the row
 * layout with these filters): the cart chain takes a product in the cart, or one with variants or parameters whose
 * quantity is fixed (minimum = maximum); the cart filter takes every stage but the cart; the flow events take a
 * product in the cart, one without variants or parameters, or one whose quantity can change. Outside the cart the
 * cart chain and the flow events never both take a product, and one of them always does.
 */
class FlowStrategiesTest {

    private class Row(private val stage: OrderStage, private val flags: Flags, private val config: QuantityConfig) :
        HasFlags, HasOrderStage, QuantityHolder {
        override fun getFlags() = flags
        override fun getOrderStage() = stage
        override fun getConfig() = config
    }

    private fun quantity(min: String, max: String) = QuantityState(BigDecimal(min), BigDecimal(max), BigDecimal.ONE, null)

    private val fixed = quantity("1", "1.00")
    private val free = quantity("1", "5")
    private val variants = VariantFlags(false, true)
    private val parameters = VariantFlags(true, false)
    private val plain = VariantFlags(false, false)

    @Test
    fun aProductInTheCartTakesTheCartChainAndTheFlowButNotTheCartFilter() {
        val inCart = Row(OrderStage.CART, plain, free)

        assertTrue(FlowStrategies.createCartEventChain<Row>().accepts(inCart))
        assertTrue(FlowStrategies.createFlowEvents<Row>().accepts(inCart))
        assertFalse(FlowStrategies.createCartFilter<Row>().accepts(inCart))
    }

    @Test
    fun outsideTheCartAFlaggedFixedQuantityProductTakesTheChainAndEveryOtherTheFlow() {
        val chain = FlowStrategies.createCartEventChain<Row>()
        val flow = FlowStrategies.createFlowEvents<Row>()
        for (stage in OrderStage.values().filter { it != OrderStage.CART }) {
            assertTrue(FlowStrategies.createCartFilter<Row>().accepts(Row(stage, plain, free)))
            for (flags in listOf(variants, parameters, plain)) {
                for (config in listOf(fixed, free)) {
                    val row = Row(stage, flags, config)
                    val expected = flags !== plain && config === fixed
                    assertEquals("$stage $flags $config", expected, chain.accepts(row))
                    assertEquals("$stage $flags $config", !expected, flow.accepts(row))
                }
            }
        }
    }
}
