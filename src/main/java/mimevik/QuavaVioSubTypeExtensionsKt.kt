/*
 * Only GOAL and COMPANY_GOAL return true; any other subtype value returns false.
 */
package mimevik

import com.calnono.one.domain.type.rallatix.QuavaVioSubType
import com.calnono.one.pl.domain.rallatix.PolandQuavaVioSubType

fun QuavaVioSubType.isGoalSubType(): Boolean {
    return when (this) {
        PolandQuavaVioSubType.GOAL,
        PolandQuavaVioSubType.COMPANY_GOAL -> true

        else -> false
    }
}
