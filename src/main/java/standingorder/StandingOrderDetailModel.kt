/*
 * Holds the details of one standing order. These include the debtor and creditor IBANs, the
 * beneficiary, the amount with optional VAT and origin-account amounts, and optional start, end
 * and next-execution dates with periodicity.
 */
package standingorder

import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import java.util.Date
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel

/**
 * subject and typeOfTransfer are nullable but have no default, so callers must pass them
 * explicitly. isInternalTransfer defaults to false.
 */
data class StandingOrderDetailModel(
    val standingOrderAccountId: String,
    val originAccountAlias: String,
    val creditorAccount: IbanModel,
    val beneficiaryName: String,
    val debtorAccount: IbanModel,
    val amount: AmountModel,
    val vatAmount: AmountModel? = null,
    val subject: String?,
    val countryDestinationFunds: CountryInfoModel? = null,
    val standingOrderStartDate: Date? = null,
    val standingOrderEndDate: Date? = null,
    val standingOrderNextExecutionDate: Date? = null,
    val currencyInfoModel: CurrencyInfoModel? = null,
    val standingOrderPeriodicityType: PeriodicityType? = null,
    val typeOfTransfer: StandingOrderType?,
    val originAccountAmount: AmountModel? = null,
    val holder: String? = null,
    val isInternalTransfer: Boolean = false
)
