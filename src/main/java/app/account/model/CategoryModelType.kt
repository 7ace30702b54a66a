package app.account.model

/**
 * The category of an account transaction; the domain's CommonAccountTransactionCategoryModelType
 * constants implement it, and the category mapper switches on them.
 */
interface CategoryModelType
