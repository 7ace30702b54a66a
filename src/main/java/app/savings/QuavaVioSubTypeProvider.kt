package app.savings

import com.calnono.one.pl.domain.rallatix.PolandQuavaVioSubType

/**
 * Declares a single read-only PolandQuavaVioSubType property that each implementation must supply.
 */
interface QuavaVioSubTypeProvider {
    val subType: PolandQuavaVioSubType
}
