package torladex.model

/**
 * The current month's savings in TorlaDexSavingsStatusModel; its readers only carry it, none reads a member.
 */
class SavingsCurrentMonthModel
