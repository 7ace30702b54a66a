package crypto.streams

import org.bouncycastle.crypto.io.InvalidCipherTextIOException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The cipher streams: what is written through the write stream reaches the underlying stream encrypted, the final
 * block only on close; reading it back through the read stream with the same key gives the original bytes, byte by
 * byte or in blocks; with another key the final block does not decrypt and the read fails.
 */
class CipherStreamsTest {

    private val vector = IvParameterSpec(ByteArray(16) { it.toByte() })

    private fun cipher(mode: Int, keyByte: Int) = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        init(mode, SecretKeySpec(ByteArray(16) { keyByte.toByte() }, "AES"), vector)
    }

    private val message = "transfer 100.00 PLN to 11 1111".toByteArray()

    private fun encrypted(): ByteArray {
        val sink = ByteArrayOutputStream()
        val stream = CipherWriteStream(sink, cipher(Cipher.ENCRYPT_MODE, 7))
        stream.write(message[0].toInt())
        stream.write(message, 1, message.size - 1)
        assertEquals(16, sink.size())
        stream.close()
        return sink.toByteArray()
    }

    @Test
    fun writtenBytesReadBackWithTheSameKey() {
        val sealed = encrypted()
        assertEquals(32, sealed.size)
        assertNotEquals(String(message), String(sealed))

        val inBlocks = CipherReadStream(ByteArrayInputStream(sealed), cipher(Cipher.DECRYPT_MODE, 7)).readBytes()
        assertArrayEquals(message, inBlocks)

        val single = CipherReadStream(ByteArrayInputStream(sealed), cipher(Cipher.DECRYPT_MODE, 7))
        val first = single.read()
        assertEquals(message[0].toInt(), first)
        assertArrayEquals(message.copyOfRange(1, message.size), single.readBytes())
    }

    @Test
    fun anotherKeyFailsTheRead() {
        val sealed = encrypted()

        assertThrows(InvalidCipherTextIOException::class.java) {
            CipherReadStream(ByteArrayInputStream(sealed), cipher(Cipher.DECRYPT_MODE, 9)).readBytes()
        }
    }
}
