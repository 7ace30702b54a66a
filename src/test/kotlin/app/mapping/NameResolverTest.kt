package app.mapping

import com.calnono.one.pl.data.remote.pg.dto.NameDTO
import org.junit.Assert.assertEquals
import org.junit.Test

/** The product name the account mappers show: the customer's own name, else the bank's. */
class NameResolverTest {
    @Test
    fun aBlankUserDefinedNameFallsBackToSourceThenDescription() {
        assertEquals("Mine", NameDTO("Desc", "Src", "Mine").resolveName())
        assertEquals("Src", NameDTO("Desc", "Src", " ").resolveName())
        assertEquals("Desc", NameDTO("Desc", null, "").resolveName())
        assertEquals(" ", NameDTO(null, null, " ").resolveName())
    }

    @Test
    fun displayNameSkipsTheSourceAndNeverGivesNull() {
        assertEquals("Desc", NameDTO("Desc", "Src", " ").resolveDisplayName())
        assertEquals("", NameDTO(null, "Src", "").resolveDisplayName())
    }
}
