package chip

import com.calnono.flame.testing.fake
import keystore.CryptoStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import payment.wallet.WalletComponents
import payment.wallet.WipeableCryptoSession

/**
 * Builds SessionContext with a CryptoStore fake that can be made to throw on clear and a session
 * fake whose calls are logged. The tests check that release clears the store before wiping the
 * crypto parameters. They also check that a throwing clear propagates and leaves the wipe undone.
 */
class SessionContextTest {

    private val calls = mutableListOf<String>()

    private fun components(clearFails: Boolean): WalletComponents = SessionContext(
        fake(), fake(),
        fake<CryptoStore> { name, _ ->
            calls += name
            if (clearFails) throw IllegalStateException("store locked")
        },
        fake(),
        fake<WipeableCryptoSession> { name, _ -> calls += name; true },
    )

    @Test
    fun releaseClearsTheTokenStoreThenWipesTheCryptoParameters() {
        components(clearFails = false).release()

        assertEquals(listOf("clear", "wipeCryptoParameters"), calls)
    }

    @Test
    fun failedClearSkipsTheWipe() {
        val components = components(clearFails = true)

        assertThrows(IllegalStateException::class.java) { components.release() }
        assertEquals(listOf("clear"), calls)
    }
}
