/*
 * Exercises IccCryptoProvider with fakes that log their calls. The credentials source returns one
 * key set from getKeys and another from its scoped lookup. The crypto fake records which key parts
 * build cryptograms, what gets hashed and what gets signed. Tests select credentials first and
 * then generate cryptograms from that selection, so call order matters. scoped and keyLength are
 * vars a test swaps to force the missing-credential and missing-CRT paths.
 */
package chip

import app.payment.crypto.TransactionCrypto
import app.payment.model.IccPrivateKeyCrt
import com.calnono.flame.testing.fake
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeyType
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeysContext
import com.sylatix.mchipengine.walletinterface.walletexceptions.MchipCrtComponentMissingException
import com.sylatix.mchipengine.walletinterface.walletexceptions.MchipEngineNoValidCredentialsException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import payment.wallet.CredentialsProvider

class IccCryptoProviderTest {

    private val md = byteArrayOf(0x4D)
    private val umd = byteArrayOf(0x55)
    private val scopeKeys = EncryptedKeys(byteArrayOf(0, 26), byteArrayOf(1), byteArrayOf(3), byteArrayOf(4))
    private val defaultKeys = EncryptedKeys(byteArrayOf(0, 1), byteArrayOf(9), byteArrayOf(8), byteArrayOf(7))
    private var scoped: EncryptedKeys? = scopeKeys
    private val asked = mutableListOf<Any?>()
    private val builtWith = mutableListOf<List<Byte>>()
    private val signed = mutableListOf<ByteArray>()
    private var keyLength: () -> Int = { 64 }
    private var hashInput = ByteArray(0)
    private var hashed = ByteArray(0)

    /**
     * getKeys returns the default set and logs its name. Any other call returns scoped and logs
     * its first argument, the scope.
     */
    private val source: CredentialsProvider = fake { name, args ->
        if (name == "getKeys") defaultKeys.also { asked += name } else scoped.also { asked += args[0] }
    }

    private val crypto: TransactionCrypto = fake { name, args ->
        when (name) {
            "buildGenerateAcCryptograms" -> {
                // Each pair build logs the single byte of its second and third arguments. With
                // scopeKeys that gives 4 then 3, which are the fourth and third arrays of the set.
                builtWith += listOf((args[1] as IccPrivateKeyCrt).value.single(), (args[2] as IccPrivateKeyCrt).value.single())
                fake<TransactionCrypto.CryptogramPair> { pair, _ -> if (pair == "getMdCryptogram") md else umd }
            }
            "initIccKey" -> keyLength()
            "sha1" -> { hashInput = args[0] as ByteArray; hashed = hashInput.copyOf(); ByteArray(20) { 0x11 } }
            "buildSignedDynamicApplicationData" -> { signed += args[3] as ByteArray; byteArrayOf(0x5A) }
            else -> error(name)
        }
    }

    private val provider = IccCryptoProvider(crypto, source, IccPrivateKeyCrt(byteArrayOf(2)))

    @Test
    fun scopeCredentialsGiveSessionKeysAndBothCryptogramsFromOnePair() {
        val keys = provider.selectCredentials(KeysContext.VALID_CONTEXT, CredentialsScope.CONTACTLESS)

        // Only the scoped lookup ran, with the CONTACTLESS scope; getKeys was never called.
        assertEquals(listOf<Any?>(CredentialsScope.CONTACTLESS), asked)
        assertArrayEquals(byteArrayOf(0, 26), keys.atc)
        assertArrayEquals(byteArrayOf(1), keys.secondKey)
        assertSame(md, provider.generateAcCryptogram(byteArrayOf(5), KeyType.MD))
        assertSame(umd, provider.generateAcCryptogram(byteArrayOf(6), KeyType.UMD))
        // RANDOM yields eight bytes without building a pair.
        assertEquals(8, provider.generateAcCryptogram(byteArrayOf(6), KeyType.RANDOM).size)
        // One log entry for two cryptograms: MD and UMD come from a single built pair.
        assertEquals(listOf(listOf<Byte>(4, 3)), builtWith)
    }

    @Test
    fun otherContextsTakeTheDefaultSetAndMissingCredentialsAreRefused() {
        provider.selectCredentials(KeysContext.VALID_CONTEXT, CredentialsScope.DSRP)
        provider.generateAcCryptogram(byteArrayOf(5), KeyType.MD)

        // A null context falls back to getKeys, so the next cryptogram is built from defaultKeys
        // and logs 7 then 8.
        val keys = provider.selectCredentials(null, CredentialsScope.DSRP)
        assertArrayEquals(byteArrayOf(0, 1), keys.atc)
        provider.generateAcCryptogram(byteArrayOf(5), KeyType.MD)
        assertEquals(listOf(listOf<Byte>(4, 3), listOf<Byte>(7, 8)), builtWith)

        scoped = null
        assertThrows(MchipEngineNoValidCredentialsException::class.java) {
            provider.selectCredentials(KeysContext.VALID_CONTEXT, CredentialsScope.DSRP)
        }
    }

    @Test
    fun crtCryptogramSignsTagIndicesDigestPaddingAndSlotsAndWipesTheHashInput() {
        val result = provider.generateCrtCryptogram(byteArrayOf(2), 0x26, byteArrayOf(0x40), byteArrayOf(1), byteArrayOf(2, 3), null, byteArrayOf(0x7F))

        assertArrayEquals(byteArrayOf(0x5A), result)
        // The hash input is 1 followed by 2, 3. Afterwards that same array is all zeros, so the
        // provider wipes it after hashing.
        assertArrayEquals(byteArrayOf(1, 2, 3), hashed)
        assertArrayEquals(ByteArray(3), hashInput)
        // The signed data runs in this order: the 0x26 argument, the 0x40 array, the 20-byte
        // digest, the 0xBB byte and the 0x7F slot array.
        val expected = byteArrayOf(0x26, 0x40) + ByteArray(20) { 0x11 } + byteArrayOf(0xBB.toByte(), 0x7F)
        assertArrayEquals(expected, signed.single())

        // A failing initIccKey comes out as MchipCrtComponentMissingException, not as the raw
        // IllegalStateException.
        keyLength = { throw IllegalStateException("no CRT") }
        assertThrows(MchipCrtComponentMissingException::class.java) {
            provider.generateCrtCryptogram(byteArrayOf(2), 0x26, byteArrayOf(0x40), null, byteArrayOf(2), null, byteArrayOf())
        }
    }
}
