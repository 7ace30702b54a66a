package app.loan

/**
 * Part of [LoanDetailAmortizationPlanModel]: the contract a loan belongs to. No code in the tree reads
 * a member of it, and the Polish loan repository builds no amortization plan data.
 */
class LoanContractModel
