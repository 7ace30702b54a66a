/*
 * Maps send-money navigation targets to a NavigationOption that carries an availability value read
 * from one of four injected repositories. Every other target gets null. It is contributed to the
 * AppScope set of NavigationOptionResolver bindings, so it sits beside the other resolvers rather
 * than replacing them.
 */
package sendmoney.navigation2

import injection.config.AppScope
import app.navigation23.NavigationOptionResolver
import app.transfer.repository.GartaZaRepository
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import sendmoney.home.SendMoneyHomeRequests
import sendmoney.home.SendMoneyGarvaRenRepository
import switches2.SwitchesRepository

@AppScope
@ContributesMultibinding(scope = AppScope::class)
class NavigationOptionProvider(
    private val transferRepository: GartaZaRepository,
    private val sendMoneyRepository: SendMoneyGarvaRenRepository,
    private val internalTransferRepository: SwitchesRepository,
    private val sendMoneyDetailRepository: SendMoneyHomeRequests
)  : NavigationOptionResolver {

    override fun resolveOption(
        navigation: InternalNavigation,
        navigationData: NavigationData?
    ): NavigationOption? {

        // Each branch reads availability when resolveOption runs, not when the provider is built.
        // The transfer target and the favourite-transfer shortcut share transferRepository. The
        // internal-transfers shortcut reads the SwitchesRepository held in
        // internalTransferRepository, and the received-transaction PDF reads
        // sendMoneyDetailRepository.
        return when (navigation) {
            SendMoneyNavigation.SEND_MONEY_TRANSFER ->{
                val type = transferRepository.getAvailability()
                NavigationOption(navigation,navigationData, type)
            }
            SendMoneyNavigation.SHORTCUT_SENDMONEY -> { val type = sendMoneyRepository.getAvailability()
                NavigationOption(navigation,navigationData, type)
            }
            SendMoneyNavigation.SHORTCUT_ACCOUNTS_FAVORITETRANSFER -> { val type = transferRepository.getAvailability()
                NavigationOption(navigation,navigationData, type)
            }
            SendMoneyNavigation.SHORTCUT_ACCOUNTS_INTERNALTRANSFERS -> { val type = internalTransferRepository.getAvailability()
                NavigationOption(navigation,navigationData, type)
            }
            SendMoneyNavigation.SEND_MONEY_RECEIVED_TRANSACTION_PDF -> { val type = sendMoneyDetailRepository.getAvailability()
                NavigationOption(navigation,navigationData, type)
            }
            else -> {
                // Every navigation not matched above gets null, including other
                // SendMoneyNavigation values such as SEND_MONEY_REISSUED.
                null
            }
        }
    }

}
