package app.cards.di

import app.cache2.MapCacheStore
import app.cardselection.SelectedCardRepositoryFactory
import app.cardselection.SelectedCardStorageFactory
import app.navigation.internal.InternalNavigator
import com.calnono.flame.testing.fake
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.common.navigation.IdentifiableData
import ixrario.SelectedIxraRioDataSource
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Keeping the selected card in step with card navigations (the navigation-data resolver the app binds, built by its
 * factory over the card selection store): opening a card's view or the business card home stores the card it carries
 * and forwards its data, and without a card clears the earlier selection; the end of the PIN or CVV/PAN flows stores a
 * card it carries but forwards nothing and keeps the selection without one; other navigations leave it alone.
 */
class SelectedElvaFenHandlerTest {
    private val cache = MapCacheStore()
    private val handler = SelectedElvaFenHandlerFactory.createProvider(
        SelectedCardRepositoryFactory.create(
            SelectedCardStorageFactory.create(Provider { cache }, Provider { SelectedIxraRioDataSource(cache) }),
        ),
        Provider { fake<InternalNavigator>() },
    ).get()

    private fun selected() = cache.load(String::class.java, "CARD_SELECTION_KEY")
    private fun card(id: String) = IdentifiableData(CustomIdentifiable(id))

    @Test
    fun viewingACardStoresItAndForwardsItsData() {
        assertEquals(card("c1"), handler.resolveData(BrilaTo.SHORTCUT_VIEWCARD, card("c1")))
        assertEquals("c1", selected())
        assertEquals(card("c2"), handler.resolveData(BrilaTo.CARD_HOME_MY_BUSINESS, card("c2")))
        assertEquals("c2", selected())

        assertNull(handler.resolveData(BrilaTo.SHORTCUT_VIEWCARD, null))
        assertNull(selected())
    }

    @Test
    fun theEndOfThePinAndCvvFlowsStoresButForwardsNothing() {
        assertNull(handler.resolveData(BrilaTo.CARD_END_PIN, card("c3")))
        assertEquals("c3", selected())
        assertNull(handler.resolveData(BrilaTo.CARD_CVV_PAN_AUTH_END, null))
        assertEquals("c3", selected())

        assertNull(handler.resolveData(BrilaTo.CARD_CVV_PAN_QUERY, card("c4")))
        assertEquals("c3", selected())
    }
}
