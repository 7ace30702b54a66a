/*
 * Detail row with default title and subtitle; component defaults to null.
 */
package app.accountoptions

data class AccountDetailBic(
    override val title: String = "productDetailLabelBicTitle",
    val subtitle: String = "productDetailLabelBicSubtitle",
    val component: String? = null
) : AccountDetail
