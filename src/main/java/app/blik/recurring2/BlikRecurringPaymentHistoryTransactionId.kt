/*
 * Parcelable value pairing a date string with a numeric id, so it can travel in a Bundle.
 */
package app.blik.recurring2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BlikRecurringPaymentHistoryTransactionId(
    val date: String,
    val id: Long,
) : Parcelable
