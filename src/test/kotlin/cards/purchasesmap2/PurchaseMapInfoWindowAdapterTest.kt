/*
 * Builds the info-window adapter over two purchases at distinct positions and asks it for
 * contents, using markers built by reflection. getInfoContents matches the marker's position to a
 * purchase and fills tagged TextViews from it. It returns null when no purchase sits at that
 * position.
 */
package cards.purchasesmap2

import android.content.Context
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.resources5.LocalizedStrings
import com.calnono.flame.testing.fake
import com.calnono.one.cards.ui.feature.purchasesmap.data.CardPurchaseMarkerItem
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import currency.format.CurrencyLocaleInfo
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The info window shows the purchase found at the marker's position; other positions get none. */
@RunWith(RobolectricTestRunner::class)
class PurchaseMapInfoWindowAdapterTest {

    private val strings = fake<LocalizedStrings> { _, _ -> "" }
    private val timeManager = TimeManagerImpl(object : CurrencyLocaleInfo {
        override val locale: Locale get() = Locale.ENGLISH
    })

    /**
     * The id feeds the card, address and postal code, so purchase 2 gives Street 2 and 00-002.
     */
    private fun purchase(id: String, at: LatLng, concept: String) = CardPurchaseMarkerItem(
        id = id, position = at, concept = concept, card = "Card $id",
        amount = AmountModel(BigDecimal.TEN, CurrencyModel.of("EUR", "€")), currencyModel = CurrencyModel.of("EUR", "€"),
        address = "Street $id", location = "Town", postalCode = "00-00$id"
    )

    // Marker takes the maps library's delegate; a proxy of it answers the position query.
    private fun markerAt(at: LatLng): Marker {
        // Marker has exactly one constructor taking exactly one delegate; single() fails the test
        // if that ever changes.
        val constructor = Marker::class.java.constructors.single()
        val delegateType = constructor.parameterTypes.single()
        // Every delegate method that returns LatLng yields the given position, and every other
        // method returns null. That is enough for the adapter's position lookup.
        val delegate = Proxy.newProxyInstance(delegateType.classLoader, arrayOf(delegateType)) { _, method, _ ->
            if (method.returnType == LatLng::class.java) at else null
        }
        return constructor.newInstance(delegate) as Marker
    }

    private val adapter = PurchaseMapInfoWindowAdapter(
        ApplicationProvider.getApplicationContext<Context>(),
        listOf(purchase("1", LatLng(1.0, 1.0), "Bakery"), purchase("2", LatLng(2.0, 2.0), "Books")),
        timeManager, strings
    )

    @Test
    fun showsThePurchaseAtTheMarkerPosition() {
        val view = adapter.getInfoContents(markerAt(LatLng(2.0, 2.0)))!!

        assertEquals("Books", view.findViewWithTag<TextView>("shoppingMapLabelDescription").text.toString())
        assertEquals("Street 2", view.findViewWithTag<TextView>("shoppingMapLabelAddress1").text.toString())
        // The second address line joins location and postal code with a space: Town plus 00-002.
        assertEquals("Town 00-002", view.findViewWithTag<TextView>("shoppingMapLabelAddress2").text.toString())
    }

    @Test
    fun noPurchaseAtThePositionGivesNoContents() {
        // (3.0, 3.0) matches neither purchase.
        assertNull(adapter.getInfoContents(markerAt(LatLng(3.0, 3.0))))
    }
}
