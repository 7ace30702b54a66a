/*
 * Detail row whose data class equality compares title, subtitle and component together.
 */
package app.accountoptions

data class AccountDetailInterestRate(
    override val title: String = "productDetailLabelInterestRateTitle",
    val subtitle: String = "productDetailLabelInterestRateSubtitle",
    val component: String? = null
) : AccountDetail
