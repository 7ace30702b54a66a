package app.loan

/**
 * Part of [LoanDetailAmortizationPlanModel]: the identification of a loan (its identifiers in the amortization plan service). No code in the tree reads
 * a member of it, and the Polish loan repository builds no amortization plan data.
 */
class LoanIdentificationModel
