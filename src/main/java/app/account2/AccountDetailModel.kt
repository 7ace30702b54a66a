/*
 * Carries the values shown for a single account, such as identifiers, IBAN data, holders,
 * balances, interest and offer, in one data class. Most fields default to null or empty, so
 * callers set only what they have.
 */
package app.account2

import com.calnono.one.accounts.domain.model.CoreOwnershipType
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import java.math.BigDecimal
import es.landatec.apps.domain.domain_objects.products.quavaVio.QuavaVio as QuavaVio2

/**
 * equals, hashCode and copy cover every constructor property, including the var ones, so changing
 * holders, balances, alias or ownershipType after storing an instance in a hash set changes its
 * hash. interestRateAction starts as false rather than null.
 */
data class AccountDetailModel(
    val accountId: String? = null,
    val isMainItem: Boolean = false,
    val accountNumber: IbanModel = IbanModel(),
    val iban: IbanModel = IbanModel(),
    var holders: List<String> = listOf(),
    var mainBalance: AmountModel? = null,
    var availableBalance: AmountModel? = null,
    val authorizedBalance: AmountModel? = null,
    var alias: String = "",
    val description: String? = null,
    var bic: String? = null,
    val withholdingBalance: AmountModel? = null,
    val showableId: String? = null,
    val interestRate: BigDecimal? = null,
    val interestRateAction: Boolean? = false,
    val currentBalance: AmountModel? = null,
    val overDraftLimit: AmountModel? = null,
    val overdraftBalance: AmountModel? = null,
    var realBalance: AmountModel? = null,
    var ownershipType: AccountNameSource? = CoreOwnershipType.NONE,
    var isTheOnlyAccount: Boolean? = null,
    val earningsModel: QuavaVio2? = null,
    val holderOffer: Offer? = null,
    val bankId: Int? = null

)
