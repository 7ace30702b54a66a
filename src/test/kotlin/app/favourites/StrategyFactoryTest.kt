/*
 * Drives the receiver from StrategyFactory.createReceiver with fake products whose two flags are
 * set per call. Each outcome is recorded as a string, so the test can compare the order of dialog
 * and amount steps for each context param mode.
 */
package app.favourites

import app.collect.Factory
import com.dorrebex.android.base.interfaces.ValueAction
import eu.pelravex.vas.amount.Acceptor
import eu.pelravex.vas.amount.Flags
import eu.pelravex.vas.amount.HasFlags
import eu.pelravex.vas.context.ContextParamMode
import org.junit.Assert.assertEquals
import org.junit.Test

/** Buying a favourite product: by the context's param mode and the product's flags it opens the params dialog or goes on to the amount. */
class StrategyFactoryTest {

    private fun product(parametrized: Boolean, varianted: Boolean) = object : HasFlags {
        override fun getFlags() = object : Flags {
            override fun isParametrized() = parametrized
            override fun isVarianted() = varianted
        }
    }

    /**
     * Products are received one after another. The dialog action logs the text from the Factory,
     * which here is always "params", so an opened dialog shows up as "dialog:params".
     */
    private fun route(mode: ContextParamMode, vararg products: HasFlags): List<String> {
        val seen = mutableListOf<String>()
        val receiver = StrategyFactory.createReceiver<HasFlags, String>(mode,
            ValueAction { seen += "dialog:$it" }, Acceptor { seen += "amount" }, Factory { "params" })
        products.forEach { receiver.receive(it) }
        return seen
    }

    @Test
    fun withoutParamsOnlyAVariantedProductSkipsTheDialog() {
        // Under NO_PARAMS, the first product (parametrized and varianted) goes on to the amount.
        // The second (parametrized but not varianted) opens the dialog.
        assertEquals(listOf("amount", "dialog:params"), route(ContextParamMode.NO_PARAMS, product(true, true), product(true, false)))
    }

    @Test
    fun otherModesOpenTheDialogOnlyForAPlainProduct() {
        // Under MULTIPLE_PARAMETRIZED_ALLOWED, a product with neither flag opens the dialog, while
        // a parametrized one goes straight to the amount.
        assertEquals(listOf("dialog:params", "amount"),
            route(ContextParamMode.MULTIPLE_PARAMETRIZED_ALLOWED, product(false, false), product(true, false)))
    }
}
