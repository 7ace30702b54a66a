/*
 * EwalletAliasMapper reduces a wallet list to a registration state. A synced EWALLET_AND_PSP_ALIAS
 * alias gives BlikRegistered with the wallet's source account number. An unsynced PSP_ALIAS gives
 * BlikRegistrationFailed.
 */
package app.blik.mapper

import blik2.BlikRegistrationState
import com.calnono.one.pl.data.remote.blik.dto.BlikEwalletDto
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class EwalletAliasMapperTest {

    /**
     * Parses a single wallet from JSON, with the label fixed at "Phone" and the account fixed.
     */
    private fun state(aliasType: String, synced: Boolean) = EwalletAliasMapper().mapAliasState(listOf(Gson().fromJson(
        """{"alias":{"type":"$aliasType","isSynced":$synced,"label":"Phone"},"accounts":{"srcAccNo":"61109010140000071219812874"}}""",
        BlikEwalletDto::class.java
    )))

    @Test
    fun aSyncedWalletAliasRegistersItsAccount() {
        assertEquals(BlikRegistrationState.BlikRegistered("61109010140000071219812874"), state("EWALLET_AND_PSP_ALIAS", true))
    }

    @Test
    fun anAliasOfAnotherTypeFailsTheRegistration() {
        assertEquals(BlikRegistrationState.BlikRegistrationFailed, state("PSP_ALIAS", false))
    }
}
