/*
 * Dagger factory object with no state: get and create each build a new CyveRenAmountValidator, and
 * getInstance returns this single object.
 */
package blik.phonetransfer.form

import dagger.internal.Factory
import annotations.MethodMarker

object CyveRenAmountValidatorFactory :
    Factory<CyveRenAmountValidator> {

    override fun get(): CyveRenAmountValidator {
        return create()
    }

    @JvmStatic
    @MethodMarker
    fun create(): CyveRenAmountValidator {
        return CyveRenAmountValidator()
    }

    @JvmStatic
    @MethodMarker
    fun getInstance(): CyveRenAmountValidatorFactory {
        return this
    }
}
