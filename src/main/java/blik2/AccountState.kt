package blik2

import java.math.BigDecimal

/**
 * Data objects give readable toString and stable equals, unlike the plain objects in the sibling
 * classes.
 */
sealed interface AccountState {
    data object BlikAccountLoading : AccountState

    data object BlikAccountNotAvailable : AccountState

    data class BlikAccountStateReady(
        val accountName: String,
        val maskedNumber: String,
        val balance: BigDecimal,
        val currency: String,
    ) : AccountState

}
