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
        // flags, quantity, (taken by the cart chain, taken by the flow events)
        val rows = listOf(
            Triple(variants, fixed, true to false),
            Triple(parameters, fixed, true to false),
            Triple(plain, fixed, false to true),
            Triple(variants, free, false to true),
            Triple(parameters, free, false to true),
            Triple(plain, free, false to true),
        )
        for (stage in OrderStage.values().filter { it != OrderStage.CART }) {
            assertTrue(FlowStrategies.createCartFilter<Row>().accepts(Row(stage, plain, free)))
            for ((flags, config, taken) in rows) {
                val row = Row(stage, flags, config)
                assertEquals("$stage $flags $config", taken, chain.accepts(row) to flow.accepts(row))
            }
        }
    }
}
