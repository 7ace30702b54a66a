package fund

/**
 * The kind of an investment fund product, as fund models, carousel items and the fund home read it; no market in the tree supplies values yet.
 */
interface FundsSubType
