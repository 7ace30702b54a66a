/*
 * Holds the sign-and-send flag, a selected list item and a challenge string together as one
 * immutable value.
 */
package transfer.packages5

import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel

data class OapAuthorizationIdPackageModel(
    val isSignAndSend: Boolean,
    val selraRioItem: SelraRioItemModel,
    val challenge: String
)
