/*
 * Passes receivers to creationTimeValidator, returning them unchanged for chaining.
 */
package com.dorrebex.android.toolkit

interface CreationTimeValidatorProvider {
    val creationTimeValidator: (Any?) -> Unit
    fun <T> T.validateCreation(): T {
        creationTimeValidator(this)
        return this
    }
}
