/*
 * Reads a currency from styled attributes and resolves it through CurrencyData.getOrCreate, so a
 * known code wins over the symbol and icon that were read.
 */
package app.currency3

import accessibility.getIntegerOrNullValue
import android.annotation.SuppressLint
import android.content.res.TypedArray
import androidx.annotation.StyleableRes
import app.ui.wrapper.FlameImage

/**
 * A null attribute index leaves that value null, and a null or unlisted code yields a new
 * CurrencyData with empty strings for missing values.
 */
@SuppressLint("ResourceType")
fun TypedArray.readCurrency(
    @StyleableRes codeAttr: Int?,
    @StyleableRes symbolAttr: Int?,
    @StyleableRes symbolIconAttr: Int?,
): CurrencyData = CurrencyData.getOrCreate(
    code = codeAttr?.let { getString(it) },
    symbol = symbolAttr?.let { getString(it) },
    icon = symbolIconAttr
        ?.let { getIntegerOrNullValue(it) }
        ?.let { FlameImage.Resource(it) },
)
