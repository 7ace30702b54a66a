package poland.transfer

import app.transfer.model.SpecialPricesInfo
import com.calnono.one.pl.sendmoney.domain.model.transfer.FinalFeeServiceIdTypeModel
import com.calnono.one.pl.sendmoney.domain.model.transfer.SpecialPricesTransactionType

/**
 * Response holder to send the special prices information
 */
data class PolandSpecialPricesNoSepaResponse(
    val feeProductList: List<FeeProductModel>,
    val case: FinalFeeServiceIdTypeModel,
    val specialPricesType: SpecialPricesTransactionType?
) : SpecialPricesInfo
