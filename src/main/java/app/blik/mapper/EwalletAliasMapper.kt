/*
 * Derives a BlikRegistrationState from the alias of the first wallet in a list; later entries are
 * ignored.
 */
package app.blik.mapper

import blik2.BlikRegistrationState
import com.calnono.one.pl.data.remote.blik.dto.BlikEwalletDto

private const val BLIK_ALIAS_EWALLET_TYPE = "EWALLET_AND_PSP_ALIAS"

class EwalletAliasMapper {

    fun mapAliasState(dtoList: List<BlikEwalletDto>): BlikRegistrationState {
        // An empty list, or a null alias on the first entry, returns Pending before any other
        // check.
        val alias = dtoList.firstOrNull()?.alias ?: return BlikRegistrationState.BlikRegistrationPending

        return when {
            // Type is checked before sync, so an unsynced alias of another type gives Failed, not
            // Unknown; a null account number on a registered alias gives an empty string.
            alias.type != BLIK_ALIAS_EWALLET_TYPE -> BlikRegistrationState.BlikRegistrationFailed
            !alias.isSynced -> BlikRegistrationState.BlikRegistrationUnknown
            else -> BlikRegistrationState.BlikRegistered(dtoList.firstOrNull()?.account?.accountNumber ?: "")
        }
    }
}
