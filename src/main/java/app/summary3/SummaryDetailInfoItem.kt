/*
 * Info row model for the summary detail list: a required title with optional subtitles,
 * description, action, embedding flags, extra info and accessibility texts; ovals and separators
 * are shown by default.
 */
package app.summary3

import share.ShareableItem

/**
 * The default shareableText is fixed when the item is built, and a null subTitle prints as null,
 * e.g. "Fee: null" plus a newline. copy() keeps the earlier text unless it is passed again, and
 * the click listener runs with this item as its receiver.
 */
data class SummaryDetailInfoItem(
    val title: CharSequence,
    val subTitle: CharSequence? = null,
    val subSubTitle: CharSequence? = null,
    val subTitleTextSize: Int? = null,
    val description: CharSequence? = null,
    val descriptionTag: CharSequence? = null,
    val actionTitle: CharSequence? = null,
    val isEmbeddedTop: Boolean? = null,
    val isEmbeddedBottom: Boolean? = null,
    val showOval: Boolean = true,
    val showSeparators: Boolean = true,
    val extraInfo: List<SummaryDetailExtraInfo>? = null,
    val contentPaddingBottom: Int? = null,
    val accessibilityTitle: CharSequence? = null,
    val accessibilitySubTitle: CharSequence? = null,
    val accessibilitySubSubTitle: CharSequence? = null,
    val accessibilityDescription: CharSequence? = null,
    val accessibilityActionTitle: CharSequence? = null,
    val accessibilityAccount: CharSequence? = null,
    val tagIDSuffix: String? = null,
    override val shareableText: String = "$title: $subTitle\n",
    val onActionClickListener: (SummaryDetailInfoItem.() -> Unit)? = null
) : SummaryDetailItem, ShareableItem
