/*
 * Subject row with a title, optional subtitle and action. The action listener runs with the item
 * as its receiver, and the shareable text defaults to title and subtitle.
 */
package app.summary3

import share.ShareableItem

data class SummaryDetailSubjectItem(
    val title: CharSequence,
    val subTitle: CharSequence? = null,
    val actionTitle: CharSequence? = null,
    override val shareableText: String = "$title: $subTitle\n",
    val onActionClickListener: (SummaryDetailSubjectItem.() -> Unit)? = null
) : SummaryDetailItem, ShareableItem
