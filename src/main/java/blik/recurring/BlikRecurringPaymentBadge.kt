/*
 * The label text and tag type shown as a badge on a recurring entry.
 */
package blik.recurring

import com.calnono.flame.components.view.v2.text.tag.TagType2

data class BlikRecurringPaymentBadge(
    val text: String,
    val type: TagType2,
)
