package loan.model

/**
 * The status of a loan (LoanDetailModel.statusType). The carousel's status tooltip hands it to
 * the decorator's getStatusModel; no code in the tree names a particular status, and the Polish
 * loan mappers leave it null.
 */
enum class StatusType
