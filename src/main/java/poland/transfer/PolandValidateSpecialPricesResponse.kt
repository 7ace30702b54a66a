package poland.transfer

import app.transfer.model.SpecialPricesInfo
import com.calnono.one.pl.sendmoney.domain.model.transfer.SpecialPricesTransactionType

/**
 * Response holder to send the special prices information
 */
data class PolandValidateSpecialPricesResponse(
    override val showSpecialPrices: Boolean,
    val specialPricesType: SpecialPricesTransactionType? = null
) : SpecialPricesInfo
