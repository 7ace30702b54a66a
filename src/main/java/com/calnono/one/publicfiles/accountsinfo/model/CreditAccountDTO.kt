/*
 * Pairs a credit account type with its subtype, both optional strings, and lists them in toString.
 */
package com.calnono.one.publicfiles.accountsinfo.model

import androidx.annotation.Keep

@Keep
data class CreditAccountDTO(
	val type: String? = null,
	val subtype: String? = null
) {
	override fun toString(): String {
		return "CreditAccountDTO{" +
				"type='" + type + '\'' +
				", subtype='" + subtype + '\'' +
				'}'
	}
}
