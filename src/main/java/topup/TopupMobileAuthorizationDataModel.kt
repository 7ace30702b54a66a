/*
 * Top-up authorization data: amount, debit account, title, target number and recipient trust flag.
 */
package topup

data class TopupMobileAuthorizationDataModel(
    val creditAmountValue: Int,
    val debitAccountModel: TopupBankAccountModel,
    val title: String,
    val phoneToTopup: String,
    val recipientTrusted: Boolean
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and every copy starts with
     * null.
     */
    var selectedAccount: TopupBankAccountModel? = null
}
