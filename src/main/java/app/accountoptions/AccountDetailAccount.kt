/*
 * Detail row whose fields all default to fixed strings; its component, unlike most rows, is
 * non-null.
 */
package app.accountoptions

data class AccountDetailAccount(
    override val title: String = "productDetailLabelIbanTitle",
    val subtitle: String = "productDetailLabelIbanSubtitle",
    val component: String = "accountDetailBtnShare"
) : AccountDetail
