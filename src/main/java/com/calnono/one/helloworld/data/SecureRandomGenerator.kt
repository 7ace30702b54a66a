/*
 * Returns an int from 0 inclusive to until exclusive, drawn from a strong SecureRandom that is
 * fetched anew on each call.
 */
package com.calnono.one.helloworld.data

import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

object SecureRandomGenerator {
    @Throws(NoSuchAlgorithmException::class)
    fun nextSecureInt(until: Int) = SecureRandom.getInstanceStrong().nextInt(until)
}
