package pl.rentanor.navigation

import app.config.NodeLookup
import app.config.SettingsStore
import app.customer.context.CustomerContextProvider
import app.navigation2.ZenrerexNavigationInterpreter
import app.navigation23.NavigationDataResolver
import app.port.AccountQueryPort
import app.store.MapStore
import app.transfer.repository.GartaZaRepository as TransferRepository
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.BooleanData
import com.calnono.one.domain.feature.transfer.TransferPredefinedData
import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.calnono.one.domain.feature.transfer.TransferSendType
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.pl.sendmoney.common.PolandSendMoneyNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import navigation.handler.CompositeNavigationDataHandlerProvider
import navigation.handler.compositeInterpreter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import sca.scenario.ScaScenarioSource
import switches2.SwitchesRepository
import telvera.GartaZaRepository

class PolandSendMoneyNavigatorTest {

    private val store = MapStore()
    private val domestic = mutableListOf<Any?>()
    private val settings = fake<SettingsStore> { _, _ -> false }
    private val scaScenario = fake<ScaScenarioSource> { _, _ -> AvailabilityType.AVAILABLE }

    private fun dataHandler(contextType: ContextTypeModel) = CompositeNavigationDataHandlerProvider.createComposite(
        offerNavigationDataHandler = ZenrerexNavigationInterpreter(settings, fake<GartaZaRepository> { _, _ -> null }),
        coreNavigationDataHandler = fake<NavigationDataResolver> { _, _ -> null },
        featureNavigationDataHandler = setOf(
            PolandSendMoneyNavigatorFactory.newInstance(
                fake<CustomerContextProvider> { _, _ -> contextType },
                settings,
                fake<AccountQueryPort> { name, args -> if (name == "setDomestic") domestic += args[0]; null },
                scaScenario,
                store,
            )
        ),
        appConfigRepository = fake<NodeLookup>(),
    )

    @Test
    fun theRegularNationalTransferOpensWithItsPresetStoredForTheTransferScreens() {
        val features = setOf(
            SendMoneyNavigationOptionProvider(
                fake<TransferRepository> { _, _ -> AvailabilityType.AVAILABLE },
                fake<SwitchesRepository> { _, _ -> AvailabilityType.AVAILABLE },
                scaScenario,
            )
        )
        val interpreter = compositeInterpreter(
            features, AvailabilityType.NOT_ENABLED, settings, dataHandler = dataHandler(ContextTypeModel.INDIVIDUAL),
        )

        val option = interpreter.interpret(PolandSendMoneyNavigation.SEND_MONEY_NATIONAL_REGULAR_TRANSFER, null)!!

        val preset = TransferPredefinedData(
            transferSendType = TransferSendType.NEW_SEND,
            restrictedTransferSendDateType = TransferSendDateType.REGULAR,
            isFromSeparatedFlow = true,
        )
        assertEquals(AvailabilityType.AVAILABLE, option.availabilityType)
        assertEquals(preset, option.navigationData)
        assertSame(option.navigationData, store.get<TransferPredefinedData>(TransferPredefinedData::class.java.canonicalName!!))
    }

    @Test
    fun payeeCreationPassesItsFlagOnAndTaxTransfersAreBlockedForCompanies() {
        val flag = BooleanData(false)
        assertSame(flag, dataHandler(ContextTypeModel.INDIVIDUAL).resolveData(SendMoneyNavigation.SEND_MONEY_CREATE_PAYEE, flag))
        assertEquals(listOf<Any?>(false), domestic)

        assertEquals(BooleanData(true), dataHandler(ContextTypeModel.INDIVIDUAL).resolveData(PolandSendMoneyNavigation.TAX_TRANSFER, null))
        assertEquals(BooleanData(false), dataHandler(ContextTypeModel.COMPANY).resolveData(PolandSendMoneyNavigation.TAX_TRANSFER, null))
    }
}
