package app.savings.model

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.type.rallatix.QuavaVioSubType

/**
 * Model that represents a saving product.
 */
data class QuavaVioModel(
    override val id: String,
    val identification: String,
    val alias: String? = "",
    val balance: AmountModel,
    val interestRate: Float? = null,
    val interestRateURL: String? = "",
    val subType: QuavaVioSubType? = null,
    val balanceIncludingPending: AmountModel? = null,
    val pendingBalance: AmountModel? = null,
    val availableBalance: AmountModel? = null,
    val contributionToDate: AmountModel? = null,
    val contributionRemaining: AmountModel? = null,
    val productName: String? = null,
    val maturityDate: String? = null,
    val isHidden: Boolean? = null,
    val currencyModel: CurrencyModel? = null,
    val partenonAccountId: String = ""
) : Identifiable
