/*
 * Checks that BlikAccessResolver gives a Success only when the stored access type is a
 * BlikAccessType. Any other stored type, here the first GartaVoAccessType value, gives a Failure.
 */
package app.blik4

import app.access2.AccessTypeStore
import app.core.result.Result2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.access.AccessType
import com.calnono.one.pl.blik.common.BlikAccessType
import com.calnono.one.pl.gartavo.common.GartaVoAccessType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BlikAccessResolverTest {

    /**
     * The store's handler returns stored for a call named get and throws for any other name, so
     * resolve may read the store only through get.
     */
    private fun resolve(stored: AccessType?) =
        BlikAccessResolver(fake<AccessTypeStore> { name, _ -> if (name == "get") stored else error(name) }).resolve()

    @Test
    fun storedBlikAccessIsResolvedAndAnyOtherIsAFailure() {
        assertEquals(Result2.Success(BlikAccessType.BLIK_ALIAS_LIST), resolve(BlikAccessType.BLIK_ALIAS_LIST))
        assertTrue(resolve(GartaVoAccessType.values().first()) is Result2.Failure)
    }
}
