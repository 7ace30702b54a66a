/*
 * Looks up classes through ClassFinder using a lazily computed digest and a fixed list of two
 * names. It then runs a chosen class through ChecksumVerifier before returning it, and
 * verification can throw IOException or NoSuchAlgorithmException.
 */
package app.text8

import app.lookup.ClassFinder
import java.io.IOException
import java.security.NoSuchAlgorithmException
import pl.tallatia.module.security.api.hash.ChecksumVerifier

class SecurityHasher(source: ClassFinder, private val hasher: ChecksumVerifier) {
  private val names = listOf(
    StringCodec.decode(""),
    StringCodec.decode(
      ""
    )
  )
  /**
   * This lazy value depends on digest, so its first access also computes digest. A null result
   * makes both getters return null.
   */
  private val classes by lazy { source.findClasses(digest, names) }
  private val digest by lazy(ConfigValueSupplier(this))
  internal val salt by lazy(EmptyStringSupplier.instance)

  @Throws(IOException::class, NoSuchAlgorithmException::class)
  fun getFirstClass(): Class<*>? = classes?.get(0)?.also {
    hasher.verify(it, StringCodec.decode(""), StringCodec.decode("") + StringCodec.decode(""))
  }

  @Throws(IOException::class, NoSuchAlgorithmException::class)
  fun getSecondClass(): Class<*>? = classes?.get(1)?.also {
    hasher.verify(it, StringCodec.decode(""), StringCodec.decode("") + StringCodec.decode(""))
  }
}
