/*
 * Builds the option provider from three fakes that each answer with a different availability, so
 * every result shows which source it came from. The test also shows that missing navigation data
 * is replaced by the separated-flow preset while given data is passed through, and that a
 * navigation outside send money yields no option.
 */
package pl.rentanor.navigation

import app.transfer.repository.GartaZaRepository
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.feature.transfer.TransferPredefinedData
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.sendmoney.common.PolandSendMoneyNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import sca.scenario.ScaScenarioSource
import switches2.SwitchesRepository

class SendMoneyNavigationOptionProviderTest {

    /**
     * A marker with no content, used to check by identity that given data is passed on untouched.
     */
    private object Data : NavigationData

    /**
     * The three sources answer AVAILABLE, NOT_ENABLED and NOT_AVAILABLE_VISIBLE, in the order they
     * are passed in.
     */
    private val provider = SendMoneyNavigationOptionProvider(
        fake<GartaZaRepository> { _, _ -> AvailabilityType.AVAILABLE },
        fake<SwitchesRepository> { _, _ -> AvailabilityType.NOT_ENABLED },
        fake<ScaScenarioSource> { _, _ -> AvailabilityType.NOT_AVAILABLE_VISIBLE },
    )

    @Test
    fun eachTransferTakesItsSourceAndMissingDataBecomesTheSeparatedFlowPreset() {
        // Called with null data, the national transfer gets a preset with only isFromSeparatedFlow
        // set to true, and the availability of the first source.
        val national = provider.resolveOption(PolandSendMoneyNavigation.SEND_MONEY_NATIONAL_TRANSFER, null)!!
        assertEquals(AvailabilityType.AVAILABLE, national.availabilityType)
        assertEquals(TransferPredefinedData(isFromSeparatedFlow = true), national.navigationData)
        // The internal transfer takes the second source's availability and keeps the Data object
        // as its navigation data.
        val internal = provider.resolveOption(PolandSendMoneyNavigation.SEND_MONEY_NATIONAL_REGULAR_INTERNAL_TRANSFER, Data)!!
        assertEquals(AvailabilityType.NOT_ENABLED, internal.availabilityType)
        assertSame(Data, internal.navigationData)
        assertEquals(
            AvailabilityType.NOT_AVAILABLE_VISIBLE,
            provider.resolveOption(SendMoneyNavigation.SEND_MONEY_EDIT_SCHEDULED_AND_PERIODIC, Data)!!.availabilityType,
        )
        // Global search is not a send-money navigation, so the provider returns null for it.
        assertNull(provider.resolveOption(CoreNavigation.GLOBAL_SEARCH, Data))
    }
}
