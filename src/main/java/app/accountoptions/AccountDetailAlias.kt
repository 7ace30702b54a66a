/*
 * Detail row with default title, subtitle and non-null component strings, all overridable.
 */
package app.accountoptions

data class AccountDetailAlias(
    override val title: String = "productDetailLabelAliasTitle",
    val subtitle: String = "productDetailLabelAliasSubtitle",
    val component: String = "accountDetailBtnEdit"
) : AccountDetail
