package transfer

/**
 * The account number that the ZUS transfer form takes its mask from (TransactionPort.loadTopupAccountNumber).
 */
data class TopupAccountNumber(val accountNumber: String)
