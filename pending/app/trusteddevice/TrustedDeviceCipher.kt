/*
 * Recovers a random key in two AES stages: a key derived from the app id and PIN decrypts the
 * stored user key, and that user key then decrypts the random key with AES/CBC under an IV built
 * from the app id. decryptRandomKey runs both stages, decryptAes performs the second, and deriveIv
 * supplies its IV.
 */
package app.trusteddevice

import app.trusteddevice.crypto.CipherUtils
import com.squareup.anvil.annotations.ContributesBinding
import hw.PinCryptoContract
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Locale
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import javax.inject.Singleton
import com.calnono.one.pl.domain.extensions.hexToBytes
import com.calnono.one.pl.domain.extensions.padToBlockSize

@Singleton
@ContributesBinding(Singleton::class)
class TrustedDeviceCipher @Inject constructor(private val userKeyProvider: PinCryptoContract) :
  RandomKeyDecryptor {

  @Throws(NoSuchAlgorithmException::class)
  override fun decryptRandomKey(appId: String, pin: String, storedUserKey: ByteArray, randomKey: String): ByteArray {
    // Created outside the try, so failures here propagate unwrapped while later ones become
    // RuntimeException.
    val derivedKey = userKeyProvider.createTrustedDevicePinKey(appId,
      pin)
    try {
      val encodedKey = CipherUtils.decryptAes(message = storedUserKey, key = derivedKey)

      // The random key string becomes bytes in the platform default charset before decryption.
      return decryptAes(trustedDeviceAppId = appId,
        encodedRandomKey = randomKey.toByteArray(),
        userKey = encodedKey)
    } catch (e: Exception) {
      throw RuntimeException(e)
    }
  }

  @Throws(
    NoSuchPaddingException::class,
    NoSuchAlgorithmException::class,
    InvalidAlgorithmParameterException::class,
    InvalidKeyException::class,
    IllegalBlockSizeException::class,
    BadPaddingException::class
  )
  fun decryptAes(trustedDeviceAppId: String, encodedRandomKey: ByteArray, userKey: ByteArray): ByteArray {
    // NoPadding strips nothing, so the result keeps the padded input length.
    val cipher = Cipher.getInstance("AES/CBC/NoPadding")
    cipher.init(
      Cipher.DECRYPT_MODE,
      SecretKeySpec(userKey, "AES"),
      deriveIv(trustedDeviceAppId)
    )
    // Input must be a whole number of 16-byte blocks, otherwise doFinal throws
    // IllegalBlockSizeException.
    return cipher.doFinal(encodedRandomKey.padToBlockSize())
  }

  // The IV is the app id read as hex digits, packed into bytes and cut to one AES block
  fun deriveIv(appId: String): IvParameterSpec {
    val pinAsHexString = appId.toCharArray().joinToString("") {
      // Each character becomes one hex digit, so 'g' (code 0x67) keeps 7 and "a9g" gives "A97".
      Integer.toHexString(it.numericValue()).uppercase(Locale.getDefault())
    }
    // copyOf(16) truncates longer results and fills shorter ones with zero bytes.
    return IvParameterSpec(pinAsHexString.hexToBytes().copyOf(16))
  }

  private fun Char.numericValue() =
    when (this) {
      in '0'..'9' -> this - '0'
      in 'A'..'F' -> this - 'A' + 10
      in 'a'..'f' -> this - 'a' + 10
      // other characters keep only their low four bits
      else -> code and 0xf
    }

}
