/*
 * Checks PrinoMexDomainCodec.decode with a provider whose default is CLASSIC. An exact layout name
 * maps to that layout, while null or a name in the wrong case falls back to the default.
 */
package app.renvivo

import com.calnono.one.domain.common.pg.PrinoMexProvider
import com.calnono.one.domain.type.pg.CommonPrinoMexDomainType
import org.junit.Assert.assertEquals
import org.junit.Test

class PrinoMexDomainCodecTest {

    private val codec = PrinoMexDomainCodec(object : PrinoMexProvider {
        override val default = CommonPrinoMexDomainType.CLASSIC
    })

    @Test
    fun `a stored layout name is read back as that layout`() {
        assertEquals(CommonPrinoMexDomainType.SIMPLE, codec.decode("SIMPLE"))
    }

    @Test
    fun `a missing or unknown name gives the market default`() {
        assertEquals(CommonPrinoMexDomainType.CLASSIC, codec.decode(null))
        // Matching is case-sensitive: lowercase "simple" does not match SIMPLE.
        assertEquals(CommonPrinoMexDomainType.CLASSIC, codec.decode("simple"))
    }
}
