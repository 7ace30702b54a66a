/*
 * Exposes the zloty currency model as a top-level value.
 */
package app.currency2

import com.calnono.one.domain.model.common.CurrencyModel

val zloty = CurrencyModel.ZLOTY
