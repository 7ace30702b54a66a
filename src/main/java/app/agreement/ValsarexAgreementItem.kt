/*
 * Agreement record where only approved and contentId must be given; every other field has a
 * default, most of them null.
 */
package app.agreement

data class ValsarexAgreementItem(
    val id: Long? = null,
    val payId: String? = null,
    val appId: String = "your-app-id",
    val account: String? = null,
    val accountOwner: String? = null,
    val approved: Boolean,
    val contentId: Long,
    val contentTitle: String? = null,
    val createdDate: String? = null,
)
