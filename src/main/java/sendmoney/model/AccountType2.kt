package sendmoney.model

/**
 * The kind of an origin account of a transfer (SendMoneyAccountModel.accountModelType). Declared
 * nowhere in the first commit; the country's enum (PolandAccountModelType: AVISTA, SAVINGS,
 * CREDIT_CARD ...) fills it and its readers cast back to that enum, so it has no members.
 */
interface AccountType2
