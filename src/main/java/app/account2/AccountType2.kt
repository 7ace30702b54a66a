/*
 * Two singleton account kinds, so a when over them needs no else.
 */
package app.account2

sealed class AccountType2 {
    object JointType : AccountType2()
    object IndividualType : AccountType2()
}
