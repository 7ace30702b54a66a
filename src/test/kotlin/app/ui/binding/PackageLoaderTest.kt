package app.ui.binding

import android.content.Context
import android.view.View
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller
import eu.pelravex.vas.address2.CountryList
import eu.pelravex.vas.checkout2.OrderSelection
import eu.pelravex.vas.location7.LocationSummary
import operation.binding.Loader
import operation.binding.ResultListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class PackageLoaderTest {

    private val filled = mutableListOf<OrderSelection>()
    private val nested = object : ViewCreatorAndFiller<OrderSelection> {
        override fun createView(context: Context): View = throw UnsupportedOperationException()
        override fun execute(packet: OrderSelection) { filled += packet }
    }
    private val loads = mutableListOf<ResultListener<in List<LocationSummary>>>()
    private val loader = Loader<List<LocationSummary>, Void> { listener, _ -> loads += listener }
    private val handedOn = mutableListOf<OrderSelection>()
    private val packageLoader = PackageLoader<OrderSelection>(nested, loader) { handedOn += it }

    @Test
    fun `a selection without locations is loaded first, gets the result and goes to the next step`() {
        val selection = OrderSelection()

        packageLoader.execute(selection)

        assertEquals(1, loads.size)
        val countries = listOf(CountryList.Country())
        loads.single().onResult(countries)
        assertSame(countries, selection.items)
        assertEquals(listOf(selection), handedOn)
        assertEquals(emptyList<OrderSelection>(), filled)
    }

    @Test
    fun `a selection that has locations fills the nested view without a load`() {
        val selection = OrderSelection().apply { items = listOf(CountryList.Country()) }

        packageLoader.execute(selection)

        assertEquals(listOf(selection), filled)
        assertEquals(0, loads.size)
        assertEquals(emptyList<OrderSelection>(), handedOn)
    }
}
