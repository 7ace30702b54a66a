package app.text8

import kotlin.jvm.internal.Lambda

/**
 * Supplier that reports whether the salt held by the given [SecurityHasher]
 * equals the value decoded by [StringDecoder.xorWithKey] for an empty string.
 */
internal class ConfigValueSupplier(
    private val securityHasher: SecurityHasher
) : Lambda<Any>(0), Function0<Any> {

    /**
     * @return `true` if the salt equals the decoded value, otherwise `false`
     */
    override fun invoke(): Any {
        return SecurityHasher.getSalt(securityHasher) == StringDecoder.xorWithKey("")
    }
}
