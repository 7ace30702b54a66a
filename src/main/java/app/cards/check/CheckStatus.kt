/*
 * Represents whether a BLIK check is active, archival, or absent.
 */
package app.cards.check

import app.blik3.BlikCheck

sealed class CheckStatus {
    data class Active(val activeCheck: BlikCheck.ActiveBlikCheck): CheckStatus()
    data class Archival(val archivalCheck: BlikCheck.ArchivalBlikCheck): CheckStatus()
    object NoCheck: CheckStatus()
}
