package amount

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.data.remote.pg.dto.PolandAmountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAmountDTO

/**
 * Maps the API's amount to the domain amount: the value in its own currency, the currency known by
 * its code (empty symbol, as the mappers beside it build their currencies); and back, for transfer requests.
 */
object AmountMapper {
    fun map(dto: PolandAmountDTO): AmountModel = AmountModel(dto.value, CurrencyModel.of(dto.currencyCode.code, ""))

    /** The domain amount as a transfer request sends it: the value with its currency code. */
    fun toTransferAmount(amount: AmountModel): TransferAmountDTO = TransferAmountDTO(amount.value, amount.currency.code)
}
