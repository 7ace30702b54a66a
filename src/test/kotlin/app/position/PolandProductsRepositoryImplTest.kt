/*
 * Builds a real session holding a global position parsed from JSON and hands it to the products
 * repository. It then runs the alerts-home use case with a bridge that returns one card alert. The
 * first test checks the product rows and how that alert is matched; the second checks a position
 * with no lists.
 */
package app.position

import alerts.DalteDorBridge
import alerts.model.AlertConfigurationByCustomerIdModel
import alerts.model.AlertConfigurationModel
import alerts.model.AlertHomeProductModel
import alerts.model.AlertProductInfo
import alerts.model.LinksModel
import app.cache2.MapCacheStore
import app.common.time.Timestamped
import app.core.result.Result2
import app.poland.session.PolandSessionRepositoryFactory
import com.calnono.one.daltedor.domain.model.AlertHomeProductType
import com.calnono.one.daltedor.domain.usecase.GetDalteDorHomeDataUseCase
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.data.remote.pg.dto.PolandPGDTO
import com.google.gson.Gson
import java.util.Date
import javax.inject.Provider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PolandProductsRepositoryImplTest {

    private fun session(globalPosition: String) =
        PolandSessionRepositoryFactory.newRepository(MapCacheStore(), object : Timestamped {
            override val date = Date()
            override val timeMillis = date.time
        }).apply {
            // sessionData is read first so the session is started before the global position is
            // stored.
            sessionData
            updateDorsaVik { this.globalPosition = Gson().fromJson(globalPosition, PolandPGDTO::class.java) }
        }

    @Test
    fun `the alerts home lists the session's accounts, cards, loans and funds and matches alerts by product id`() {
        // The factory takes the session through a Provider, and get() builds the repository.
        val repository = PolandProductsRepositoryFactory.create(Provider {
            // The JSON gives funds, loans, cards and accounts in that order, yet the rows come out
            // as account, card, loan, fund.
            session(
                """{"investmentFunds":[{"number":"F-1","productId":{"id":"f1"},"name":{"source":"Fund"}}],
                   "loans":[{"number":"L-1","productId":{"id":"l1"},"name":{"source":null}}],
                   "cards":[{"alias":"Visa","maskedPan":"**** 1234","productId":{"id":"c1"}}],
                   "accounts":[{"number":"PL-1","accountId":{"id":"a1"},"productId":{"id":"p1"},"name":{"source":"Konto"}}]}"""
            )
        }).get()
        // The alert's product info points at c1, which is the card's product id.
        val cardAlert = AlertConfigurationModel("x1", "T", "Card payment", null, true, null, AlertProductInfo("c1"), null)
        // Everything delegates to the default bridge except observeAlertsState, which returns the
        // single card alert.
        val bridge = object : DalteDorBridge by DalteDorBridge.DalteDorBridgeImpl() {
            override fun observeAlertsState() =
                Result2.Success(AlertConfigurationByCustomerIdModel(null, listOf(cardAlert), LinksModel(null, null, null, null)))
        }

        // single() fails unless the use case's flow emits exactly once; runBlocking waits for it.
        val home = runBlocking { GetDalteDorHomeDataUseCase(repository, bridge, UnconfinedIoDispatchers).prepare(Unit).single() }

        // The account row takes its id from accountId (a1), not productId (p1). The card row shows
        // alias and masked pan, and the loan's null name source becomes an empty name. Copy blanks
        // the alert fields so only name, number, id and type are compared.
        assertEquals(
            listOf(
                AlertHomeProductModel("Konto", "PL-1", "a1", type = AlertHomeProductType.ACCOUNT),
                AlertHomeProductModel("Visa", "**** 1234", "c1", type = AlertHomeProductType.CARD),
                AlertHomeProductModel("", "L-1", "l1", type = AlertHomeProductType.LOANS),
                AlertHomeProductModel("Fund", "F-1", "f1", type = AlertHomeProductType.FUNDS),
            ),
            home.map { it.copy(isEdited = false, enabledAlertsCount = 0, alerts = emptyList()) }
        )
        // Only the card at index 1 is marked edited, because its id c1 matches the alert's product
        // id.
        assertEquals(listOf(false, true, false, false), home.map { it.isEdited })
        // The card counts the one enabled alert matched to it.
        assertEquals(1, home[1].enabledAlertsCount)
    }

    @Test
    fun `a global position without product lists gives no products`() {
        // With "{}" no product list is present, and getAlerts returns an empty list rather than
        // failing.
        assertEquals(emptyList<AlertHomeProductModel>(), PolandProductsRepositoryImpl(session("{}")).getAlerts())
    }
}
