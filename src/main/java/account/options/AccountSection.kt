/*
 * Closed set of nine singleton sections, each usable as an AccountCategory key, such as in
 * AccountOptions.options.
 */
package account.options

/**
 * Sealed, so a when over sections can be exhaustive without an else branch.
 */
sealed class AccountSection: AccountCategory {
    object AccountSectionOne: AccountSection()
    object AccountSectionTwo: AccountSection()
    object AccountSectionThree: AccountSection()
    object AccountSectionFour: AccountSection()
    object AccountSectionFive: AccountSection()
    object AccountSectionSix: AccountSection()
    object AccountSectionSeven: AccountSection()
    object AccountSectionEight: AccountSection()
    object AccountSectionNine: AccountSection()
}
