package app.loan

/**
 * Part of [LoanDetailAmortizationPlanModel]: the financial conditions of a loan. No code in the tree reads
 * a member of it, and the Polish loan repository builds no amortization plan data.
 */
class ConditionsModel
