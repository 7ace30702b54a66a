package app.sendmoney.models

/**
 * An account of the split-payment account list (TransferPort.loadSendMoneyAccounts): its number as id and its type,
 * as app/mapping2/toSplitAccounts builds it from the service's list.
 */
data class SendMoneyAccount(val id: String, val type: String)
