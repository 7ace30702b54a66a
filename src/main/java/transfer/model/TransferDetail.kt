package transfer.model

/**
 * A send-money transfer detail; EmittedTransferDetailModel is one. Its readers use the
 * implementing model's own fields.
 */
interface TransferDetail
