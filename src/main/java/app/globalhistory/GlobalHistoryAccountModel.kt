package app.globalhistory

/**
 * The customer's own account a history entry was booked on (GlobalHistoryTransactionResult.customerAccountModel):
 * its id, number and the user's name for it, as the parked ResponseMapper.findAccount fills them.
 */
data class GlobalHistoryAccountModel(
    val id: String,
    val accountNumber: String,
    val name: String
)
