package currency

import com.calnono.one.pl.data.remote.common.dto.PolandCurrencyTypeDTO
import com.calnono.one.sanlibrary.v3.common.dto.type.CurrencyType

/**
 * Reads a Polish currency type as the shared CurrencyType by its code (CurrencyType.parse; an unknown
 * code gives OTHER).
 */
object CurrencyTypeMapper {
    fun mapCurrencyType(currencyType: PolandCurrencyTypeDTO): CurrencyType = CurrencyType.parse(currencyType.code)
}
