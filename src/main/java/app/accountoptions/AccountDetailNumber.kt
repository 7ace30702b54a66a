/*
 * Detail row whose component stays null unless the caller supplies one.
 */
package app.accountoptions

data class AccountDetailNumber(
    override val title: String = "productDetailLabelNumberTitle",
    val subtitle: String = "productDetailLabelNumberSubtitle",
    val component: String? = null
) : AccountDetail
