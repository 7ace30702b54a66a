package app.lorroren

/**
 * A product held at another bank, shown in the home list: an account (AccountLorroRenModel) or a
 * card (CardLorroRenModel). Click listeners receive the bound item under this type.
 */
interface LorroRenItem
