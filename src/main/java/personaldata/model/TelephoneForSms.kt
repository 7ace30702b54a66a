/*
 * Arrow row whose title, description and icon default to fixed key strings; arrowIcon just returns
 * icnArrowRight.
 */
package personaldata.model

import app.settings.model.ArrowRow

data class TelephoneForSms(
    override val title: String = "personalDataTitleTelephoneForSms",
    override val description: String = "personalDataDescriptionTelephoneForSms",
    val icnArrowRight: String = "personalDataIcnArrowTelephoneForSms"
) : ArrowRow {
    override val arrowIcon: String
        get() = icnArrowRight
}
