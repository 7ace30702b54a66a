/*
 * Bundles three click callbacks for the detail screen: share and edit receive text plus a tracker
 * event, and info receives two texts.
 */
package com.calnono.one.rallatix.ui.feature.details

import com.calnono.one.rallatix.domain.tracker.QuavaVioTrackerTag

internal class QuavaVioDetailActions(
    val onClickShare: (CharSequence, QuavaVioTrackerTag.QuavaVioDetail.Event) -> Unit,
    val onClickEdit: (CharSequence, QuavaVioTrackerTag.QuavaVioDetail.Event) -> Unit,
    val onClickInfo: (CharSequence, CharSequence) -> Unit,
)
