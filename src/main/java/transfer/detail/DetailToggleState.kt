/*
 * Models the two states of a detail toggle, each bundling a number, label, icon and status
 * resource and a visibility flag. toggle flips between the states, and fromValue maps a stored
 * number back to a state.
 */
package transfer.detail

import app.activity.result.DrawableIds
import app.resources5.ResourceIds2

sealed class DetailToggleState(
    val stateValue: Int,
    val labelResource: Int,
    val buttonResource: Int,
    val detailStatus: Int,
    private val visibility: Boolean
) {

    data object DetailOpen : DetailToggleState(
        1,
        ResourceIds2.drawer_detail_summary_showDetailButtonState,
        DrawableIds.ic_drawer_detail_arrow_down,
        ResourceIds2.drawer_detail_summary_showDetailButtonStatus,
        true
    )

    data object DetailClose : DetailToggleState(
        0,
        ResourceIds2.drawer_detail_summary_hideDetailButtonState,
        DrawableIds.ic_drawer_detail_arrow_up,
        ResourceIds2.drawer_detail_summary_hideDetailButtonStatus,
        false
    )

    companion object {
        /**
         * The class is sealed with only two objects, so the else branch means DetailClose, which
         * becomes DetailOpen.
         */
        fun toggle(oldSummaryType: DetailToggleState): DetailToggleState {
            return when (oldSummaryType) {
                is DetailOpen -> DetailClose
                else -> DetailOpen
            }
        }

        /**
         * Only 0 gives DetailClose; any other number, such as 1 or -5, gives DetailOpen.
         */
        fun fromValue(value: Int): DetailToggleState = when (value) {
            0 -> DetailClose
            else -> DetailOpen
        }
    }
}
