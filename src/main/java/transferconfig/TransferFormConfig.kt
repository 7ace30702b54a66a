/*
 * Gathers the settings a transfer form works from: per-transfer-type configurations, SEPA type
 * maps, date bounds, periodicity and feature switches. TransferFormConfigDefaults offers ready
 * values and derived dates that an implementation can return. Each default takes the config
 * itself, so the date defaults can build on its defaultDate and today. TransferFormConfigImpl is
 * the class Anvil binds to this interface in AppScope.
 */
package transferconfig

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.calnono.one.sendmoney.domain.model.PeriodicDayType
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import util.extensions.addYearsMonthsDays
import util.extensions.copy
import app.featureflag.FeatureFlagReader
import sendmoney.model.TransferTypeModel
import java.util.Calendar
import java.util.Locale

interface TransferFormConfig {
    val internationalSepaConfiguration: InternationalSepaTransferConfiguration
    val sepaTypeAvailability: Map<TransferSepaTypeModel, Boolean>
    val domesticConfiguration: DomesticTransferConfiguration
    val isNoSepaEnabled: Boolean
    val isInstantEnabled: Boolean
    val sendDateOptions: List<TransferSendDateType>
    val maxDaysAhead: Int?
    val isFeeAlertEnabled: Boolean
    val periodicity: PeriodicityType?
    val isPeriodicEnabled: Boolean
    val periodicDays: List<PeriodicDayType>
    val lastDate: Calendar?
    val minDate: Calendar
    val minDays: Int
    val maxDate: Calendar
    val sepaTypeEnabledMap: Map<TransferSepaTypeModel, Boolean>
    val noSepaConfiguration: NoSepaConfiguration
    val allowedSendDateTypes: List<TransferSendDateType>
    val firstAvailableDate: Calendar?
    val today: Calendar
    val maxDays: Int
    val periodicities: List<PeriodicityType>
    val isSepaRequired: Boolean
    val isDefaultAccountSelected: Boolean
    val defaultDate: Calendar
    /**
     * Takes the flag reader per call instead of holding it. The matching default ignores the
     * config and checks a single feature flag.
     */
    fun isHistoricalTransfersEnabled(featureFlags: FeatureFlagReader): Boolean
    val minPeriodDays: Int
    val isSendMoneyEnabled: Boolean
    val isRecurrenceEnabled: Boolean
    val maxPeriodDays: Int
    val isFeesEnabled: Boolean
    val internalNavigation: InternalNavigation
    val feeLimit: Int
    val startDate: Calendar
    val dayOfMonthLimit: Int
    val isOwnAccountAllowed: Boolean
    val isAmountRequired: Boolean
    val accountSelectorModel: TransferTypeModel
    val currencyCode: String

    object TransferFormConfigDefaults {
        fun isHistoricalTransfersEnabled(
            transferFormConfig: TransferFormConfig,
            featureFlags: FeatureFlagReader
        ): Boolean {
            return featureFlags.isEnabled("[CORE] New Send Money Historical Transfers")
        }

        /**
         * These amount, limit and day defaults are fixed values, and none of them reads the config
         * passed in.
         */
        fun getDefaultMinAmount(transferFormConfig: TransferFormConfig) = 20

        fun getDefaultMaxAmount(transferFormConfig: TransferFormConfig) = 50

        fun getDefaultLimit(transferFormConfig: TransferFormConfig) = 50

        fun getDefaultMaxDays(transferFormConfig: TransferFormConfig) = 100

        fun getDefaultMaxPeriodDays(transferFormConfig: TransferFormConfig) = 140

        fun getDefaultPeriodicDays(transferFormConfig: TransferFormConfig) = emptyList<PeriodicDayType>()

        fun isDefaultNoSepaEnabled(transferFormConfig: TransferFormConfig) = true

        fun getDefaultPeriodicity(transferFormConfig: TransferFormConfig) = PeriodicityType.MONTHLY

        /**
         * Returns null, suiting nullable Calendar properties such as lastDate and
         * firstAvailableDate.
         */
        fun getDefaultNullCalendar(transferFormConfig: TransferFormConfig): Calendar? = null

        /**
         * Reads defaultDate, so it cannot itself back defaultDate without recursing. It works on
         * copy() of defaultDate and adds one day, so a defaultDate on day 10 gives day 11.
         */
        fun getDefaultMinDate(transferFormConfig: TransferFormConfig): Calendar {
            return transferFormConfig.defaultDate.copy().addYearsMonthsDays(days = 1)
        }

        fun getDefaultToday(transferFormConfig: TransferFormConfig): Calendar {
            // Reads the config's own today and adds one day to it. An implementation that returns
            // this for today would recurse.
            return transferFormConfig.today.addYearsMonthsDays(days = 1)
        }

        fun isDefaultTrue(transferFormConfig: TransferFormConfig) = true

        /**
         * isDefaultDisabled and isDefaultNotRequired both return false; only the names differ.
         */
        fun isDefaultDisabled(transferFormConfig: TransferFormConfig) = false

        fun isDefaultNotRequired(transferFormConfig: TransferFormConfig) = false

        /**
         * Builds a new list on each call, holding all three send-date types with NOW first.
         */
        fun getDefaultSendDateOptions(transferFormConfig: TransferFormConfig) = listOf(
            TransferSendDateType.NOW, TransferSendDateType.SCHEDULED, TransferSendDateType.REGULAR
        )

        fun getDefaultCalendar(transferFormConfig: TransferFormConfig): Calendar {
            // Returns the current time in the default time zone with the default locale. Unlike
            // the other date defaults, it ignores the config.
            return Calendar.getInstance(Locale.getDefault())
        }
    }

    /**
     * Being abstract, it implements none of the interface members. Anvil contributes it as the
     * AppScope binding for TransferFormConfig.
     */
    @AppScope
    @ContributesBinding(AppScope::class)
    abstract class TransferFormConfigImpl : TransferFormConfig
}
