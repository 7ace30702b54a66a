/*
 * Provides the empty accessibility defaults that FundsTransactionListItemAccessibilityBuilder uses
 * without a source config: every description null and font scaling off.
 */
package app.funds.transaction

object NullFundsTransactionListItemAccessibility : FundsTextConfig {
    override val closeDetailsDescription: String? = null
    override val contentDescription: String? = null
    override val discreteModeContentDescription: String? = null
    override val discreteModeFeesContentDescription: String? = null
    override val discreteModeUnitsContentDescription: String? = null
    override val fontScaling: Boolean = false
    override val openDetailsDescription: String? = null
}
