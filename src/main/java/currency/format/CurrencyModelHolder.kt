package currency.format

import com.calnono.one.domain.model.common.CurrencyModel

/**
 * Provides the current CurrencyModel.
 */
interface CurrencyModelHolder {
    /**
     * Non-null, so every implementer must supply a model.
     */
    val currencyModel: CurrencyModel
}
