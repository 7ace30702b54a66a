/*
 * Detail row with default title and subtitle strings and no component unless one is passed.
 */
package app.accountoptions

data class AccountDetailDescription(
    override val title: String = "productDetailLabelDescriptionTitle",
    val subtitle: String = "productDetailLabelDescriptionSubtitle",
    val component: String? = null
) : AccountDetail
