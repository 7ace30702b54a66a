/*
 * Converts a Poland currency DTO into a shared CurrencyDTO by mapping its currency type through
 * CurrencyTypeMapper.
 */
package pg.mapping

import com.calnono.one.pl.data.remote.common.dto.PolandCurrencyDTO
import com.calnono.one.sanlibrary.v3.common.dto.CurrencyDTO
import currency.CurrencyTypeMapper

object CurrencyMapper {

    fun mapCurrency(currencyDTO: PolandCurrencyDTO) =
        CurrencyDTO.create(CurrencyTypeMapper.mapCurrencyType(currencyDTO.currencyType))
}
