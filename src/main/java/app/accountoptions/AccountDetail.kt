/*
 * Closed family of titled detail rows, all declared in this package.
 */
package app.accountoptions

sealed interface AccountDetail : TitledItem
