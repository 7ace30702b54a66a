/*
 * Detail row that, like the authorized-balance row, defaults its nullable component to a string.
 */
package app.accountoptions

data class AccountDetailBookBalance(
    override val title: String = "productDetailLabelBookBalanceTitle",
    val subtitle: String = "productDetailLabelBookBalanceSubtitle",
    val component: String? = "productDetailLabelBookBalanceIconTooltip"
) : AccountDetail
