/*
 * Decides whether a send-money target is offered, and with what data, by mapping the target to an
 * availability value from one of three sources. Standard, international, national and national
 * regular transfers read the transfer repository. The internal regular transfer reads the switches
 * repository, and editing scheduled or periodic orders reads the SCA scenario source. Targets with
 * no mapping, or whose source returns a null availability, produce no option.
 */
package pl.rentanor.navigation

import app.navigation23.NavigationOptionResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.feature.transfer.TransferPredefinedData
import com.calnono.one.pl.sendmoney.common.PolandSendMoneyNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.transfer.repository.GartaZaRepository
import sca.scenario.ScaScenarioSource
import switches2.SwitchesRepository

@ContributesMultibinding(AppScope::class)
class SendMoneyNavigationOptionProvider(
    private val transferRepository: GartaZaRepository,
    private val internalTransferRepository: SwitchesRepository,
    private val editStandingOrderRepository: ScaScenarioSource
) : NavigationOptionResolver {

    override fun resolveOption(
        navigation: InternalNavigation,
        navigationData: NavigationData?
    ): NavigationOption? {
        val availabilityType = when (navigation) {
            SendMoneyNavigation.SEND_MONEY_TRANSFER,
            PolandSendMoneyNavigation.SEND_MONEY_TRANSFER,
            PolandSendMoneyNavigation.SEND_MONEY_INTERNATIONAL_TRANSFER,
            PolandSendMoneyNavigation.SEND_MONEY_NATIONAL_TRANSFER,
            PolandSendMoneyNavigation.SEND_MONEY_NATIONAL_REGULAR_TRANSFER -> transferRepository.getAvailability()
            PolandSendMoneyNavigation.SEND_MONEY_NATIONAL_REGULAR_INTERNAL_TRANSFER ->
                internalTransferRepository.getAvailability()
            SendMoneyNavigation.SEND_MONEY_EDIT_SCHEDULED_AND_PERIODIC ->
                editStandingOrderRepository.availabilityType
            else -> null
        }
        return availabilityType?.let {
            // When the caller passes no data, a default TransferPredefinedData marked as coming
            // from a separated flow is attached, so every returned option carries data.
            val data = navigationData ?: TransferPredefinedData(isFromSeparatedFlow = true)
            NavigationOption(navigation, data, it)
        }
    }
}
