/*
 * Concrete ProductOneBaseDTO that adds nothing, so its only behaviour is the inherited range
 * check.
 */
package com.calnono.one.publicfiles.accountsinfo.model

import androidx.annotation.Keep

@Keep
@Suppress("unused")
class ProductOnePaymentDTO(type: String?,
						   subtypeFrom: Int,
						   subtypeTo: Int
) : ProductOneBaseDTO(type,subtypeFrom,subtypeTo)
