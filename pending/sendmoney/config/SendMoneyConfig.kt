/*
 * Supplies the fixed settings for the send-money transfer form: which transfer and send-date types
 * are offered, date limits, allowed input characters, periodicities, and the setups for domestic,
 * SEPA and non-SEPA transfers. Date limits are computed from getToday() on each call, and
 * isAmountRequired reads the injected SettingsStore each time; every other answer is fixed. Every
 * route allows only NOW when currencies differ. The domestic and non-SEPA setups both take their
 * same-currency dates from getSendDateOptions2. Anvil binds this class as the app-scope
 * TransferFormConfig, replacing the binding of TransferFormConfig.Impl.
 */
package sendmoney.config

import app.config.SettingsStore
import injection.config.AppScope
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.calnono.one.pl.sendmoney.common.PolandSendMoneyNavigation
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import com.squareup.anvil.annotations.ContributesBinding
import java.util.Calendar
import sendmoney.model.TransferTypeModel
import transferconfig.CurrencySelectorState
import transferconfig.DomesticTransferConfiguration
import transferconfig.InternationalSepaTransferConfiguration
import transferconfig.NoSepaConfiguration
import transferconfig.TransferFormConfig
import util.extensions.addYearsMonthsDays

@AppScope
@ContributesBinding(
    scope = AppScope::class,
    replaces = [TransferFormConfig.Impl::class]
)
class SendMoneyConfig(
    private val staticAppConfig: SettingsStore
) : TransferFormConfig {

    /**
     * Built once per instance, and every getAccountSelectorModel call returns this same object. It
     * switches on all three SEPA types and all three send-date types, independently of
     * getSepaTypeEnabledMap and getSepaTypeAvailability below.
     */
    private val accountSelectorModel = TransferTypeModel(
        mapOf(
            TransferSepaTypeModel.NATIONAL_TRANSFER to true,
            TransferSepaTypeModel.INTERNATIONAL_SEPA_TRANSFER to true,
            TransferSepaTypeModel.INTERNATIONAL_NO_SEPA_TRANSFER to true
        ),
        mapOf(
            TransferSendDateType.NOW to true,
            TransferSendDateType.SCHEDULED to true,
            TransferSendDateType.REGULAR to true
        )
    )

    override fun getAccountSelectorModel(): TransferTypeModel {
        return accountSelectorModel
    }

    override fun isOwnAccountAllowed() = false
    override fun isRecurrenceEnabled() = false
    /**
     * Looked up in SettingsStore on each call rather than stored at construction.
     */
    override fun isAmountRequired() = staticAppConfig.getBoolean("enableAddFavouritesToSendMoney")
    override fun isFeesEnabled() = true
    override fun isPeriodicEnabled() = true

    // Characters accepted in free-text input, including Polish diacritics
    override fun getAllowedCharactersRegex() =
        "^([ 0-9A-Za-z\u0105\u0107\u0119\u0142\u0144\u00f3\u015b\u017a\u017c\u0104\u0106\u0118\u0141\u0143\u00d3\u015a\u0179\u017b\\`!@#\$%^&*_+\\-=\\(\\)\\[\\]{};:,.?\\/\u2013\\\\]*)\$"

    /**
     * Starts from getToday() with a zero-day offset, so the earliest selectable date is today
     * itself.
     */
    override fun getMinDate(): Calendar {
        return getToday().addYearsMonthsDays(days = 0)
    }

    /**
     * The latest date is one year ahead less one day: starting on the 15th of a month, the limit
     * is the 14th of that month next year.
     */
    override fun getMaxDate(): Calendar {
        return getToday().addYearsMonthsDays(years = 1, days = -1)
    }

    /**
     * Uses the same one-year-less-one-day offset as getMaxDate, but computes it separately, so
     * changing one method does not change the other.
     */
    override fun getLastDate(): Calendar {
        return getToday().addYearsMonthsDays(years = 1, days = -1)
    }

    override fun getDaysAhead() = 140
    override fun getDaysPast() = 80

    /**
     * Builds a new list on each call, in the order shown.
     */
    override fun getPeriodicities() = listOf(
        PeriodicityType.DAILY,
        PeriodicityType.WEEK,
        PeriodicityType.MONTHLY,
        PeriodicityType.BIMONTHLY,
        PeriodicityType.TRIMONTHLY,
        PeriodicityType.ANNUAL
    )

    /**
     * Different-currency SEPA transfers can only be sent now, while same-currency ones also allow
     * scheduled and regular dates; the domestic and non-SEPA setups do not offer regular dates.
     */
    override fun getInternationalSepaConfiguration() = InternationalSepaTransferConfiguration(
        showFeesAlert = false,
        currencySelectorState = CurrencySelectorState.Visible,
        differentCurrencyDateOptions = listOf(TransferSendDateType.NOW),
        sameCurrencyDateOptions = listOf(
            TransferSendDateType.NOW,
            TransferSendDateType.SCHEDULED,
            TransferSendDateType.REGULAR
        )
    )

    /**
     * Takes its same-currency dates from getSendDateOptions2, so editing that method also changes
     * this route and the domestic one.
     */
    override fun getNoSepaConfiguration() = NoSepaConfiguration(
        isCountrySelectorVisible = true,
        bicOrSwiftRegex = "^([0-9A-Za-z])$".toRegex(),
        differentCurrencyDateOptions = listOf(TransferSendDateType.NOW),
        sameCurrencyDateOptions = getSendDateOptions2(),
        bicOrSwiftValidationRequired = true,
        showExchangeRate = true
    )

    override fun getDomesticConfiguration() = DomesticTransferConfiguration(
        isCountrySelectorVisible = false,
        showFeesAlert = false,
        showExchangeRate = true,
        currencySelectorState = CurrencySelectorState.Gone,
        differentCurrencyDateOptions = listOf(TransferSendDateType.NOW),
        sameCurrencyDateOptions = getSendDateOptions2()
    )

    override fun getInternalNavigation(): InternalNavigation = PolandSendMoneyNavigation.SEND_MONEY_NATIONAL_TRANSFER

    /**
     * Returns a new map on each call. National and non-SEPA transfers are true here and SEPA is
     * false, which differs from both getSepaTypeAvailability and the account selector model.
     */
    override fun getSepaTypeEnabledMap() = mapOf(
        TransferSepaTypeModel.NATIONAL_TRANSFER to true,
        TransferSepaTypeModel.INTERNATIONAL_SEPA_TRANSFER to false,
        TransferSepaTypeModel.INTERNATIONAL_NO_SEPA_TRANSFER to true
    )

    override fun getSepaTypeAvailability() = mapOf(
        TransferSepaTypeModel.NATIONAL_TRANSFER to false,
        TransferSepaTypeModel.INTERNATIONAL_SEPA_TRANSFER to true,
        TransferSepaTypeModel.INTERNATIONAL_NO_SEPA_TRANSFER to true
    )

    /**
     * Shared by getNoSepaConfiguration and getDomesticConfiguration for same-currency send dates;
     * regular transfers are not offered through it.
     */
    override fun getSendDateOptions2() = listOf(
        TransferSendDateType.NOW,
        TransferSendDateType.SCHEDULED
    )

    override var wasModified = false
        private set
    override var wasValidated = false
        private set
}
