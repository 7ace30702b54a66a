/*
 * Declares how to get a segment name string for a screen segment type.
 */
package segment.labels

import com.calnono.one.domain.type.segment.ScreenSegmentType

interface ScreenSegmentLabelProvider {
    fun getSegmentName(screen: ScreenSegmentType): String
}
