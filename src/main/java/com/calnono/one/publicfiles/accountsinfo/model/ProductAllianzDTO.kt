/*
 * Describes an Allianz product by type and a subtype range from subtype_from and subtype_to.
 * Unlike ProductOneBaseDTO, the bounds stay strings and nothing here checks a subtype against
 * them.
 */
package com.calnono.one.publicfiles.accountsinfo.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductAllianzDTO(
	val type: String? = null,
	@SerializedName("subtype_from")
	val subtypeFrom: String? = null,
	@SerializedName("subtype_to")
	val subtypeTo: String? = null
) {
	override fun toString(): String {
		return "ProductAllianzDTO{" +
				"type='" + type + '\'' +
				", subtypeFrom='" + subtypeFrom + '\'' +
				", subtypeTo='" + subtypeTo + '\'' +
				'}'
	}
}
