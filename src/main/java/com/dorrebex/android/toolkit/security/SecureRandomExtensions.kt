/*
 * Returns size bytes from a new SecureRandom, and size zero gives an empty array.
 */
package com.dorrebex.android.toolkit.security

import java.security.SecureRandom

fun generateSecureRandomBytes(size: Int) = ByteArray(size).apply {
    SecureRandom().nextBytes(this)
}
