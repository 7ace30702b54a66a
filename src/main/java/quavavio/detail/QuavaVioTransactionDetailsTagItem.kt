/*
 * Detail row like the plain row, but its value carries a TagType2 given as its default state.
 */
package quavavio.detail

import com.calnono.flame.components.view.v2.text.tag.TagType2

data class QuavaVioTransactionDetailsTagItem(
    val title: CharSequence,
    val titleTag: CharSequence,
    val titleContentDescription: CharSequence,
    val value: CharSequence,
    val stateByDefault: TagType2
) : QuavaVioDetailItem
