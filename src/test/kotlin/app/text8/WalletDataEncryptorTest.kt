/*
 * Shows that WalletDataEncryptor reads the handler from its HandlerHolder on every encrypt call.
 * Each SessionContext built by components carries a crypto provider whose wallet crypto records
 * the data it receives and returns a fixed supplier. Swapping holder.handler between two calls
 * must therefore switch the supplier that comes back.
 */
package app.text8

import app.payment.crypto.CryptoProvider
import app.payment.crypto.WalletDataCrypto
import app.payment.model.ByteSupplier
import app.payment.model.WalletData
import chip.CryptoParametersHolder
import chip.SessionContext
import com.calnono.flame.testing.fake
import org.junit.Assert.assertSame
import org.junit.Test

class WalletDataEncryptorTest {

    private fun components(encrypted: ByteSupplier, seen: MutableList<WalletData>): SessionContext {
        val walletCrypto = WalletDataCrypto { data -> seen += data; encrypted }
        // Any call other than getWalletDataCrypto throws with the method's name, so the test fails
        // if the encryptor reaches the provider another way.
        val cryptoProvider: CryptoProvider = fake { name, _ -> if (name == "getWalletDataCrypto") walletCrypto else error(name) }
        val parameters = CryptoParametersHolder(fake(), fake(), cryptoProvider, fake(), fake())
        return SessionContext(fake(), fake(), fake(), fake(), parameters)
    }

    @Test
    fun encryptsThroughTheCurrentSdkBuildsWalletCrypto() {
        val first = ByteSupplier { byteArrayOf(1) }
        val second = ByteSupplier { byteArrayOf(2) }
        val seen = mutableListOf<WalletData>()
        val data = object : WalletData {}
        val holder = HandlerHolder().apply { handler = components(first, seen) }
        val encryptor = WalletDataEncryptor(holder)

        assertSame(first, encryptor.encrypt(data))
        holder.handler = components(second, seen)
        assertSame(second, encryptor.encrypt(data))
        // Both calls passed the same WalletData object through unchanged.
        assertSame(data, seen.distinct().single())
    }
}
