package loan.model

/**
 * The sub type of a loan (LoanModel.subType, LoanDetailModel.subType). The carousel decorators
 * take it for the sub type label and icon; no code in the tree names a particular sub type, and
 * the Polish loan mappers leave it null.
 */
enum class LoanSubType
