/*
 * Start-up condition that is allowed exactly when the wrapped RtoCondition is not.
 */
package app.startup.rto

import startup.StartUpCondition

internal class NegatedRtoCondition(private val gpRtoStartUpCondition: RtoCondition) : StartUpCondition {
    override fun isAllowed(): Boolean = !gpRtoStartUpCondition.isAllowed()
}
