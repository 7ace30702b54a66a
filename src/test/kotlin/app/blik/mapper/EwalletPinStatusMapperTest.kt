/*
 * isPinSet reads only the first wallet's cheque PIN status. A first SET gives true despite a later
 * BLOCKED, and a first NOT_SET gives false despite a later SET.
 */
package app.blik.mapper

import com.calnono.one.pl.data.remote.blik.dto.BlikEwalletDto
import com.google.gson.Gson
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EwalletPinStatusMapperTest {

    /**
     * Gson sets only chequePinStatus; the other fields stay unset.
     */
    private fun wallet(pin: String) = Gson().fromJson("{\"chequePinStatus\":\"$pin\"}", BlikEwalletDto::class.java)

    @Test
    fun pinCountsAsSetOnlyWhenTheFirstWalletHasIt() {
        val mapper = EwalletPinStatusMapper()
        assertTrue(mapper.isPinSet(listOf(wallet("SET"), wallet("BLOCKED"))))
        assertFalse(mapper.isPinSet(listOf(wallet("NOT_SET"), wallet("SET"))))
    }
}
