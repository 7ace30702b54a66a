/*
 * Abstract base for product entries that match a type code and an inclusive integer subtype range,
 * with bounds defaulting to 0.
 */
package com.calnono.one.publicfiles.accountsinfo.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
abstract class ProductOneBaseDTO (
    val type: String? = null,
    @SerializedName("subtype_from")
	val subtypeFrom: Int = 0,
    @SerializedName("subtype_to")
	val subtypeTo: Int = 0
) {
    /**
     * True when type equals productCode ignoring case and subtype lies in subtypeFrom..subtypeTo
     * inclusive. For example, type "X" with range 3..5 gives true for ("x", 5) and false for ("x",
     * 6). A null type matches only a null code.
     */
    fun isIncluded(productCode: String?, subtype: Int) =
		this.type.equals(productCode, true) &&
				subtype in subtypeFrom..subtypeTo
}
