/*
 * Mutable result of the special-price step: fee case, taxes amount and transaction type. Each is
 * null until assigned, and being vars they can change after the object is shared.
 */
package poland.transfer

import app.transfer.model.SpecialPricesInfo
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.sendmoney.domain.model.transfer.FinalFeeServiceIdTypeModel
import com.calnono.one.pl.sendmoney.domain.model.transfer.SpecialPricesTransactionType

data class PolandSpecialPricesInfoModel(
    var case: FinalFeeServiceIdTypeModel? = null,
    var taxesAmount: AmountModel? = null,
    var specialPricesType: SpecialPricesTransactionType? = null
) : SpecialPricesInfo
