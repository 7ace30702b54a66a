package com.calnono.one.pl.contactlesspayment.googlepay.data.remote

import android.content.Context
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPay.TOKEN_STATE_ACTIVE
import com.google.android.gms.tapandpay.TapAndPay.TOKEN_STATE_PENDING
import com.google.android.gms.tapandpay.TapAndPayClient
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await

class TapAndPayRemoteDataSource(context: Context) {

    /**
     * The client is created on first use, so constructing this class makes no Play services call.
     */
    private val client: TapAndPayClient by lazy { TapAndPay.getClient(context) }

    /**
     * Returns the stable hardware id reported by the tapandpay client.
     */
    suspend fun getStableHardwareId(): String =
        client.stableHardwareId.await()

    /**
     * Returns the active wallet id reported by the tapandpay client.
     */
    suspend fun getActiveWalletId(): String =
        client.activeWalletId.await()

    /**
     * Iterates over the provided [tokenReferenceIds] and returns the first token
     * whose status is active or pending. Tokens whose status lookup fails are skipped.
     *
     * @param tokenReferenceIds tokens for which the status check should be performed
     * @return first active or pending token, or null if there is none
     */
    suspend fun getFirstActiveTokenStatus(
        cardProvider: Int,
        tokenReferenceIds: Collection<String>
    ): ActiveToken? {
        // Lookups run one at a time in collection order, and firstOrNull stops collecting at the
        // first match, so later ids are never queried. A failed lookup pairs with null and is
        // skipped. An empty collection yields null.
        val active = tokenReferenceIds
            .asFlow()
            .map { referenceId ->
                referenceId to runCatching { client.getTokenStatus(cardProvider, referenceId).await() }.getOrNull()
            }
            .firstOrNull { (_, tokenStatus) ->
                tokenStatus?.tokenState == TOKEN_STATE_ACTIVE
                        || tokenStatus?.tokenState == TOKEN_STATE_PENDING
            }
        // The !! cannot throw, because a null status never passes the active-or-pending check
        // above.
        return active?.let { (referenceId, token) -> ActiveToken(referenceId, token!!.isSelected) }
    }

    suspend fun hasAnyActiveToken(
        cardProvider: Int,
        tokenReferenceIds: Collection<String>
    ): Boolean =
        getFirstActiveTokenStatus(cardProvider, tokenReferenceIds) != null

    data class ActiveToken(val tokenId: String, val isSelected: Boolean)
}
