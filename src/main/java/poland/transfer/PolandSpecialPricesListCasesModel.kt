/*
 * Immutable counterpart holding an optional fee case and taxes amount, both null by default.
 */
package poland.transfer

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.sendmoney.domain.model.transfer.FinalFeeServiceIdTypeModel

data class PolandSpecialPricesListCasesModel (
    val case: FinalFeeServiceIdTypeModel? = null,
    val taxesAmount: AmountModel? = null
)
