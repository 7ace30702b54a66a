/*
 * Bundles the sign-and-send flag with a list item; the confirmation security level is optional and
 * is null when omitted.
 */
package transfer.packages5

import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel

data class SignSendPackageModel(
    val isSignAndSend: Boolean,
    val selraRioItem: SelraRioItemModel,
    val batchConfirmSecurityLevel: Int? = null
)
