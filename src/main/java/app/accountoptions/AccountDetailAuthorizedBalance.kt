/*
 * Detail row whose nullable component defaults to a string rather than null; callers may pass null
 * instead.
 */
package app.accountoptions

data class AccountDetailAuthorizedBalance(
    override val title: String = "productDetailLabelAuthorizedBalanceTitle",
    val subtitle: String = "productDetailLabelAuthorizedBalanceSubtitle",
    val component: String? = "productDetailLabelAuthorizedBalanceIconTooltip"
) : AccountDetail
