/*
 * Arrow row for settings whose title, description and icon default to fixed key strings; arrowIcon
 * just returns icnArrowRight.
 */
package personaldata.model

import app.settings.model.ArrowRow

data class CorrespondenceAddress(
    override val title: String = "personalDataTitleCorrespondenceAddress",
    override val description: String = "personalDataDescriptionCorrespondenceAddress",
    val icnArrowRight: String = "personalDataIcnArrowCorrespondenceAddress"
) : ArrowRow {
    override val arrowIcon: String
        get() = icnArrowRight
}
