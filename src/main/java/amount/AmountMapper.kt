package amount

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.data.remote.pg.dto.PolandAmountDTO

/**
 * Maps the API's amount to the domain amount: the value in its own currency, the currency known by
 * its code (empty symbol, as the mappers beside it build their currencies).
 */
object AmountMapper {
    fun map(dto: PolandAmountDTO): AmountModel = AmountModel(dto.value, CurrencyModel.of(dto.currencyCode.code, ""))
}
