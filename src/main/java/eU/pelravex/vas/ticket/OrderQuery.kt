/*
 * Parcelable order id plus free-form params, written as raw values.
 */
package eu.pelravex.vas.ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class OrderQuery(
    val orderId: Long,
    val params: @RawValue HashMap<String, Any?>
) : Parcelable
