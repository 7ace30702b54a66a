/*
 * Data record of one accepted autopay agreement; only accountName can change after construction.
 */
package app.agreement

data class AcceptedAutopayAgreement(
    val nik: String,
    val account: String,
    var accountName: String = "",
    val approved: Boolean,
    val category: String,
    val code: String,
    val revocable: Boolean,
    val contentId: Int,
)
