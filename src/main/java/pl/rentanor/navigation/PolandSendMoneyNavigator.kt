/*
 * Supplies the NavigationData that goes with a send-money navigation target. resolveData
 * dispatches on the target's enum type: Poland-specific targets go to resolvePolandNavigation,
 * shared send-money targets go to resolveSendMoneyNavigation, and anything else yields null.
 * Several branches build a predefined-data object, put it into the shared Store keyed by its
 * class's canonical name (or its binary name when that is null), and return that same object to
 * the caller. Other branches answer with a BooleanData flag read from the customer context, the
 * SCA scenario source or the settings store.
 */
package pl.rentanor.navigation

import app.config.SettingsStore
import app.customer.context.CustomerContextProvider
import injection.config.AppScope
import app.navigation23.NavigationDataResolver
import app.port.AccountQueryPort
import app.store.Store
import com.calnono.one.domain.common.navigation.BooleanData
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.SwitchesData
import com.calnono.one.domain.feature.transfer.TransferPredefinedData
import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.calnono.one.domain.feature.transfer.TransferSendType
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.pl.sendmoney.common.PolandSendMoneyNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import sca.scenario.ScaScenarioSource

@AppScope
@ContributesMultibinding(AppScope::class)
internal class PolandSendMoneyNavigator(
    private val customerRepository: CustomerContextProvider,
    private val staticAppConfig: SettingsStore,
    private val polandValidatePayeesRepository: AccountQueryPort,
    private val editStandingOrderRepository: ScaScenarioSource,
    private val sharedDataInterface: Store
) : NavigationDataResolver {

    /**
     * True only when a context type is present and is not COMPANY. A null context type makes the
     * let yield null, and null == true is false.
     */
    private fun isNotCompanyContext(): BooleanData {
        return BooleanData(customerRepository.getContextType()?.let { it != ContextTypeModel.COMPANY } == true)
    }

    private fun resolvePolandNavigation(navigation: PolandSendMoneyNavigation): NavigationData? {
        return when (navigation) {
            // Tax transfer and split payment both answer with the non-company flag and store
            // nothing.
            PolandSendMoneyNavigation.TAX_TRANSFER,
            PolandSendMoneyNavigation.SPLIT_PAYMENT -> isNotCompanyContext()
            PolandSendMoneyNavigation.SEND_MONEY_NATIONAL_TRANSFER -> {
                TransferPredefinedData(transferSendType = TransferSendType.NEW_SEND, isFromSeparatedFlow = true)
                    .also {
                        // The key comes from the class, not the value. Every
                        // TransferPredefinedData put in this class uses one key, and every
                        // SwitchesData put uses another.
                        sharedDataInterface.put(it::class.java.canonicalName ?: it::class.java.name, it)
                    }
            }
            PolandSendMoneyNavigation.SEND_MONEY_NATIONAL_REGULAR_TRANSFER -> {
                TransferPredefinedData(transferSendType = TransferSendType.NEW_SEND, restrictedTransferSendDateType = TransferSendDateType.REGULAR, isFromSeparatedFlow = true)
                    .also {
                        sharedDataInterface.put(it::class.java.canonicalName ?: it::class.java.name, it)
                    }
            }
            PolandSendMoneyNavigation.SEND_MONEY_INTERNATIONAL_TRANSFER -> {
                TransferPredefinedData(transferSendType = TransferSendType.SEPA_NEW_SEND, isFromSeparatedFlow = true)
                    .also {
                        sharedDataInterface.put(it::class.java.canonicalName ?: it::class.java.name, it)
                    }
            }
            PolandSendMoneyNavigation.SEND_MONEY_NATIONAL_REGULAR_INTERNAL_TRANSFER -> {
                // The internal regular transfer restricts the send date type to REGULAR through
                // SwitchesData rather than TransferPredefinedData.
                SwitchesData(restrictedTransferSendDateType = TransferSendDateType.REGULAR)
                    .also {
                        sharedDataInterface.put(it::class.java.canonicalName ?: it::class.java.name, it)
                    }
            }
            else -> null
        }
    }

    @Suppress("CyclomaticComplexMethod")
    private fun resolveSendMoneyNavigation(
        navigation: SendMoneyNavigation,
        navigationData: NavigationData?
    ): NavigationData? {
        return when (navigation) {
            SendMoneyNavigation.SEND_MONEY_CREATE_PAYEE -> {
                // Payee creation relies on incoming data. When that data is null, validatePayees
                // is skipped and null is returned.
                navigationData?.let { validatePayees(it) }
            }
            SendMoneyNavigation.SEND_MONEY_EDIT_SCHEDULED_AND_PERIODIC -> BooleanData(editStandingOrderRepository.isScaRequired)
            SendMoneyNavigation.SEND_MONEY_REISSUED_FROM_SUMMARY -> {
                TransferPredefinedData(transferSendType = TransferSendType.PAYEE_REISSUED)
                    .also {
                        sharedDataInterface.put(it::class.java.canonicalName ?: it::class.java.name, it)
                    }
            }
            SendMoneyNavigation.SHORTCUT_ACCOUNTS_INTERNALTRANSFERS -> {
                // Stores no date restriction, unlike the REGULAR restriction in the Poland
                // internal regular transfer branch.
                SwitchesData(restrictedTransferSendDateType = null)
                    .also {
                        sharedDataInterface.put(it::class.java.canonicalName ?: it::class.java.name, it)
                    }
            }
            // The flag is read from settings on each call.
            SendMoneyNavigation.SHORTCUT_SENDMONEY -> BooleanData(staticAppConfig.getBoolean("enableOneSendMoneyHome"))
            else -> null
        }
    }

    private fun validatePayees(navigationData: NavigationData): NavigationData {
        // Requires a BooleanData: any other NavigationData type fails the cast with
        // ClassCastException. The flag goes to setDomestic, and the input is returned unchanged.
        polandValidatePayeesRepository.setDomestic((navigationData as BooleanData).value)
        return navigationData
    }

    override fun resolveData(
        navigation: InternalNavigation,
        navigationData: NavigationData?
    ): NavigationData? {
        // Matching by type lets both enums share this one resolver. navigationData is used only on
        // the shared send-money path.
        return when (navigation) {
            is PolandSendMoneyNavigation -> resolvePolandNavigation(navigation)
            is SendMoneyNavigation -> resolveSendMoneyNavigation(navigation, navigationData)
            else -> null
        }
    }
}
