/*
 * Pairs a token id with its merchant status, and both may be null.
 */
package app.model.billing

import com.calnono.one.garvovan.domain.model.MerchantStatusModel

data class TokenModel(
    val tokenId: String?,
    val status: MerchantStatusModel?
)
