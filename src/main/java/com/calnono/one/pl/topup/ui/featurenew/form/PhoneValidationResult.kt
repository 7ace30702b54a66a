/*
 * Sealed set of phone-check failures, Invalid and PrefixNotFound, for exhaustive matching.
 */
package com.calnono.one.pl.topup.ui.featurenew.form

sealed class PhoneValidationResult {

    data object Invalid : PhoneValidationResult()

    data object PrefixNotFound : PhoneValidationResult()
}
