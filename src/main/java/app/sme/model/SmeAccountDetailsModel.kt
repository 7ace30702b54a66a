package app.sme.model

/**
 * The SME transfer form's data (AccountListPort.getFormData); the form reads the account number
 * as its input mask.
 */
data class SmeAccountDetailsModel(
    val accountNumber: String
)
