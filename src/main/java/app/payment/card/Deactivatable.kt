/*
 * Declares deactivation with a restart flag, which may throw RolloverInProgressException.
 */
package app.payment.card

import com.sylatix.mpsdk.componentinterface.RolloverInProgressException

interface Deactivatable {

    @Throws(RolloverInProgressException::class)
    fun deactivate(allowUsingWithoutRestart: Boolean)
}
