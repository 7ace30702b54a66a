/*
 * Detail row holding a value to copy and an optional share callback; the callback takes the value
 * and a non-null event, though trackerTag may be null.
 */
package app.rallatix.items

import com.calnono.one.rallatix.domain.tracker.QuavaVioTrackerTag

data class QuavaVioDetailCopyItem(
    override val title: CharSequence,
    override val tag: String?,
    val value: CharSequence,
    val trackerTag: QuavaVioTrackerTag.QuavaVioDetail.Event?,
    val onClickShare: ((CharSequence, QuavaVioTrackerTag.QuavaVioDetail.Event) -> Unit)?
) : QuavaVioDetailItem
