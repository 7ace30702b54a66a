/*
 * Detail row with a title, an editable value, an icon resource id, and an optional click callback
 * paired with an optional tracker event.
 */
package app.rallatix.items

import com.calnono.one.rallatix.domain.tracker.QuavaVioTrackerTag

data class QuavaVioDetailActionItem(
    override val title: CharSequence,
    override val tag: String?,
    var value: CharSequence,
    val icon: Int,
    val trackerTag: QuavaVioTrackerTag.QuavaVioDetail.Event?,
    val onClickAction: ((CharSequence, QuavaVioTrackerTag.QuavaVioDetail.Event) -> Unit)?
) : QuavaVioDetailItem
