/*
 * Checks routing in a CompositeNavigationDataHandler holding one SendMoneyNavigationDataProvider.
 * Reissued-transfer and internal-transfer data are written to a shared store and returned.
 * Anything else falls through to a core resolver that returns null and logs the navigation. The
 * store is read back through the same delegate the transfer form uses.
 */
package sendmoney.navigation2

import app.config.NodeLookup
import app.config.SettingsStore
import app.navigation2.ZenrerexNavigationInterpreter
import app.navigation23.NavigationDataResolver
import app.store.MapStore
import app.store.Store
import app.store.StoreHolder
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.SwitchesData
import com.calnono.one.domain.feature.transfer.TransferPredefinedData
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.main.PredefinedDataDelegate
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import navigation.handler.CompositeNavigationDataHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import telvera.GartaZaRepository
import java.math.BigDecimal

/** A reissued transfer's data reaches the transfer form through the app's composite navigation data handler. */
class SendMoneyNavigationDataProviderTest {

    /**
     * The store is shared by the provider and the Form reader below; it is new per test, so the
     * second test starts empty.
     */
    private val store = MapStore()
    /**
     * Logs every navigation that reaches the core resolver; the cast assumes only
     * SendMoneyNavigation values arrive.
     */
    private val coreAnswers = mutableListOf<SendMoneyNavigation>()
    private val handler = CompositeNavigationDataHandler(
        ZenrerexNavigationInterpreter(fake<SettingsStore>(), fake<GartaZaRepository>()),
        object : NavigationDataResolver {
            override fun resolveData(navigation: com.calnono.one.domain.common.navigation.InternalNavigation,
                                     navigationData: com.calnono.one.domain.common.navigation.NavigationData?) =
                null.also { coreAnswers += navigation as SendMoneyNavigation }
        },
        setOf(SendMoneyNavigationDataProvider(store)),
        fake<NodeLookup>(),
    )

    /**
     * Reads predefinedData through PredefinedDataDelegate from the given store, as the form does.
     */
    private class Form(override val store: Store) : StoreHolder {
        var predefinedData by PredefinedDataDelegate()
    }

    @Test
    fun reissuedTransferDataIsStoredForTheFormAndPassedOn() {
        val data = TransferPredefinedData(recipientAccount = "PL61109010140000071219812874", amount = BigDecimal("12.50"))

        // assertSame: the handler returns the very instance it was given, and the Form then finds
        // an equal value in the store.
        assertSame(data, handler.resolveData(SendMoneyNavigation.SEND_MONEY_REISSUED, data))
        assertEquals(data, Form(store).predefinedData)

        val switches = SwitchesData(account = "1", amount = "5")
        assertSame(switches, handler.resolveData(SendMoneyNavigation.SHORTCUT_ACCOUNTS_INTERNALTRANSFERS, switches))
        // Switch data is stored under its class's canonical name.
        assertEquals(switches, store.get<SwitchesData>(SwitchesData::class.java.canonicalName!!))
        // Both navigations were handled by the provider, so none reached the core resolver.
        assertEquals(emptyList<SendMoneyNavigation>(), coreAnswers)
    }

    @Test
    fun dataOfAnotherKindOrAnotherNavigationIsNotStoredAndGoesToTheCoreHandler() {
        // Wrong data type for REISSUED, wrong type for internal transfers, and the FROM_SUMMARY
        // navigation all return null.
        assertNull(handler.resolveData(SendMoneyNavigation.SEND_MONEY_REISSUED, SwitchesData(account = "1")))
        assertNull(handler.resolveData(SendMoneyNavigation.SHORTCUT_ACCOUNTS_INTERNALTRANSFERS, TransferPredefinedData()))
        assertNull(handler.resolveData(SendMoneyNavigation.SEND_MONEY_REISSUED_FROM_SUMMARY, TransferPredefinedData()))

        // Nothing was stored, and all three calls reached the core resolver in call order.
        assertNull(Form(store).predefinedData)
        assertNull(store.get<SwitchesData>(SwitchesData::class.java.canonicalName!!))
        assertEquals(
            listOf(SendMoneyNavigation.SEND_MONEY_REISSUED, SendMoneyNavigation.SHORTCUT_ACCOUNTS_INTERNALTRANSFERS,
                SendMoneyNavigation.SEND_MONEY_REISSUED_FROM_SUMMARY),
            coreAnswers
        )
    }
}
