/*
 * Combines two flags into a pair in argument order. That matches the first and second that
 * BlikV2CodeConfirmationViewModelIsBiometricAvailable2 reads from its pair.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.confirmation

internal class BlikV2CodeConfirmationViewModelIsBiometricAvailable1 {

    suspend fun invoke(b1: Boolean, b2: Boolean): Pair<Boolean, Boolean> {
        return b1 to b2
    }

}
