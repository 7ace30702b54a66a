package poland.transfer

import app.transfer.model.SpecialPricesInfo
import com.calnono.one.pl.sendmoney.domain.model.transfer.SpecialPricesTransactionType

/**
 * Response holder to send the special prices information
 */
data class PolandSpecialPricesResponse(
    override val showSpecialPrices: Boolean = true,
    val listCases: List<PolandSpecialPricesListCasesModel> = listOf(),
    val specialPricesType: SpecialPricesTransactionType? = null
) : SpecialPricesInfo
