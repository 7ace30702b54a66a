/*
 * Formats a product's amount through the aliased formatAmountText helper. By default it uses the
 * default format, the configured currency format, three-quarters scale and million formatting,
 * unless the caller overrides them.
 */
package cardFormat

import app.common.view.formatAmountText as formatAmount
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.presentation.extension.TypeScale
import currency.format.CurrencyFormatConfig
import es.landatec.apps.domain.domain_objects.products.GenericProduct

/**
 * A null amount yields an empty string.
 */
fun GenericProduct.formatAmount(
    typeFormat: TypeFormat = TypeFormat.DEFAULT,
    currencyFormat: CurrencyFormat = CurrencyFormatConfig.currencyFormat,
    typeScale: TypeScale = TypeScale.THREE_QUARTERS_SCALED,
    millionFormat: Boolean = true
): CharSequence = amount?.formatAmount(typeFormat, currencyFormat, typeScale, millionFormat) ?: ""
