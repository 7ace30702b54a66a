package com.calnono.one.pl.valsarex.ui.payment

import java.math.BigDecimal

/**
 * Package-level BigDecimal built from the int 17, so its scale is 0.
 */
val defaultValue: BigDecimal = BigDecimal(17)
