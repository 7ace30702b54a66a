package com.calnono.one.pl.ui.extension

import com.calnono.one.sanlibrary.v3.common.dto.type.CurrencyType
import app.currency3.CurrencyData

/**
 * Obtain a [CurrencyData] from a [CurrencyType].
 */
fun CurrencyType.toCurrencyUiModel() = CurrencyData.getOrCreate(
  code = name,
  symbol = symbol,
)
