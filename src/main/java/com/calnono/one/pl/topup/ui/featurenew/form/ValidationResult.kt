/*
 * Validation outcome with a single case, Invalid.
 */
package com.calnono.one.pl.topup.ui.featurenew.form

sealed class ValidationResult {
    data object Invalid : ValidationResult()
}
