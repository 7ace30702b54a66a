/*
 * Concrete ProductOneBaseDTO that adds only a readable toString to the inherited range matching.
 */
package com.calnono.one.publicfiles.accountsinfo.model

import androidx.annotation.Keep

@Keep
@Suppress("unused")
class ProductOneSecurityDTO(type: String?,
							subtypeFrom: Int,
							subtypeTo: Int
) : ProductOneBaseDTO(type, subtypeFrom, subtypeTo) {
	/**
	 * Prints the integer bounds quoted like strings, for example subtypeFrom='3'.
	 */
	override fun toString(): String {
		return "ProductOneSecurityDTO{" +
				"type='" + type + '\'' +
				", subtypeFrom='" + subtypeFrom + '\'' +
				", subtypeTo='" + subtypeTo + '\'' +
				'}'
	}
}
