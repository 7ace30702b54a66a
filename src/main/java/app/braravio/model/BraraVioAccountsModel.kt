package app.braravio.model

/**
 * The balance summary (OperativeDataSource.getSummary): one item per account, in the order given.
 */
data class BraraVioAccountsModel(
    val accounts: List<BraraVioAccountItem>
)
