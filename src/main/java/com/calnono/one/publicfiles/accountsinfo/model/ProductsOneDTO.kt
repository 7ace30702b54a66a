/*
 * Holds five optional product lists that Gson fills from singular JSON keys such as
 * productOneChat, while the Kotlin properties use plural names; an absent key leaves its list
 * null.
 */
package com.calnono.one.publicfiles.accountsinfo.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductsOneDTO(
    @SerializedName("productOneChat")
    val productsOneChat: List<ProductOneChatDTO>? = null,
    @SerializedName("productOneSecurity")
    val productsOneSecurity: List<ProductOneSecurityDTO>? = null,
    @SerializedName("productOneVIP")
    val productsOneVIP: List<ProductOneVIPDTO>? = null,
    @SerializedName("productOneSafe")
    val productsOneSafe: List<ProductOneSafeDTO>? = null,
    @SerializedName("productOnePayment")
    val productsOnePayment: List<ProductOnePaymentDTO>? = null
) {
    override fun toString(): String {
        // Each list is printed inside single quotes, so a missing list shows as 'null'.
        return "ProductsOneDTO{productsOneChat='$productsOneChat', productsOneSecurity='$productsOneSecurity'" +
            ", productsOneVIP='$productsOneVIP', productsOneSafe='$productsOneSafe'" +
            ", productsOnePayment='$productsOnePayment'}"
    }
}
