package fund

/** The cash part of a fund's details (FundDetailsModel.cash); nothing reads one yet. */
interface CashModel
